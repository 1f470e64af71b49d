/*
 * Binds items of any DataProvider type to single-choice picker rows. Each row's binding holds its
 * item, and a tapped row's item goes to the listener given at construction.
 */
package com.obsavo.intimradar.ui.dialog.picker;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.PickerListRowLayoutBinding;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class DialogListAdapter<DataType extends DialogListAdapter.DataProvider>
		extends BaseRecyclerViewAdapter<DataType, PickerListRowLayoutBinding> {

	private final String TAG = getClass().getSimpleName();
	private OnItemSelected itemSelectedListener;

	public DialogListAdapter(OnItemSelected<DataType> itemSelectedListener) {
		this.itemSelectedListener = itemSelectedListener;
	}

	public interface OnItemSelected<DataType extends DataProvider> {
		void onItemSelected(DataType model);
	}

	public interface DataProvider {
		String getData(Context context);
	}

	public interface ArrayListProviderCreate<DataType extends DataProvider> {
		List<DataType> createList();
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.picker_list_row_layout;
	}

	@Override
	public void onBindViewHolder(ItemBindingHolder<PickerListRowLayoutBinding> holder, int position) {

		final PickerListRowLayoutBinding binding = holder.getBinding();

		binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is read back from the clicked view's binding rather than captured from
				// position, so a recycled row reports whatever item it was last bound to.
				PickerListRowLayoutBinding rowLayoutBinding = DataBindingUtil.findBinding(v);
				itemSelectedListener.onItemSelected(rowLayoutBinding.getDataProvider());
			}
		});

		// The listener is set before the item, but a click reads the item only when it happens, so
		// this order does not matter.
		binding.setDataProvider(getItem(position));
	}
}
