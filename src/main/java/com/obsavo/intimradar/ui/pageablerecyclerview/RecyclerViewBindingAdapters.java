package com.obsavo.intimradar.ui.pageablerecyclerview;

import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obsavo.intimradar.ui.fragments.profile.nonfree.BaseProfileRecyclerViewHeaderFooterAdapter;

/**
 * Class responsible for attaching the needed attributes to the
 * pageable recyclerView from within the layout xml files.
 */
@SuppressWarnings({"unused", "RedundantCast"})
public class RecyclerViewBindingAdapters {

    @BindingAdapter("recyclerView:hasFixedSize")
    public static void setHasFixedSize(RecyclerView view, boolean hasFixedSize) {
        view.setHasFixedSize(hasFixedSize);
    }

    @BindingAdapter("recyclerView:layoutManager")
    public static void setLayoutManager(RecyclerView view, RecyclerView.LayoutManager manager) {
        view.setLayoutManager(manager);
    }

    // A null manager is skipped so the binding can be evaluated before the manager exists.
    @BindingAdapter("recyclerView:scrollListener")
    public static <DataType, Binding extends ViewDataBinding>
    void setScrollListener(RecyclerView view, PageableRecyclerViewManager<DataType, Binding> manager) {
        if (manager != null) {
            view.addOnScrollListener(manager);
        }
    }

    // All three attributes must be set in the layout for this adapter to be chosen.
    @BindingAdapter({"recyclerView:pageListener", "recyclerView:adapter", "recyclerView:pageProvider"})
    public static <DataType>
    void setPageListener(RecyclerView view,
                         RecyclerViewPageListener<DataType> pageListener,
                         BaseRecyclerViewAdapter<DataType, ? extends ViewDataBinding> adapter,
                         PageProvider pageProvider) {
        // A new manager is created on every call with a non-null provider, and each one requests
        // the initial page at once and adds its own scroll listener.
        if (pageProvider != null) {
            PageableRecyclerViewManager<DataType, ? extends ViewDataBinding> pageableRecyclerViewManager =
                    new PageableRecyclerViewManager<>(adapter, pageListener,
                            (LinearLayoutManager) view.getLayoutManager(), pageProvider);
            // The adapter is set after the manager is built, so the first page request is already
            // under way when the view is attached.
            view.setAdapter(adapter);
            view.addOnScrollListener(pageableRecyclerViewManager);
        }
    }

    // Header and footer aware variant: the pages are loaded into the wrapped base adapter.
    @BindingAdapter({"recyclerView:pageListener", "recyclerView:adapter", "recyclerView:pageProvider"})
    public static void setPageListener(RecyclerView view,
                                       RecyclerViewPageListener pageListener,
                                       BaseProfileRecyclerViewHeaderFooterAdapter adapter,
                                       PageProvider pageProvider) {
        // Unlike the generic variant, this one also requires a page listener.
        if (pageListener != null && pageProvider != null) {
            PageableRecyclerViewManager<?, ?> pageableRecyclerViewManager =
                    new PageableRecyclerViewManager(adapter.getBaseAdapter(), pageListener,
                            (LinearLayoutManager) view.getLayoutManager(), pageProvider);
            view.setAdapter(adapter);
            view.addOnScrollListener(pageableRecyclerViewManager);
        }
    }
}
