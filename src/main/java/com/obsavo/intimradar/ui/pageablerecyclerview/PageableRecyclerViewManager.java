package com.obsavo.intimradar.ui.pageablerecyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * An object for managing the loading of paged list.
 * <p>
 * Results are requested by sending a number of page, which
 * specifies exactly <em>this part</em> of the list, which you want to be shown.
 * <p>
 * You can attach this object to almost any recyclerView. This middle-ground object
 * is responsible for keeping track of the pages, needed to be loaded and about
 * whether the end of all pages is reached and there's no need to make further
 * {@link RecyclerViewPageListener#getPage(int, OnDataLoadedCallback)}
 * calls.
 * <p>
 * It implements the {@link RecyclerView.OnScrollListener} in order to specify, when the user has
 * reached the end of the list in order to trigger the loading of more items.
 */
public class PageableRecyclerViewManager<DataType, Binding extends ViewDataBinding>
        extends RecyclerView.OnScrollListener
        implements OnDataLoadedCallback<DataType> {

    private final String TAG = this.getClass().getSimpleName();

    private BaseRecyclerViewAdapter<DataType, Binding> recyclerViewAdapter;
    private RecyclerViewPageListener<DataType> pageListener;
    private LinearLayoutManager layoutManager;
    private PageProvider pageProvider;
    /**
     * Starts true because the constructor already requests the first page; scrolling cannot fire a
     * second request until onDataLoaded clears it.
     */
    private boolean isDownloading = true;

    /**
     * The constructor
     * @param recyclerViewAdapter The adapter to which to add the loaded data
     * @param pageListener The implemented listener, which is supposed to be with logic,
     *                     in the method getPage(int, OnDataLoadedCallback)
     * @param layoutManager The layout manager, which is used from the recyclerView to which
     *                      you are attaching this object
     * @param pageProvider The provider, which provides the page number to download
     */
    public PageableRecyclerViewManager(final BaseRecyclerViewAdapter<DataType, Binding> recyclerViewAdapter,
                                       final RecyclerViewPageListener<DataType> pageListener,
                                       final LinearLayoutManager layoutManager,
                                       final PageProvider pageProvider) {
        this.recyclerViewAdapter = recyclerViewAdapter;
        this.pageListener = pageListener;
        this.layoutManager = layoutManager;
        this.pageProvider = pageProvider;
        // Called from the constructor, so pageListener and pageProvider must be assigned before it
        // and the first request goes out on construction.
        getInitialPage();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolling can trigger loading; upward or horizontal scrolls are ignored.
        if (dy > 0) {
            int totalItemCount = recyclerViewAdapter.getItemCount();
            // Count of items up to and including the last visible one, e.g. last visible position
            // 15 gives 16.
            int pastVisibleItems = layoutManager.findLastVisibleItemPosition() + 1;

            // Loads when four or fewer items remain below the viewport, e.g. 20 items with 16
            // shown gives 4 and triggers a request.
            if (totalItemCount - pastVisibleItems <= 4) {
                if (!pageProvider.isEndReached() && !isDownloading) {
                    // Set before getPage, so a listener that calls onDataLoaded synchronously
                    // inside getPage clears it again.
                    isDownloading = true;
                    // getNextPage is called only after the end check, so the page counter advances
                    // once per actual request.
                    pageListener.getPage(pageProvider.getNextPage(), this);
                }
            }
        }
    }

    @Override
    public void onDataLoaded(List<DataType> data) {
        // The data is handed straight to the adapter; how an empty or null list is handled is up
        // to addData.
        this.recyclerViewAdapter.addData(data);
        isDownloading = false;
    }

    /**
     * This method resets the pageProvider object to its initial state and
     * gets the initial page (the number of which depends on the server).
     */
    public void getInitialPage() {
        // Reset before requesting so the first page is requested again and the end flag is
        // cleared.
        pageProvider.reset();
        pageListener.getPage(pageProvider.getNextPage(), this);
    }
}
