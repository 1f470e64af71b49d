/*
 * Names a page of Comment items by fixing GenericPageResponse's element type.
 */
package com.obsavo.intimradar.communication.user.response.comments;

import com.obsavo.intimradar.communication.user.response.GenericPageResponse;

public class Comments extends GenericPageResponse<Comment> { }
