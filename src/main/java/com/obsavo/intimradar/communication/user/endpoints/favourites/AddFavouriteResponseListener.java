/*
 * Adapts the add-favourite request's success and error events to one OnFavouriteChangeListener, so
 * a screen only implements that interface. A success passes on just the returned
 * isAddedToFavourite flag, and an ErrorResponse is forwarded unchanged.
 */
package com.obsavo.intimradar.communication.user.endpoints.favourites;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.AddFavouriteResponse;

public class AddFavouriteResponseListener implements Response.Listener<AddFavouriteResponse>, ErrorListener {
    private OnFavouriteChangeListener callback;

    public interface OnFavouriteChangeListener {
        void onFavouriteChanged(boolean isAddedToFavourite);
        void onFavouriteChangeError(ErrorResponse errorResponse);
    }

    public AddFavouriteResponseListener(final OnFavouriteChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(AddFavouriteResponse response) {
        // Only the flag reaches the callback; the rest of the response object is dropped here.
        callback.onFavouriteChanged(response.isAddedToFavourite());
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onFavouriteChangeError(error);
    }
}
