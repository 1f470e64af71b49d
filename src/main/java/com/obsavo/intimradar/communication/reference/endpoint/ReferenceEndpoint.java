/*
 * Builds the Volley requests that fetch two reference lists, spoken languages and countries, each
 * as a GET whose JSON is read into a list type. Each getter resolves its path through the injected
 * EndpointUrls and passes the URL, the endpoint constant, both listeners and the response class to
 * a RequestBuilder. It returns the built JacksonRequest without sending it, so the caller still
 * has to queue it. The nested enum pairs each relative path with its HTTP method and is the
 * RequestSpecification used both to build the URL and to set the method.
 */
package com.obsavo.intimradar.communication.reference.endpoint;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.reference.response.CountriesModel;
import com.obsavo.intimradar.communication.reference.response.SpokenLanguages;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.builder.RequestBuilder;
import com.google.inject.Inject;

public class ReferenceEndpoint {

    /**
     * Filled by field injection, so an instance created with plain new leaves this null and both
     * getters fail.
     */
    @Inject private EndpointUrls endpointUrls;

    public JacksonRequest<?, SpokenLanguages> getLanguagesRequest(Response.Listener<SpokenLanguages> listener,
                                                                  ErrorListener errorListener) {
        RequestBuilder<?, SpokenLanguages> builder = RequestBuilder.getBuilder();
        String url = endpointUrls.buildUrlFor(Endpoints.LANGUAGES);

        return builder.url(url)
                .method(Endpoints.LANGUAGES)
                .onResponse(listener)
                .onError(errorListener)
                .responseClass(SpokenLanguages.class)
                .build();
    }

    public JacksonRequest<?, CountriesModel> getCountriesRequest(Response.Listener<CountriesModel> listener,
                                                                  ErrorListener errorListener) {
        RequestBuilder<?, CountriesModel> builder = RequestBuilder.getBuilder();
        String url = endpointUrls.buildUrlFor(Endpoints.COUNTRIES);

        return builder.url(url)
                .method(Endpoints.COUNTRIES)
                .onResponse(listener)
                .onError(errorListener)
                .responseClass(CountriesModel.class)
                .build();
    }

    /**
     * Each constant holds a path with no scheme or host plus a Volley Request.Method code, and
     * exposes them only through the getters.
     */
    public static enum Endpoints implements RequestSpecification {
        LANGUAGES("intim-radar/api/reference/languages", Request.Method.GET),
        COUNTRIES("intim-radar/api/reference/countries", Request.Method.GET)
        ;

        private String url;
        private int method;

        Endpoints(String url, int method) {
            this.url = url;
            this.method = method;
        }

        @Override public int getMethod() {
            return method;
        }

        @Override public String getUrl() {
            return url;
        }
    }
}
