package com.obsavo.intimradar.ui.radialmenu;

import android.view.View;

import java.util.List;

/**
 * This is an abstract class. It's constructor is supposed to be used only by the
 * subclasses. It's role is similar to the role of the {@link android.widget.ArrayAdapter}
 * for an AdapterView. It has a data object containing the data, a getItem(int) method
 * and an abstract getView(int) method. It's supposed to provide items (views) for the
 * sub buttons of the {@link RadialMenuBuilder} and be passed to the
 * {@link RadialMenuBuilder} on its construction.
 */
public abstract class RadialMenuAdapter<DataType> {

    /**
     * The list is kept by reference; changes to it are seen by getCount and getItem.
     */
    protected RadialMenuAdapter(List<DataType> data) {
        this.data = data;
    }

    private List<DataType> data;

    /**
     * Requires a non-null list; build() calls this once per iteration.
     */
    public int getCount() {
        return data.size();
    }

    /**
     * Throws for a position outside 0 to getCount() - 1.
     */
    public DataType getItem(int position) {
        return data.get(position);
    }

    /**
     * The method which is supposed to provide a view so that each
     * {@link RadialMenuBuilder#addSubActionView(View)} can
     * be called, and a new sub-button to appear.
     * @param position The index of the data
     * @return The (sub)view for the radial menu builder
     */
    public abstract View getView(int position);

    /**
     * If you need you can pass a listener for handling the clicks
     * of the sub buttons.
     * @param <DataType> Same as the DataType of the {@link RadialMenuAdapter}
     */
    public interface RadialMenuButtonClickListener<DataType> {
        /**
         * Receives the clicked view and the data item at that sub-button's position.
         */
        void onSubButtonClick(View v, DataType data);
    }
}
