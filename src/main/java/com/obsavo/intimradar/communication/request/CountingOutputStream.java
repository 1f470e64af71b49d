/*
 * Wraps an output stream and counts each byte written through write(int). After every byte it
 * reports a percentage of the expected length and the running byte count to a listener.
 */
package com.obsavo.intimradar.communication.request;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    private final MultipartProgressListener listener;

    private long transferred;
    private long length;

    public CountingOutputStream(final OutputStream out, long length, final MultipartProgressListener listener) {
        super(out);
        this.listener = listener;
        transferred = 0;
        this.length = length;
    }

    /**
     * FilterOutputStream sends array writes through this method one byte at a time, so every byte
     * is counted.
     */
    public void write(int b) throws IOException {
        out.write(b);
        transferred++;
        updateProgress();
    }

    private void updateProgress() {
        // Multiplying before dividing keeps the integer result from rounding down to 0. Example:
        // 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progress = (int) ((transferred * 100) / length);
        listener.onProgressUpdate(progress);
        listener.onTransferUpdate(transferred);
    }


    public static interface MultipartProgressListener {
        void onProgressUpdate(int progress);
        void onTransferUpdate(long bytes);
    }
}
