/*
 * Carries one flag telling whether an add-to-favourites call added the user; it is filled through
 * the setter after construction.
 */
package com.obsavo.intimradar.communication.user.response;

public class AddFavouriteResponse {

    private boolean addedToFavourite;

    public AddFavouriteResponse() {
    }

    public boolean isAddedToFavourite() {
        return addedToFavourite;
    }

    public void setAddedToFavourite(boolean added) {
        this.addedToFavourite = added;
    }
}
