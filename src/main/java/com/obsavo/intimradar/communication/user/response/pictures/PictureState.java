/*
 * Lists the two picture states, APRROVED and PENDING, with no other members.
 */
package com.obsavo.intimradar.communication.user.response.pictures;

public enum  PictureState {
    APRROVED, PENDING
}
