// Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker), with only what this app calls:
// openChooserWithGallery (camera + gallery chooser, plus an optional extra intent), handleActivityResult
// handing the picked file to the app's Callbacks, and lastlyTakenButCanceledPhoto.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    /** Request code of the chooser; the app's onActivityResult switches on it. */
    private static final int REQ_PICK_PICTURE_FROM_CHOOSER = 7460;

    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO_PATH = "last_photo";
    private static final String KEY_TYPE = "type";

    public enum ImageSource {
        GALLERY, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        openChooserWithGallery(fragment, chooserTitle, type, null);
    }

    /**
     * Starts a chooser offering the gallery, the camera (writing to a new file) and, if given,
     * the extra intent. The result arrives in the fragment under request code 7460.
     */
    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type,
                                              Intent extraIntent) {
        Context context = fragment.getContext();
        File photoFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        prefs(context).edit()
                .putString(KEY_PHOTO_PATH, photoFile.getAbsolutePath())
                .putInt(KEY_TYPE, type)
                .apply();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooser = Intent.createChooser(galleryIntent, chooserTitle);
        Parcelable[] initialIntents = extraIntent == null
                ? new Parcelable[]{cameraIntent}
                : new Parcelable[]{cameraIntent, extraIntent};
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        fragment.startActivityForResult(chooser, REQ_PICK_PICTURE_FROM_CHOOSER);
    }

    /**
     * A result with a data Uri is a gallery pick (copied to a file); one without is the camera,
     * whose picture is in the file named when the chooser was opened.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_CHOOSER) {
            return;
        }
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        boolean fromGallery = data != null && data.getData() != null;
        ImageSource source = fromGallery ? ImageSource.GALLERY : ImageSource.CAMERA;

        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File picked;
            if (fromGallery) {
                picked = copyToFile(activity, data.getData());
            } else {
                picked = new File(prefs(activity).getString(KEY_PHOTO_PATH, ""));
                if (!picked.isFile()) {
                    throw new IOException("No picture was taken: " + picked);
                }
                prefs(activity).edit().remove(KEY_PHOTO_PATH).apply();
            }
            callbacks.onImagePicked(picked, source, type);
        } catch (IOException e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    /** The camera file of the last chooser, if the camera left one behind; null otherwise. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO_PATH, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    private static File copyToFile(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
