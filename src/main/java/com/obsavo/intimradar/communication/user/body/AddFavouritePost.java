package com.obsavo.intimradar.communication.user.body;

/**
 * Body of the add-favourite call: the other user's id, as a string.
 */
public class AddFavouritePost {

    /**
     * A string, unlike the Long ids of the path parameters, so callers convert before building it.
     */
    private String userId;

    public AddFavouritePost(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
