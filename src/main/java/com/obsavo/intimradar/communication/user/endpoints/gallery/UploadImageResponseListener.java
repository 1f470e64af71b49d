/*
 * Forwards the outcome of an image upload to one OnImageUploadResponseListener: the Picture parsed
 * from the server's reply goes to onImageUploaded and an ErrorResponse goes to onImageUploadError.
 * The callback field is final and fixed once in the constructor.
 */
package com.obsavo.intimradar.communication.user.endpoints.gallery;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;

public class UploadImageResponseListener implements Response.Listener<Picture>, ErrorListener {
    private final OnImageUploadResponseListener callback;

    public interface OnImageUploadResponseListener {
        void onImageUploaded(Picture newPicture);
        void onImageUploadError(ErrorResponse errorResponse);
    }

    public UploadImageResponseListener(final OnImageUploadResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onImageUploadError(error);
    }

    @Override
    public void onResponse(Picture response) {
        // newPicture is the Picture returned by the server, not anything built from the uploaded
        // Uri.
        callback.onImageUploaded(response);
    }
}
