package com.obsavo.intimradar.ui.dialog.picker;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.PickerMultiListDialogRowLayoutBinding;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice adapter; selections from before and during this session are kept in separate lists
 * so that cancel can undo only the new ones.
 */
public class DialogListMultiAdapter<DataType extends DialogListAdapter.DataProvider>
		extends BaseRecyclerViewAdapter<DataType, PickerMultiListDialogRowLayoutBinding> {

	private final String TAG = getClass().getSimpleName();
	private List<DataType> selectedDataProviders = new ArrayList<>();
	private List<DataType> newSelectedData = new ArrayList<>();
	private List<DataType> initialSelectedData;

	public DialogListMultiAdapter(List<DataType> selectedDataProviders) {
		// The given list is kept, not copied, so the caller's list is changed by this adapter. A
		// copy of its first content lets clearNewSelections put it back.
		this.selectedDataProviders = selectedDataProviders;
		this.initialSelectedData = new ArrayList<>(selectedDataProviders);
	}

	@Override
	public ItemBindingHolder<PickerMultiListDialogRowLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final Context context = parent.getContext();

		final PickerMultiListDialogRowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.picker_multi_list_dialog_row_layout,
				parent,
				false);

		// Set once per view holder; the item is read from the binding at the time of the change,
		// not at creation.
		binding.checkBoxPickerRow.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				DataType clickedItem = (DataType) binding.getDataProvider();

				if (isChecked) {
					boolean isClickedItemInSelectedItems = false;
					ArrayList<DataType> iterateList = new ArrayList<>();
					iterateList.addAll(selectedDataProviders);
					iterateList.addAll(newSelectedData);
					for (DataType selectedItem : iterateList) {
						String selectedItemData = selectedItem.getData(context);
						String clickedItemData = clickedItem.getData(context);
						// Matches by display text, not by identity, so two items with equal text
						// count as one selection.
						if (selectedItemData.equals(clickedItemData)) {
							isClickedItemInSelectedItems = true;
							break;
						}
					}

					if (!isClickedItemInSelectedItems) {
						newSelectedData.add(clickedItem);
					}

				} else {
					// Unchecking removes from both lists by equals, so it can drop earlier
					// selections too, not just new ones; clearNewSelections restores those.
					selectedDataProviders.remove(clickedItem);
					newSelectedData.remove(clickedItem);
				}
			}
		});
		return new ItemBindingHolder<>(binding);
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.picker_multi_list_dialog_row_layout;
	}

	@Override
	public void onBindViewHolder(ItemBindingHolder<PickerMultiListDialogRowLayoutBinding> holder, int position) {
		PickerMultiListDialogRowLayoutBinding binding = holder.getBinding();

		DataType dataProvider = getItem(position);
		binding.setDataProvider(dataProvider);
		Context context = holder.getBinding().getRoot().getContext();
		String holderData = dataProvider.getData(context);

		CheckBox checkBox = binding.checkBoxPickerRow;
		ArrayList<DataType> iterateList = new ArrayList<>();
		iterateList.addAll(selectedDataProviders);
		iterateList.addAll(newSelectedData);
		// The box is set once, after the loop, so the check listener sees no passing uncheck, and
		// it is cleared when both lists are empty.
		boolean checked = false;
		for (DataType selectedProvider : iterateList) {
			String selectedItemData = selectedProvider.getData(context);
			if (selectedItemData.equals(holderData)) {
				checked = true;
				break;
			}
		}
		checkBox.setChecked(checked);
	}

	public List<DataType> getSelectedDataProviders() {
		// Merges new selections into the kept list each call, so calling it twice adds them twice.
		selectedDataProviders.addAll(newSelectedData);

		return selectedDataProviders;
	}

	public void clearNewSelections() {
		// Puts the kept list back to its first content, which drops whatever was copied in from
		// the new selections and restores earlier selections unchecked since, then forgets them.
		selectedDataProviders.clear();
		selectedDataProviders.addAll(initialSelectedData);
		newSelectedData.clear();
	}
}
