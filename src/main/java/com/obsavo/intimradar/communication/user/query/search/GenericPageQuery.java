package com.obsavo.intimradar.communication.user.query.search;

/**
 * Paging part of a query: page size and 0-based page index, sent as the query keys perPage and
 * page.
 */
public class GenericPageQuery {

    private int perPage;

    private int page;

    /**
     * No range check. Page 0 is the first; with perPage 20, page 2 asks for items 40 to 59.
     */
    public GenericPageQuery(int perPage, int page) {
        this.perPage = perPage;
        this.page = page;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getPage() {
        return page;
    }
}
