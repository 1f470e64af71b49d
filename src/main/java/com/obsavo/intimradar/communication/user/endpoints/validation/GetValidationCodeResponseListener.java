/*
 * Bridges the two outcomes of the validation-code request to one GetValidationCodeCallback. As a
 * Volley Response.Listener it forwards each parsed AccountValidationResponse to
 * onValidationCodeGet, and as the app's ErrorListener it forwards each ErrorResponse to
 * onGetValidationCodeError. It holds no state beyond the callback, so one instance can act as both
 * listeners of a request.
 */
package com.obsavo.intimradar.communication.user.endpoints.validation;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.AccountValidationResponse;

public class GetValidationCodeResponseListener implements Response.Listener<AccountValidationResponse>, ErrorListener {

    final GetValidationCodeCallback callback;

    public GetValidationCodeResponseListener(GetValidationCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(AccountValidationResponse response) {
        callback.onValidationCodeGet(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onGetValidationCodeError(error);
    }

    public interface GetValidationCodeCallback {

        void onValidationCodeGet(AccountValidationResponse response);

        void onGetValidationCodeError(ErrorResponse errorResponse);
    }
}
