/*
 * Wraps a base list adapter with a header row and a footer row, and sizes the footer to fill
 * whatever height the list content and toolbar leave free. A full footer bind sets a placeholder
 * height and queues a one-shot pre-draw callback. That callback asks for a partial rebind carrying
 * a private marker payload, and only that partial bind measures and sets the real height. A global
 * layout listener asks for the same footer rebind whenever the RecyclerView's height changes. The
 * shared footerVisible flag stops further resizing once no space is left, until a full data change
 * resets it.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.ProfileRecyclerViewEmptyBinding;
import com.obsavo.intimradar.ui.fragments.RecyclerViewDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.ToolbarDimensionInfoProvider;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

import java.util.List;

import me.henrytao.recyclerview.SimpleRecyclerViewAdapter;
import me.henrytao.recyclerview.holder.FooterHolder;
import me.henrytao.recyclerview.holder.HeaderHolder;

public abstract class BaseProfileRecyclerViewHeaderFooterAdapter extends SimpleRecyclerViewAdapter {

    /**
     * Marker compared only by identity and put in the change payload, so onBindViewHolder can tell
     * a footer measuring pass from an ordinary rebind.
     */
    private final Object calculateFooterView = new Object();
    private final RecyclerView.LayoutManager layoutManager;
    private final RecyclerViewDimensionInfoProvider recyclerViewDimensionProvider;
    private final ToolbarDimensionInfoProvider toolbarDimensionInfoProvider;
    private BaseRecyclerViewAdapter<?, ? extends ViewDataBinding> baseAdapter;
    private HeaderParams headerParams;
    private FooterParams footerParams;
    /**
     * Starts true. setFooterViewLayoutParams sets it false when the content leaves no room, and
     * DataObserver or setFooterVisible sets it true again; while it is false, full footer binds
     * skip resizing.
     */
    private boolean footerVisible = true;

    public BaseProfileRecyclerViewHeaderFooterAdapter(
            BaseRecyclerViewAdapter<?, ? extends ViewDataBinding> baseAdapter,
            RecyclerView.LayoutManager layoutManager,
            RecyclerViewDimensionInfoProvider recyclerViewDimensionProvider,
            ToolbarDimensionInfoProvider toolbarDimensionInfoProvider) {
        super(baseAdapter);
        this.baseAdapter = baseAdapter;
        this.layoutManager = layoutManager;
        this.recyclerViewDimensionProvider = recyclerViewDimensionProvider;
        this.toolbarDimensionInfoProvider = toolbarDimensionInfoProvider;
        // Observes this adapter itself, so a full data change (onChanged) lets the footer be
        // resized again; item-range notifications do not reset the flag.
        registerAdapterDataObserver(new DataObserver());
    }

    public BaseProfileRecyclerViewHeaderFooterAdapter(
            BaseRecyclerViewAdapter<?, ? extends ViewDataBinding> baseAdapter,
            RecyclerView.LayoutManager layoutManager,
            RecyclerViewDimensionInfoProvider recyclerViewDimensionProvider,
            ToolbarDimensionInfoProvider toolbarDimensionInfoProvider,
            @Nullable HeaderParams headerParams, @Nullable FooterParams footerParams) {
        // Either params object may be null; a null footerParams makes both the minimum and the
        // maximum footer height 0.
        this(baseAdapter, layoutManager, recyclerViewDimensionProvider, toolbarDimensionInfoProvider);
        this.headerParams = headerParams;
        this.footerParams = footerParams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewTreeObserver recyclerViewTreeObserver = recyclerViewDimensionProvider.getRecyclerView()
                .getViewTreeObserver();
        FooterHolder footerHolder = new FooterHolder(inflater, parent, R.layout.profile_recycler_view_empty);

        recyclerViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so the first layout with a non-zero height already triggers a footer
            // rebind; after that, a rebind happens only when the height differs from the last
            // layout.
            private int lastRecyclerHeight;

            @Override
            public void onGlobalLayout() {
                if (recyclerViewDimensionProvider.getRecyclerView().getHeight() != lastRecyclerHeight) {
                    // Footer rows come after all header and base rows, so with 2 headers and 10
                    // items the first footer is at position 12.
                    int firstFooterIndex = getBaseItemCount() + getHeaderCount();
                    notifyItemChanged(firstFooterIndex);
                }
                lastRecyclerHeight = recyclerViewDimensionProvider.getRecyclerView().getHeight();
            }
        });

        return footerHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HeaderHolder(inflater, parent, R.layout.item_header_spacing);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        if (isHeaderView(position)) {
            View headerView = holder.itemView;

            setHeaderViewLayoutParams(headerView);
        } else if (isFooterView(position)) {
            View footerView = holder.itemView;
            // Binds the generated binding for profile_recycler_view_empty to the footer item view;
            // the footer model is set again on every bind.
            ProfileRecyclerViewEmptyBinding binding = DataBindingUtil.bind(footerView);

            binding.setFooter(getFooterModel());

            // When the layout manager counts fewer than three items, the footer label is made
            // visible; the model starts with it INVISIBLE.
            if (layoutManager.getItemCount() < 3) {
                binding.getFooter().getLabelVisible().set(View.VISIBLE);
            }

            // Resizing runs while the footer may still show, or on any partial rebind even after
            // it was hidden; a payload without the marker changes nothing beyond the model binding
            // above.
            if (footerVisible || !payloads.isEmpty()) {
                if (!payloads.isEmpty()) {
                    if (payloads.contains(calculateFooterView)) {
                        setFooterViewLayoutParams(footerView);
                    }
                } else {
                    // A height below 1, including the negative MATCH_PARENT and WRAP_CONTENT
                    // constants, is replaced by 2 pixels until the measured height is set.
                    if (footerView.getLayoutParams().height < 1) {
                        footerView.getLayoutParams().height = 2;
                    }

                    // Deferred to the pre-draw stage, which runs after layout, so the content
                    // height is read from laid-out rows; the listener removes itself, and
                    // returning false cancels this frame's draw so the resized footer is drawn in
                    // a later one.
                    recyclerViewDimensionProvider.getRecyclerView().getViewTreeObserver()
                            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    notifyItemChanged(holder.getAdapterPosition(), calculateFooterView);

                                    recyclerViewDimensionProvider.getRecyclerView()
                                            .getViewTreeObserver().removeOnPreDrawListener(this);
                                    return false;
                                }
                            });
                }
            }

        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Hook called on every header bind; subclasses may size the header view, and the base version
     * leaves it unchanged.
     */
    protected void setHeaderViewLayoutParams(View headerView) {
        // do nothing by default
    }

    /**
     * Worked example: RecyclerView height 1600, content 900 and toolbar 200 give a footer of 1600
     * - (900 + 200) = 500; with a FooterParams maximum of 300 the footer gets 300 instead. With
     * content 1500 the result is -100, so the footer takes the minimum height and footerVisible
     * becomes false.
     */
    protected void setFooterViewLayoutParams(View footerView) {
        // the height of the RecyclerView content
        int contentHeight = getRecyclerViewContentHeight(recyclerViewDimensionProvider);

        ViewGroup.LayoutParams footerLayoutParams = footerView.getLayoutParams();
        int footerMinHeight = 0;
        int footerMaxHeight = 0;
        if (footerParams != null) {
            footerMinHeight = footerParams.getMinHeight();
            footerMaxHeight = footerParams.getMaxHeight();
        }

        // calculate the height of the footer
        int footerHeight = 0;
        // A negative content height leaves footerHeight at 0, which takes the minimum-height
        // branch below.
        if (contentHeight >= 0) {
            // recycler view height
            int scrollingViewHeight = recyclerViewDimensionProvider.getRecyclerViewHeight();
            // toolbar height
            int toolbarHeight = toolbarDimensionInfoProvider.getToolbarHeight();
            // the height of this view should be:
            // the size of the RecyclerView - (height of the content + height of the toolbar)
            footerHeight = scrollingViewHeight - (contentHeight + toolbarHeight);
        }

        // set the footer height
        if (footerHeight > 0) {
            // Any positive maximum replaces the computed height outright, whether it is larger or
            // smaller.
            if (footerMaxHeight > 0) {
                footerHeight = footerMaxHeight;
            }
            footerLayoutParams.height = footerHeight;
        } else {
            footerLayoutParams.height = footerMinHeight;
            footerVisible = false;
        }

        footerView.setLayoutParams(footerLayoutParams);
    }

    /**
     * Returns the height of the content of the {@link RecyclerView}.
     *
     * @param recyclerViewDimensionProvider The {@link RecyclerViewDimensionInfoProvider} instance
     * @return the height of the RecyclerView content
     */
    protected abstract int getRecyclerViewContentHeight(RecyclerViewDimensionInfoProvider recyclerViewDimensionProvider);

    public BaseRecyclerViewAdapter<?, ? extends ViewDataBinding> getBaseAdapter() {
        return baseAdapter;
    }

    /**
     * Called on every footer bind; the bind may set the returned model's labelVisible to VISIBLE.
     */
    public abstract FooterProfileRecyclerViewModel getFooterModel();

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public HeaderParams getHeaderParams() {
        return headerParams;
    }

    public void setHeaderParams(HeaderParams headerParams) {
        this.headerParams = headerParams;
    }

    public FooterParams getFooterParams() {
        return footerParams;
    }

    public void setFooterParams(FooterParams footerParams) {
        this.footerParams = footerParams;
    }

    /**
     * Overrides only onChanged, so only full data-set changes re-enable footer resizing.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            setFooterVisible(true);
        }
    }

    /**
     * Minimum and maximum heights in pixels, both 0 by default; a maximum of 0 leaves the computed
     * footer height unchanged.
     */
    public static class Params {
        private int minHeight = 0;
        private int maxHeight = 0;

        public Params() {
        }

        public Params(int minHeight, int maxHeight) {
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
        }

        public int getMinHeight() {
            return minHeight;
        }

        public void setMinHeight(int minHeight) {
            this.minHeight = minHeight;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
        }
    }

    public static class HeaderParams extends Params {
    }

    public static class FooterParams extends Params {
    }
}
