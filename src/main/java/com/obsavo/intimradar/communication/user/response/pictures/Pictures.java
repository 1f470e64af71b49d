/*
 * Names a serializable page of Picture items on top of GenericPageResponse.
 */
package com.obsavo.intimradar.communication.user.response.pictures;

import com.obsavo.intimradar.communication.user.response.GenericPageResponse;

import java.io.Serializable;

public class Pictures extends GenericPageResponse<Picture> implements Serializable { }
