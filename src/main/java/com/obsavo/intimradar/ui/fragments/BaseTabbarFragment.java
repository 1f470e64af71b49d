/*
 * Base for tab fragments that are shown and hidden rather than replaced. The framework's
 * hidden-state change becomes an onShow or onHide hook, and a network error from any tab ends in
 * one dialog shown through the injected GlobalDialogManager.
 */
package com.obsavo.intimradar.ui.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.ui.dialog.GlobalDialogManager;
import com.google.inject.Inject;

import roboguice.fragment.RoboFragment;

/**
 * Base of the tab fragments that MainActivity adds once and then shows or hides; showing and
 * hiding reach the subclass as onShow and onHide.
 */
public abstract class BaseTabbarFragment extends RoboFragment {
    private static final String TAG = "BaseTabbarFragment";

    @Inject
    private GlobalDialogManager dialogManager;

    /**
     * The framework calls this only when a show or hide transaction flips the hidden state, not
     * when the fragment is first added, so work needed on first display must also run elsewhere,
     * as DiscoverFragment does in onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    /**
     * Logs the error's message and then shows the same message in a dialog whose OK button only
     * dismisses it; the dialog is passed to the dialog manager rather than shown directly.
     */
    public void handleNetworkError(ErrorResponse error) {
        Log.e(TAG, error.getMessage(getContext()));
        AlertDialog networkErrorDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.errorOops)
                .setMessage(error.getMessage(getContext()))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        dialogManager.show(networkErrorDialog);
    }
}
