package com.obsavo.intimradar.ui.pageablerecyclerview;

import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.BaseProfileRecyclerViewHeaderFooterAdapter;

import java.util.Arrays;
import java.util.List;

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
        // A new manager, which requests the initial page at once, is created only when the three
        // values differ from those of the view's current manager, and it replaces that manager.
        List<Object> pageSource = Arrays.<Object>asList(pageListener, adapter, pageProvider);
        if (pageProvider != null && !pageSource.equals(view.getTag(R.id.BINDING))) {
            view.removeOnScrollListener((RecyclerView.OnScrollListener) view.getTag(R.id.WATCHER));
            PageableRecyclerViewManager<DataType, ? extends ViewDataBinding> pageableRecyclerViewManager =
                    new PageableRecyclerViewManager<>(adapter, pageListener,
                            (LinearLayoutManager) view.getLayoutManager(), pageProvider);
            // The adapter is set after the manager is built, so the first page request is already
            // under way when the view is attached.
            view.setAdapter(adapter);
            view.addOnScrollListener(pageableRecyclerViewManager);
            view.setTag(R.id.WATCHER, pageableRecyclerViewManager);
            view.setTag(R.id.BINDING, pageSource);
        }
    }

    // Header and footer aware variant: the pages are loaded into the wrapped base adapter.
    @BindingAdapter({"recyclerView:pageListener", "recyclerView:adapter", "recyclerView:pageProvider"})
    public static void setPageListener(RecyclerView view,
                                       RecyclerViewPageListener pageListener,
                                       BaseProfileRecyclerViewHeaderFooterAdapter adapter,
                                       PageProvider pageProvider) {
        // Unlike the generic variant, this one also requires a page listener. The current manager
        // is kept or replaced as in the generic variant.
        List<Object> pageSource = Arrays.<Object>asList(pageListener, adapter, pageProvider);
        if (pageListener != null && pageProvider != null && !pageSource.equals(view.getTag(R.id.BINDING))) {
            view.removeOnScrollListener((RecyclerView.OnScrollListener) view.getTag(R.id.WATCHER));
            PageableRecyclerViewManager<?, ?> pageableRecyclerViewManager =
                    new PageableRecyclerViewManager(adapter.getBaseAdapter(), pageListener,
                            (LinearLayoutManager) view.getLayoutManager(), pageProvider);
            view.setAdapter(adapter);
            view.addOnScrollListener(pageableRecyclerViewManager);
            view.setTag(R.id.WATCHER, pageableRecyclerViewManager);
            view.setTag(R.id.BINDING, pageSource);
        }
    }
}
