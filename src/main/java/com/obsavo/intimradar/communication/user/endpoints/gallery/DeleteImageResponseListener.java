package com.obsavo.intimradar.communication.user.endpoints.gallery;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;

/**
 * Forwards the delete result and any error to one callback, so a screen can drop the removed
 * picture or show the failure.
 */
public class DeleteImageResponseListener implements Response.Listener<Picture>, ErrorListener {
    private DeleteImageResponseCallback callback;

    public interface DeleteImageResponseCallback {
        void onImageDeleted(Picture deletedPicture);
        void onImageDeleteFailed(ErrorResponse errorResponse);
    }

    public DeleteImageResponseListener(final DeleteImageResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public void onResponse(Picture response) {
        // The response is the deleted picture, which lets the caller work out which item to remove
        // from its list.
        callback.onImageDeleted(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onImageDeleteFailed(error);
    }
}
