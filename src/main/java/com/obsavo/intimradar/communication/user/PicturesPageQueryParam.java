/*
 * Paging parameters for picture lists; PER_PAGE is a page size of 50 that callers can pass as
 * perPage.
 */
package com.obsavo.intimradar.communication.user;

import com.obsavo.intimradar.communication.user.query.search.GenericPageQuery;

public class PicturesPageQueryParam extends GenericPageQuery {
    public static final int PER_PAGE = 50;

    public PicturesPageQueryParam(int perPage, int page) {
        super(perPage, page);
    }
}
