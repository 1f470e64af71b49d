package com.obsavo.intimradar.ui.pageablerecyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each row inflated as a data binding from
 * getLayoutId. The list is an ArrayList, so getData() can be passed on as Serializable.
 */
public abstract class BaseRecyclerViewAdapter<DataType, Binding extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ItemBindingHolder<Binding>> {

    /**
     * This list object is never replaced, so getData() always returns the same live list.
     */
    private final ArrayList<DataType> data = new ArrayList<>();

    /**
     * The viewType is passed through, so subclasses may inflate a different layout per type.
     */
    protected abstract int getLayoutId(int viewType);

    @Override
    public ItemBindingHolder<Binding> onCreateViewHolder(ViewGroup parent, int viewType) {
        Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(viewType), parent, false);
        return new ItemBindingHolder<>(binding);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public DataType getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns the internal list itself. Changes made through it send no notification.
     */
    public List<DataType> getData() {
        return data;
    }

    /**
     * The given list is copied. Passing getData() itself empties the adapter, because the list is
     * cleared before copying.
     */
    public void setData(List<DataType> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items.
     */
    public void addData(List<DataType> data) {
        // Items are appended at the end. The whole list is refreshed, not just the new range.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addItemTop(DataType item) {
        addItemTop(item, true);
    }

    /**
     * With notifyElement false the whole list is refreshed instead of the inserted row, for
     * subclasses whose adapter positions are shifted against the data indexes.
     */
    public void addItemTop(DataType item, boolean notifyElement) {
        data.add(0, item);
        if (notifyElement) {
            // Goes through the overridable method so subclasses can map index 0 to their own
            // adapter position.
            notifyElementInserted(0);
        } else {
            notifyDataSetChanged();
        }
    }

    public void removeItem(DataType item) {
        removeItem(item, true);
    }

    /**
     * Removes the first item equal to the given one; nothing happens if there is none. The flag
     * works as in addItemTop.
     */
    public void removeItem(DataType item, boolean notifyElement) {
        // Matching uses equals(), and only the first match is removed.
        int position = data.indexOf(item);
        if (position < 0) {
            return;
        }
        data.remove(position);
        if (notifyElement) {
            notifyElementRemoved(position);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Subclasses override these two methods to turn a data index into an adapter position, for
     * example adding 1 for a header row.
     */
    public void notifyElementInserted(int position) {
        notifyItemInserted(position);
    }

    public void notifyElementRemoved(int position) {
        notifyItemRemoved(position);
    }

    /**
     * Keeps the binding so rows can set their variables without looking views up.
     */
    public static class ItemBindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final B binding;

        public ItemBindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public B getBinding() {
            return binding;
        }
    }
}
