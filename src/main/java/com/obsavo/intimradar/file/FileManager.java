/*
 * Static helpers that build a timestamped file path inside a directory, make sure a file's parent
 * directory exists, and write a bitmap as PNG to a content URI through a ContentResolver.
 * createFile relies on ensureFileParentDirectory, so the directory exists before the caller writes
 * to the returned File.
 */
package com.obsavo.intimradar.file;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

public class FileManager {

    public static final String UNDERSCORE = "_";

    public static final String SUFIX_PNG = ".png";

    /**
     * The name is prefix, underscore, current epoch milliseconds, then suffix; for example prefix
     * "img", suffix ".png" and a clock of 1000 give "img_1000.png". Only parent directories are
     * created here, not the file itself.
     */
    public static File createFile(final String prefix, final String sufix, File directory) {
        StringBuilder builder = new StringBuilder();

        Calendar calendar = Calendar.getInstance();
        builder.append(prefix).append(UNDERSCORE).append(calendar.getTimeInMillis()).append(sufix);
        File file = new File(directory, builder.toString());

        ensureFileParentDirectory(file);

        return file;
    }

    /**
     * Returns true when the parent already exists or mkdirs creates it, and false when creation
     * fails.
     */
    public static boolean ensureFileParentDirectory(File file) {
        File parent = file.getParentFile();
        if (parent == null) {
            //file is in the root
            return true;
        }
        return parent.exists() || parent.mkdirs();
    }

    /**
     * PNG is lossless, so the quality of 100 does not change the output. The stream is closed only
     * if it was opened. A FileNotFoundException is logged and then rethrown to the caller.
     */
    public static void saveBitmap(Uri uri, Bitmap bitmap, ContentResolver contentResolver) throws FileNotFoundException {
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                    // Observers of the URI are notified only after a successful close, so they see
                    // the finished write.
                    contentResolver.notifyChange(uri, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
