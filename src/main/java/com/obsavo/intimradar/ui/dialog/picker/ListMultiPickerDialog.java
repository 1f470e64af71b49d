/*
 * Shows a full-screen, multi-choice list and reports the chosen items through a callback on each
 * of its three ways of closing. The list given at construction is handed to a
 * DialogListMultiAdapter, which changes it in place as boxes are checked. OK merges the new checks
 * into it, while Cancel and back first restore its starting content. Each path therefore returns
 * that same list object, not a copy.
 */
package com.obsavo.intimradar.ui.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.PickerListDialogLayoutBinding;

import java.util.List;

public class ListMultiPickerDialog<DataType extends DialogListAdapter.DataProvider> {

	private AlertDialog dialog;
	private PickerListDialogLayoutBinding binding;
	private List<DataType> selectedData;

	public interface OnItemsSelectedCallback<DataType extends DialogListAdapter.DataProvider> {
		void onItemsSelected(List<DataType> selectedItems);
	}

	public ListMultiPickerDialog(List<DataType> selectedData) {
		this.selectedData = selectedData;
	}

	public Dialog createDialog(Context context,
							   List<DataType> data,
							   final OnItemsSelectedCallback<DataType> callback) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// A new adapter per createDialog starts its own record of new checks and snapshots
		// selectedData as it stands at that call.
		final DialogListMultiAdapter<DataType> dialogListAdapter = new DialogListMultiAdapter<>(selectedData);


		binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.picker_list_dialog_layout,
				null,
				false);

		binding.recyclerViewPickerList.setLayoutManager(new LinearLayoutManager(context));
		binding.recyclerViewPickerList.setAdapter(dialogListAdapter);

		dialogListAdapter.setData(data);

		builder.setView(binding.getRoot());


		builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// getSelectedDataProviders appends the newly checked items to the kept list and
				// returns it.
				callback.onItemsSelected(dialogListAdapter.getSelectedDataProviders());
			}
		});

		builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Restoring first makes the callback get the selection as it was when the dialog
				// opened.
				dialogListAdapter.clearNewSelections();
				callback.onItemsSelected(dialogListAdapter.getSelectedDataProviders());
			}
		});

		// Back or a tap outside cancels the dialog the same way as the Cancel button.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialogListAdapter.clearNewSelections();
				callback.onItemsSelected(dialogListAdapter.getSelectedDataProviders());
			}
		});

		dialog = builder.show();

		return dialog;
	}
}
