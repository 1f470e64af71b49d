/*
 * Builds the request that fetches payment URLs for a chosen subscription type and returns it
 * unsent to the caller. The nested enum pairs a path template with its HTTP method. The same
 * constant feeds both the URL builder and the request's method setting, so the path and the verb
 * come from one place.
 */
package com.obsavo.intimradar.communication.user.endpoints.payment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.response.payment.PaymentResponse;
import com.obsavo.intimradar.communication.user.response.payment.SubscriptionType;
import com.google.inject.Inject;

public class PaymentEndpoint {

    @Inject
    private UserAuthorizationService userAuthorizationService;

    @Inject
    private EndpointUrls endpointUrls;

    /**
     * The request is always flagged as a user-account request and given the authorization service,
     * unlike requests built with the plain RequestBuilder.
     */
    public JacksonRequest<?, PaymentResponse> getPaymentUrlRequest(SubscriptionType subscriptionType,
                                                                   Response.Listener<PaymentResponse> responseListener,
                                                                   ErrorListener errorListener) {

        UserRequestBuilder<?, PaymentResponse> builder = UserRequestBuilder.getBuilder();

        // The subscription type is wrapped in a PaymentPathParam and passed with the template,
        // whose last segment is the literal subscriptionType. The third argument is null.
        String url = endpointUrls.buildUrlFor(Endpoints.GET_PAYMENT_URLS, new PaymentPathParam(subscriptionType), null);

        UserAwareRequest<?, PaymentResponse> request = builder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.GET_PAYMENT_URLS)
                .onError(errorListener)
                .onResponse(responseListener)
                .responseClass(PaymentResponse.class)
                .build();

        // The service is set on the built request object rather than through the builder chain.
        request.setUserService(userAuthorizationService);

        return request;
    }

    public enum Endpoints implements RequestSpecification {

        GET_PAYMENT_URLS("intim-radar/api/users/me/payments/urls/subscriptionType", Request.Method.GET);

        private String url;
        private int method;

        Endpoints(String url, int method) {
            this.url = url;
            this.method = method;
        }

        @Override
        public int getMethod() {
            return method;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
