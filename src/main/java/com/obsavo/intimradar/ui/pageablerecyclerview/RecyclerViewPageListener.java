package com.obsavo.intimradar.ui.pageablerecyclerview;

/**
 * This is a data listener which is supposed to contain the logic,
 * responsible for downloading the needed page for the recyclerView.
 * It's being attached to a {@link PageableRecyclerViewManager} on its construction.
 */
public interface RecyclerViewPageListener<DataType> {

    /**
     * The page number, which is needed to be downloaded
     * @param pageNumber The page number
     * @param dataLoadedCallback The callback, with which to notify, when
     *                           your downloading is complete
     */
    void getPage(int pageNumber, OnDataLoadedCallback<DataType> dataLoadedCallback);
}
