package com.obsavo.intimradar.communication.user.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: the items and the number of pages there are.
 */
public class GenericPageResponse<T> implements Serializable {

    /**
     * Null until set; a page with no items may still leave it null.
     */
    private List<T> data;

    /**
     * 0 until set. With totalPages 3 the valid page indexes are 0, 1 and 2.
     */
    private int totalPages;

    public GenericPageResponse() {
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Serialising the page also serialises these items, so T must be Serializable too.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
