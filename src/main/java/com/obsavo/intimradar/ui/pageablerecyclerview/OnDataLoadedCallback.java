package com.obsavo.intimradar.ui.pageablerecyclerview;

import java.util.List;

/**
 * An interface with only one method. It's supposed to be passed to the
 * {@link RecyclerViewPageListener#getPage(int, OnDataLoadedCallback)} method.
 * It's a trigger between the {@link PageableRecyclerViewManager} which also implements it.
 * After the {@link RecyclerViewPageListener#getPage(int, OnDataLoadedCallback)}
 * is finished it is supposed to call the onDataLoaded method and pass the loaded data to it.
 * @param <T> The type of the loaded data
 */
public interface OnDataLoadedCallback<T> {

    /**
     * This method is called after your asynchronous task is complete.
     * @param data The data, which you download in the associated {@link RecyclerViewPageListener}
     */
    void onDataLoaded(List<T> data);
}
