/*
 * Shows a single-choice list and closes as soon as one item is tapped. The dialog object itself
 * serves as the adapter's selection listener. A tap therefore goes to onItemSelected, which
 * forwards the item to the callback stored by createDialog and then dismisses.
 */
package com.obsavo.intimradar.ui.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.PickerListDialogLayoutBinding;

import java.util.List;

public class ListPickerDialog<DataType extends DialogListAdapter.DataProvider>
		implements DialogListAdapter.OnItemSelected<DataType> {

	private AlertDialog dialog;
	private PickerListDialogLayoutBinding binding;
	private DialogListAdapter.OnItemSelected callBack;

	public Dialog createDialog(Context context,
							   List<DataType> data,
							   DialogListAdapter.OnItemSelected<DataType> callback) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// createDialog must run before any selection, since onItemSelected relies on both this
		// field and the shown dialog.
		callBack = callback;
		DialogListAdapter<DataType> dialogListAdapter = new DialogListAdapter<DataType>(this);

		binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.picker_list_dialog_layout,
				null,
				false);

		binding.recyclerViewPickerList.setLayoutManager(new LinearLayoutManager(context));
		binding.recyclerViewPickerList.setAdapter(dialogListAdapter);

		dialogListAdapter.setData(data);

		builder.setView(binding.getRoot());

		dialog = builder.show();

		return dialog;
	}

	@Override
	public void onItemSelected(DataType model) {
		callBack.onItemSelected(model);
		// The caller hears of the choice before the dialog closes.
		dialog.dismiss();
	}
}
