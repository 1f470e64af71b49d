/*
 * A Volley request that turns an optional body of type P into JSON and parses the response into T
 * with Jackson. setObjectMapper must be called before Volley asks for the body or parses a
 * response, because both use the mapper; RequestManager sets it before queuing. On a network error
 * Volley first calls parseNetworkError, which stores the parsed error in errorResponse, and later
 * calls deliverError, which reads it. Each delivery path and cancel runs the DismissCallback
 * before any listener, so progress UI is closed first.
 */
package com.obsavo.intimradar.communication.request;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JacksonRequest<P, T> extends Request<T> {
    public static final String ACCEPT_LANGUAGE_HEADER = "accept-language";
    public static final String ACCEPT = "Accept";
    public static final String APPLICATION_JSON = "application/json";
    public static final String CONTENT_TYPE = "Content-Type";
    /**
     * Used both to decode response bytes and in the Content-Type sent with a body.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Evaluates to "application/json; charset=utf-8".
     */
    private static final String PROTOCOL_CONTENT_TYPE = String.format("%s; charset=%s", APPLICATION_JSON, PROTOCOL_CHARSET);
    private static final String AUTHORIZATION_HEADER = "authorization";
    private static final String AUTH_HEADER_PREFIX = "Basic ";

    private static final String IF_MATCH = "If-Match";

    private ObjectMapper mapper;
    private DismissCallback dismissCallback;

    private final Class<T> clazz;
    private Response.Listener<T> listener;
    private ErrorListener errorListener;
    private GenericErrorListener genericErrorListener;
    /**
     * Headers from RequestManager, subclasses and addHeader all collect in this one map, and
     * getHeaders returns it, so a later put under the same key replaces the earlier value.
     */
    private Map<String, String> headers = new HashMap<>();
    private final P requestBody;

    protected ErrorResponse errorResponse = new ErrorResponse();

    public JacksonRequest(int method, String url, P requestBody, ErrorListener errorListener,
                          Class<T> clazz, Response.Listener<T> listener) {
        // Volley's own error listener is null; errors reach this class's listeners through the
        // overridden deliverError instead.
        super(method, url, null);
        this.clazz = clazz;
        this.errorListener = errorListener;
        this.listener = listener;
        this.requestBody = requestBody;
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {


        Response<T> result;
        try {
            // Decodes as UTF-8 whatever charset the response declares; an
            // UnsupportedEncodingException is an IOException and is caught below.
            String json = new String(response.data, PROTOCOL_CHARSET);

            // An empty body, such as a 204 No Content reply, yields a new T from its no-arg
            // constructor instead of a parse of an empty string; for CountriesModel that is an
            // empty list.
            if (json.length() == 0) {
                result = emptyResponse(response);
            } else {
                result = parseNonEmptyResponse(response, json);
            }
        } catch (IOException e) {
            Log.d("JacksonRequest",e.getMessage());
            result = Response.error(new ParseError(e.getCause()));
        }

        return result;
    }

    private Response<T> emptyResponse(NetworkResponse response) {
        try {
            // Returns a parse error if T cannot be instantiated.
            return Response.success(clazz.newInstance(), HttpHeaderParser.parseCacheHeaders(response));
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached only after one of the reflection exceptions above.
        return Response.error(new ParseError(response));
    }

    private Response<T> parseNonEmptyResponse(NetworkResponse response, String json) throws IOException {
        // When T is String the raw JSON text is delivered unparsed. Otherwise Jackson maps it into
        // clazz, and a mapping failure is an IOException that parseNetworkResponse turns into a
        // ParseError.
        T result = clazz == String.class ? (T) json : mapper.readValue(json, clazz);
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {


        // Closes the dialog before the listener runs, so the listener sees no leftover progress
        // UI.
        dismiss();
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Stays null when there is no body object, and Volley then sends no body, as for GET
        // requests.
        byte[] body = null;

        if(requestBody != null) {
            try {
                // A serialization failure stops the request; Volley delivers it as an error.
                body = mapper.writeValueAsBytes(requestBody);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }

        return body;
    }

    @Override
    public String getBodyContentType() {

        // Only requests with a body declare JSON; the rest keep Volley's default content type.
        return requestBody != null ? PROTOCOL_CONTENT_TYPE : super.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Set again on every call, replacing any value stored earlier under "Accept".
        headers.put(ACCEPT, APPLICATION_JSON);
        return headers;
    }

    public void addHeader(String headerName, String value) {
        headers.put(headerName, value);
    }

    public void addAuthHeader(String value) {
        // Example: the value "abc" is stored under "authorization" as "Basic abc".
        headers.put(AUTHORIZATION_HEADER, AUTH_HEADER_PREFIX + value);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Runs on Volley's network thread before delivery; it keeps the parsed body for
        // deliverError and returns the error itself unchanged through super.
        errorResponse = parseError(volleyError.networkResponse);
        return super.parseNetworkError(volleyError);
    }

    @Override
    public void deliverError(VolleyError error) {
        dismiss();

        if (errorResponse == null) {
            deliverGenericError();
        } else {
            deliverParsedError(errorResponse);
        }
    }

    private void deliverGenericError() {
        if (genericErrorListener != null) {
            genericErrorListener.onGenericError();
        }
    }

    /**
     * If no ErrorListener was given, the error is dropped without notice.
     */
    public void deliverParsedError(ErrorResponse errorResponse) {
        if (errorListener != null) {
            errorListener.onErrorResponse(errorResponse);
        }
    }


    private ErrorResponse parseError(NetworkResponse networkResponse) {
        ErrorResponse errorResponse;

        if (networkResponse != null) {
            try {

                String json = new String(networkResponse.data, PROTOCOL_CHARSET);
                Log.d(getClass().getName(), json);

                // Any failure here, including a body that does not map to ErrorResponse, falls
                // through to an INTERNAL_ERROR result.
                errorResponse = mapper.readValue(json, ErrorResponse.class);
                return errorResponse;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when there is no network response, for example on a timeout or no connection, or
        // when its body could not be parsed.
        errorResponse = new ErrorResponse();
        errorResponse.setErrorType(ErrorResponse.ErrorType.INTERNAL_ERROR);

        return errorResponse;
    }

    @Override
    public void cancel() {
        // Dismisses before super.cancel because Volley skips delivery for cancelled requests, so
        // no deliver method would close the dialog.
        dismiss();
        super.cancel();
    }

    private void dismiss() {
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
    }

    public void setGenericErrorListener(GenericErrorListener listener) {
        this.genericErrorListener = listener;
    }

    public GenericErrorListener getGenericErrorListener() {
        return genericErrorListener;
    }

    public P getRequestBody() {
        return requestBody;
    }

    /**
     * Keys already present are replaced by the new values.
     */
    public void addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
    }

    public void setObjectMapper(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
