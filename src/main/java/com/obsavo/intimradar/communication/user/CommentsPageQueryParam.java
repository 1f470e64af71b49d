/*
 * Paging parameters for comment lists; PER_PAGE is a page size of 50 that callers can pass as
 * perPage.
 */
package com.obsavo.intimradar.communication.user;

import com.obsavo.intimradar.communication.user.query.search.GenericPageQuery;

public class CommentsPageQueryParam extends GenericPageQuery {
    public static final int PER_PAGE = 50;

    public CommentsPageQueryParam(int perPage, int page) {
        super(perPage, page);
    }
}
