/*
 * Collects the parts of a JacksonRequest through chained setters and leaves build to subclasses,
 * which pass the stored fields to a request constructor. Each setter returns the same builder, so
 * calls can come in any order before build; a setter never called leaves its field null, or zero
 * for the method.
 */
package com.obsavo.intimradar.communication.request.builder;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;

/**
 * RequestType ties the built request to the same request body type Req and response type Res that
 * the setters accept.
 */
public abstract class AbstractRequestBuilder<RequestType extends JacksonRequest<Req, Res>, Req, Res> {
    protected String url;
    protected int method;
    protected Req body;
    protected ErrorListener errorListener;
    protected Response.Listener listener;
    protected Class<Res> responseClass;

    protected AbstractRequestBuilder() {
    }

    public AbstractRequestBuilder<RequestType, Req, Res> url(String url) {
        this.url = url;
        return this;
    }

    public AbstractRequestBuilder<RequestType, Req, Res> method(RequestSpecification requestSpecification) {
        // Only the method code from the specification is kept, not the specification itself.
        this.method = requestSpecification.getMethod();
        return this;
    }

    public AbstractRequestBuilder<RequestType, Req, Res> body(Req body) {
        this.body = body;
        return this;
    }

    public AbstractRequestBuilder<RequestType, Req, Res> onError(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public AbstractRequestBuilder<RequestType, Req, Res> onResponse(Response.Listener<Res> listener) {
        this.listener = listener;
        return this;
    }

    public AbstractRequestBuilder<RequestType, Req, Res> responseClass(Class<Res> responseClass) {
        this.responseClass = responseClass;
        return this;
    }

    public abstract RequestType build();
}
