/*
 * Builds absolute request URLs from a RequestSpecification and optional parameter objects. Each
 * parameter object is written to JSON and read back as a string-keyed map with the shared
 * CustomObjectMapper. Path parameters are substituted into the endpoint path, query parameters are
 * appended, and the result hangs off the base URL from resources.
 */
package com.obsavo.intimradar.communication;

import android.content.Context;
import android.net.Uri;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.mapping.CustomObjectMapper;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Singleton
public class EndpointUrls {

    private final static String TAG = "EndpointUrls";
    /**
     * Read once from the base_url string resource in the constructor; every built URL starts from
     * it.
     */
    private final String baseUrl;

    @Inject
    private CustomObjectMapper mapper;

    @Inject
    public EndpointUrls(Context context) {
        baseUrl = context.getString(R.string.base_url);
    }

    private Uri.Builder getBaseUriBuilder() {
        return Uri.parse(baseUrl)
                .buildUpon();
    }

    /**
     * Plain text replacement of every occurrence of each key by the value's toString, e.g. key
     * "{id}" with value 7 turns "users/{id}" into "users/7".
     */
    private String replacePathParameters(Map<String, Object> params, String url) {
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            url = url.replace(entry.getKey(), entry.getValue().toString());
        }
        return url;
    }

    private void addQueryParameters(Map<String, Object> params, Uri.Builder builder) {
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
        }
    }

    /**
     * Properties the mapper leaves out when writing, null or empty ones, never become entries.
     * Returns null if either step throws.
     */
    private Map<String, Object> convertToMap(Object params) {
        Map<String, Object> entity = null;
        try {
            String s = mapper.writeValueAsString(params);
            entity = mapper.readValue(s, StringObjectMap.class);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public String buildUrlFor(RequestSpecification apiUrl, Object pathParams, Object queryParams) {
        String url = apiUrl.getUrl();
        if (pathParams != null) {
            url = replacePathParameters(convertToMap(pathParams), url);
        }

        // Uri.Builder.path sets the whole path, so the endpoint path stands in for any path in
        // base_url.
        Uri.Builder builder = getBaseUriBuilder().path(url);

        if (queryParams != null) {
            addQueryParameters(convertToMap(queryParams), builder);
        }

        return builder.build()
                .toString();
    }

    public String buildUrlFor(RequestSpecification apiUrl) {
        return buildUrlFor(apiUrl, null, null);
    }

    /**
     * Concrete subclass giving readValue a non-generic map class to target.
     */
    private static class StringObjectMap extends HashMap<String, Object> {
    }

}
