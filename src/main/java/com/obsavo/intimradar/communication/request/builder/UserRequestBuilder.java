/*
 * Builds a UserAwareRequest from the base builder's fields plus a userAccountRequest flag, which
 * stays false unless set.
 */
package com.obsavo.intimradar.communication.request.builder;

import com.obsavo.intimradar.communication.request.UserAwareRequest;

public class UserRequestBuilder<Req, Res> extends AbstractRequestBuilder<UserAwareRequest<Req, Res>, Req, Res> {
    private boolean userAccountRequest = false;

    public static <RequestType, ResponseType> UserRequestBuilder<RequestType, ResponseType> getBuilder() {
        return new UserRequestBuilder<>();
    }

    @Override
    public UserAwareRequest<Req, Res> build() {
        return new UserAwareRequest<>(method, url, body, errorListener, responseClass, listener, userAccountRequest);
    }

    /**
     * The inherited setters return the base builder type, so in a single chain this call must come
     * before url, body and the others.
     */
    public UserRequestBuilder<Req, Res> userAccountRequest(boolean userAccountRequest) {
        this.userAccountRequest = userAccountRequest;
        return this;
    }
}
