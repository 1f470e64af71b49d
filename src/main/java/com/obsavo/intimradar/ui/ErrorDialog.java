/*
 * Alert builder with only an OK button, which dismisses the dialog; message and title are left for
 * the caller to set before show.
 */
package com.obsavo.intimradar.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.obsavo.intimradar.R;

public class ErrorDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    public ErrorDialog(Context context) {
        super(context);
        setPositiveButton(context.getString(R.string.ok), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
