/*
 * Builds a plain JacksonRequest from the fields gathered by the base builder.
 */
package com.obsavo.intimradar.communication.request.builder;

import com.obsavo.intimradar.communication.request.JacksonRequest;

public class RequestBuilder<Req, Res> extends AbstractRequestBuilder<JacksonRequest<Req, Res>, Req, Res> {

    /**
     * The method's own type parameters become Req and Res of the new builder, inferred at the call
     * site.
     */
    public static <RequestType, ResponseType> RequestBuilder<RequestType, ResponseType> getBuilder() {
        return new RequestBuilder<>();
    }

    @Override
    public JacksonRequest<Req, Res> build() {
        return new JacksonRequest<>(method, url, body, errorListener, responseClass, listener);
    }
}
