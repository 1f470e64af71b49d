package com.obsavo.intimradar.notifications.request;

import com.obsavo.intimradar.communication.user.query.search.GenericPageQuery;

/**
 * Page query for the notification list, built from page size and page number.
 */
public class NotificationsParam extends GenericPageQuery {

    public NotificationsParam(int elementsPerPage, int page) {
        super(elementsPerPage, page);
    }
}
