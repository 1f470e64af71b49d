package com.obsavo.intimradar.ui.fragments.favourites;

import com.obsavo.intimradar.communication.user.query.search.GenericPageQuery;

/**
 * Specifies number of users requested per page and current page in the query
 */
public class FavouritesPageParam extends GenericPageQuery {

    /**
     * Default page size used when only a page number is given.
     */
    private static final int PER_PAGE = 10;

    public FavouritesPageParam(int perPage, int page) {
        super(perPage, page);
    }

    public FavouritesPageParam(int page) {
        super(PER_PAGE, page);
    }

}
