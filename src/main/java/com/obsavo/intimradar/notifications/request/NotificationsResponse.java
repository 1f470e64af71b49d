package com.obsavo.intimradar.notifications.request;

import com.obsavo.intimradar.communication.user.response.GenericPageResponse;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * One page of notifications, kept as raw JsonNode items to be mapped by type afterwards.
 */
public class NotificationsResponse extends GenericPageResponse<JsonNode> {
}
