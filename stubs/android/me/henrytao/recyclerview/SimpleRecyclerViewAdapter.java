// Stand-in for henrytao's recyclerview library (me.henrytao.recyclerview), with only what this app calls:
// a RecyclerView adapter that wraps a base adapter and adds one header (position 0) and one footer
// (last position) around the base adapter's items.
package me.henrytao.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shifts every base position past exactly one header row and adds exactly one footer row after the
 * base items, so an empty base adapter still gives two rows (position 0 header, position 1 footer)
 * and base item 0 sits at position 1. Base data changes are forwarded with the same shift, and
 * header and footer holders are created but never bound.
 */
public abstract class SimpleRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;
    private static final int VIEW_TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter baseAdapter;

    public SimpleRecyclerViewAdapter(RecyclerView.Adapter baseAdapter) {
        this.baseAdapter = baseAdapter;
        // Changes in the base adapter are passed on, shifted past the header.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater, ViewGroup parent);

    public int getHeaderCount() {
        return 1;
    }

    public int getFooterCount() {
        return 1;
    }

    public int getBaseItemCount() {
        return baseAdapter.getItemCount();
    }

    public boolean isHeaderView(int position) {
        return position < getHeaderCount();
    }

    public boolean isFooterView(int position) {
        return position >= getHeaderCount() + getBaseItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getBaseItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return VIEW_TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return VIEW_TYPE_FOOTER;
        }
        return baseAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            return onCreateHeaderViewHolder(inflater, parent);
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return onCreateFooterViewHolder(inflater, parent);
        }
        return baseAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            baseAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            baseAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
        }
    }
}
