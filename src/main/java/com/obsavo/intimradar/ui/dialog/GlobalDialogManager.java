package com.obsavo.intimradar.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import roboguice.inject.ContextSingleton;

/**
 * With this class a context can display just one dialog in a certain moment.
 */
@ContextSingleton
public class GlobalDialogManager implements DialogInterface.OnDismissListener {

	private boolean isDialogShown = false;

	@SuppressWarnings("unused")
	public GlobalDialogManager() {}

	/**
	 * Displays a dialog
	 *
	 * @param dialog to be displayed
	 * @return if the dialog was shown successfully.
	 */
	public boolean show(final Dialog dialog) {

		// Refuses while another dialog is open; the caller learns this from the false return.
		if (isDialogShown) {
			return false;
		}

		// This listener must be set before showing, because dismissal is the only thing that
		// clears the flag.
		dialog.setOnDismissListener(this);
		dialog.show();

		isDialogShown = true;

		return true;
	}

	/**
	 * Marks that no dialog is shown anymore.
	 *
	 * @param dialog which was displayed, automatically provided.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Any dismissal, including cancel or back press, reopens the manager for the next dialog.
		this.isDialogShown = false;
	}
}
