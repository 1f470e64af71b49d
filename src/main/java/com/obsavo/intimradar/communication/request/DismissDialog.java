/*
 * Adapts a non-cancelable ProgressDialog to the two roles an upload needs. It closes the dialog
 * when the request ends, and it moves the progress bar as bytes are written; progress is applied
 * only when the dialog is determinate.
 */
package com.obsavo.intimradar.communication.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class DismissDialog implements DismissCallback, CountingOutputStream.MultipartProgressListener {
    private final ProgressDialog dialog;

    public DismissDialog(@NonNull Context context) {
        this(new ProgressDialog(context));
    }

    public DismissDialog(@NonNull ProgressDialog dialog) {
        this.dialog = dialog;
        // Not cancelable, so the back button cannot close it; only dismiss() does.
        this.dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.cancel();
    }

    @Override
    public void onProgressUpdate(int progress) {
        if (!dialog.isIndeterminate()) {
            // Expects a value from 0 to 100, the percentage CountingOutputStream computes, which
            // matches ProgressDialog's default maximum of 100.
            dialog.setProgress(progress);
        }
    }

    @Override
    public void onTransferUpdate(long bytes) {

    }

    public ProgressDialog getDialog() {
        return dialog;
    }
}
