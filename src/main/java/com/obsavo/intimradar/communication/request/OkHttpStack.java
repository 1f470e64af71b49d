package com.obsavo.intimradar.communication.request;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

/**
 * Volley stack that keeps HurlStack's request handling but opens its connections through OkHttp.
 */
public class OkHttpStack extends HurlStack {

    /**
     * One factory, and so one OkHttpClient, serves every connection this stack opens.
     */
    private final OkUrlFactory okUrlFactory;

    public OkHttpStack() {
        this.okUrlFactory = new OkUrlFactory(new OkHttpClient());
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        // Replaces HurlStack's own connection opening; the rest of the request handling stays
        // HurlStack's.
        return okUrlFactory.open(url);
    }
}
