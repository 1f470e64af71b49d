/*
 * Routes both outcomes of the payment-URL request to one callback object. A PaymentResponse and an
 * ErrorResponse are each forwarded unchanged to the matching method.
 */
package com.obsavo.intimradar.communication.user.endpoints.payment;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.payment.PaymentResponse;

public class PaymentResponseListener implements Response.Listener<PaymentResponse>, ErrorListener {

    /**
     * onResponse forwards to the first method and onErrorResponse to the second.
     */
    public interface OnPaymentLinksResponse {
        void onGetPaymentLinksResponse(PaymentResponse paymentResponse);

        void onGetPaymentLinksError(ErrorResponse errorResponse);
    }

    /**
     * Not null-checked. A null callback fails only when a result is delivered.
     */
    private OnPaymentLinksResponse callback;

    public PaymentResponseListener(OnPaymentLinksResponse callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(PaymentResponse response) {
        callback.onGetPaymentLinksResponse(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse errorResponse) {
        callback.onGetPaymentLinksError(errorResponse);
    }
}
