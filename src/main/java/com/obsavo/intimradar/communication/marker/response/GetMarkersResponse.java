/*
 * Response type for marker searches, paging UserClusterItem records.
 */
package com.obsavo.intimradar.communication.marker.response;

import com.obsavo.intimradar.communication.user.response.GenericPageResponse;

public class GetMarkersResponse extends GenericPageResponse<UserClusterItem> {
}
