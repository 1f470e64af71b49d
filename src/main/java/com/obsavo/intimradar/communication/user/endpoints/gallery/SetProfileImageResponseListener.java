/*
 * Forwards the outcome of the set-profile-image request to one SetProfileImageResponseCallback:
 * the BaseUser parsed from the response goes to onProfilePictureSet and an ErrorResponse goes to
 * onProfilePictureSetError. One instance can serve as both the response listener and the error
 * listener of GalleryEndpoint.getSetProfileImageRequest.
 */
package com.obsavo.intimradar.communication.user.endpoints.gallery;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.BaseUser;

public class SetProfileImageResponseListener implements Response.Listener<BaseUser>, ErrorListener {
    private SetProfileImageResponseCallback callback;

    public SetProfileImageResponseListener(final SetProfileImageResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseUser response) {
        callback.onProfilePictureSet(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onProfilePictureSetError(error);
    }

    public interface SetProfileImageResponseCallback {
        void onProfilePictureSet(BaseUser user);
        void onProfilePictureSetError(ErrorResponse errorResponse);
    }
}
