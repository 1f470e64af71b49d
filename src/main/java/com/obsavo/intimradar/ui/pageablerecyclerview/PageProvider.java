package com.obsavo.intimradar.ui.pageablerecyclerview;

import java.io.Serializable;

/**
 * Object of this class is responsible for keeping track of the page number,
 * which is requested by a {@link PageableRecyclerViewManager}.
 * Each call of the {@link #getNextPage()} method will return the
 * next page number in order to be loaded. If the end of all pages is reached
 * the method will return the last page number again and again until it's
 * specifically reset manually or using the {@link #reset()} method.
 */

public class PageProvider implements Serializable {

    /**
     * Starts at -1 so that the first getNextPage call returns page 0.
     */
    private int nextPage = -1;
    private int maxPages = 0;

    /**
     * Returns the number of the page, which has to be loaded next.
     * Once the end of pages is reached, it keeps returning the same
     * last page number (the value of {@link #maxPages})
     * @return The page number
     */
    public int getNextPage() {
        // Assignment and return in one step: the counter only advances while the end is not
        // reached. With maxPages 3 the calls return 0, 1, 2, 3, 3, 3.
        return nextPage = isEndReached() ? nextPage : nextPage + 1;
    }

    /**
     * Checks if the end has been reached.
     * @return true, if the end is reached, otherwise false
     */
    public boolean isEndReached() {
        // Equality, not >=, so if maxPages is set below the current page the end is never reported
        // and the counter keeps growing.
        return nextPage == maxPages;
    }

    /**
     * Gets the maximum number of pages
     * @return The number of maximum pages
     */
    public int getMaxPages() {
        return maxPages;
    }

    /**
     * Sets the maximum pages
     */
    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    /**
     * Resets the object to initial state. 0 maximum pages, and no pages loaded.
     */
    public void reset() {
        // Same values as the field initialisers, so the next getNextPage returns 0 again.
        nextPage = -1;
        maxPages = 0;
    }
}
