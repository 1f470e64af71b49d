/*
 * Owns the one Volley queue for the process, built once from the injected Context over an
 * OkHttpStack, and hands it to each RequestManager.
 */
package com.obsavo.intimradar.communication.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class RequestQueueHolder {
    private RequestQueue queue;

    @Inject
    public RequestQueueHolder(Context context) {
        queue = Volley.newRequestQueue(context, new OkHttpStack());

        // Turns off Volley's debug logging for the whole process.
        VolleyLog.DEBUG = false;
    }

    public RequestQueue getQueue() {
        return queue;
    }
}
