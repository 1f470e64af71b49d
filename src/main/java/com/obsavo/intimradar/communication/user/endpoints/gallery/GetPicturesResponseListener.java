/*
 * Forwards the outcome of a paged image-list request to one GetPicturesResponseCallback: the
 * parsed Pictures go to onPicturesFetched and an ErrorResponse goes to onGetPicturesError, both
 * unchanged. It fits either GalleryEndpoint list getter, as both take a
 * Response.Listener<Pictures> and an ErrorListener.
 */
package com.obsavo.intimradar.communication.user.endpoints.gallery;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.pictures.Pictures;

public class GetPicturesResponseListener implements ErrorListener, Response.Listener<Pictures> {
    private GetPicturesResponseCallback responseCallback;

    public interface GetPicturesResponseCallback {
        void onPicturesFetched(Pictures pictures);

        void onGetPicturesError(ErrorResponse errorResponse);
    }

    public GetPicturesResponseListener(final GetPicturesResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        responseCallback.onGetPicturesError(error);
    }

    @Override
    public void onResponse(Pictures response) {
        responseCallback.onPicturesFetched(response);
    }
}
