/*
 * Names a page of BaseUser search results by fixing GenericPageResponse's element type to
 * BaseUser.
 */
package com.obsavo.intimradar.communication.user.response.search;

import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.GenericPageResponse;

public class UserSearchResponse extends GenericPageResponse<BaseUser> { }
