/*
 * A per-Context entry point that prepares and queues requests. It wraps the generic error
 * listener, sets the retry policy, adds the API token and language headers, installs the shared
 * ObjectMapper, optionally attaches a progress dialog, tags the request and adds it to the shared
 * Volley queue. The execute overloads differ only in which user service the request type needs and
 * which dialog is attached, and they all end in actualExecute. Untagged requests are tagged with
 * the Context, so when the activity stops, all of them are cancelled, and their dialogs close
 * through JacksonRequest.cancel.
 */
package com.obsavo.intimradar.communication.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.mapping.CustomObjectMapper;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.google.inject.Inject;

import java.util.Locale;

import roboguice.activity.event.OnStopEvent;
import roboguice.event.Observes;
import roboguice.inject.ContextSingleton;

@ContextSingleton
public class RequestManager {
    public static final String API_TOKEN = "api-token";
    /**
     * With a 20000 ms initial timeout and a multiplier of 2, DefaultRetryPolicy allows 20000 ms
     * for the first attempt and 20000 + 20000 * 2 = 60000 ms for the one retry.
     */
    public static final int MAX_NUM_RETRIES = 1;
    public static final float BACKOFF_MULTIPLIER = 2.0F;
    public static final int INITIAL_TIMEOUT_MS = 20000;

    public static final String ACCEPT_LANGUAGE_HEADER = "Accept-Language";

    /**
     * Taken from the singleton RequestQueueHolder, so every Context shares one queue and one
     * cache.
     */
    private RequestQueue queue;

    @Inject
    private CustomObjectMapper mapper;

    @Inject
    private UserAuthorizationService userService;

    private final Context context;

    @Inject
    public RequestManager(RequestQueueHolder queueHolder, Context context) {
        this.queue = queueHolder.getQueue();
        this.context = context;
    }

    public void cancelRequests(Object tag) {
        queue.cancelAll(tag);
    }

    public void executeWithDialog(MultipartRequest<?> request, boolean isIndeterminate, int messageId) {
        String message = context.getString(messageId);
        executeWithDialog(request, isIndeterminate, message);
    }

    /**
     * The dialog is only set up here; actualExecute shows it after the request is populated.
     */
    public void executeWithDialog(MultipartRequest<?> request, boolean isIndeterminate, String message) {
        DismissDialog dismissDialog = new DismissDialog(context);

        ProgressDialog dialog = dismissDialog.getDialog();
        dialog.setIndeterminate(isIndeterminate);
        dialog.setMessage(message);

        if (!isIndeterminate) {
            // The horizontal style shows a bar that onProgressUpdate fills; an indeterminate
            // dialog keeps the spinner and ignores progress.
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }

        execute(request, dismissDialog);
    }

    /**
     * The DismissDialog plays both roles: it receives byte progress and is the request's dismiss
     * callback.
     */
    public void execute(MultipartRequest<?> request, DismissDialog progressListener) {
        request.setProgressListener(progressListener);

        request.setUserAuthorizationService(userService);

        actualExecute(request, progressListener);
    }

    public void execute(MultipartRequest<?> request, boolean showLoadingDialog) {
        request.setUserAuthorizationService(userService);

        actualExecute(request, showLoadingDialog);
    }

    public void execute(UserAwareRequest<?, ?> request, boolean showLoadingDialog) {
        request.setUserService(userService);

        actualExecute(request, showLoadingDialog);
    }

    public void execute(JacksonRequest<?, ?> request, boolean showLoadingDialog) {
        actualExecute(request, showLoadingDialog);
    }

    private void actualExecute(JacksonRequest<?, ?> request, DismissDialog progressListener) {
        // Populating first puts the wrapped listener, headers and mapper in place before
        // queue.add, after which Volley may use them on another thread.
        populateRequest(request);
        addProgress(request, progressListener);
        tagRequest(request);
        queue.add(request);
    }

    private void actualExecute(JacksonRequest<?, ?> request, boolean showLoadingDialog) {
        populateRequest(request);
        if (showLoadingDialog) {
            addProgress(request);
        }
        tagRequest(request);
        queue.add(request);
    }

    private void tagRequest(JacksonRequest<?, ?> request) {
        // A tag set by the caller is kept, so such a request is not cancelled on stop and must be
        // cancelled through cancelRequests.
        Object tag = request.getTag();
        if (tag == null) {
            request.setTag(context);
        }
    }

    /**
     * RoboGuice calls this on the Context's activity stop event; it cancels every queued request
     * tagged with this Context.
     */
    public void onActivityStop(@Observes OnStopEvent event) {
        queue.cancelAll(context);
    }

    private void addProgress(JacksonRequest<?, ?> request, DismissDialog progressListener) {
        request.setDismissCallback(progressListener);
        progressListener.show();
    }

    private void addProgress(JacksonRequest<?, ?> request) {
        // LoadingDialog shows itself in its constructor, so the spinner appears before the request
        // is queued.
        request.setDismissCallback(new LoadingDialog(context));
    }

    /**
     * Clears the shared cache, which affects requests from every Context.
     */
    public void invalidateCache() {
        queue.getCache().clear();
    }

    private void populateRequest(JacksonRequest<?, ?> request) {
        // Wraps whatever listener the caller set, which may be null.
        GenericErrorListener originalGenericErrorListener = request.getGenericErrorListener();
        request.setGenericErrorListener(new GenericErrorHandler(originalGenericErrorListener));
        request.setRetryPolicy(new RetryPolicy(INITIAL_TIMEOUT_MS, MAX_NUM_RETRIES, BACKOFF_MULTIPLIER));
        request.addHeader(API_TOKEN, context.getString(R.string.api_token));
        // Sends only the language code, for example "en" for the locale en_US.
        request.addHeader(ACCEPT_LANGUAGE_HEADER, Locale.getDefault().getLanguage());
        request.setObjectMapper(mapper);
    }

    /**
     * Keeps the caller's GenericErrorListener and invokes it when any button of a dialog is
     * clicked.
     */
    protected class GenericErrorHandler
            implements GenericErrorListener, DialogInterface.OnClickListener {
        private final GenericErrorListener errorListener;

        public GenericErrorHandler(GenericErrorListener originalGenericErrorListener) {
            this.errorListener = originalGenericErrorListener;
        }

        @Override
        public void onGenericError() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (errorListener != null) {
                errorListener.onGenericError();
            }
        }
    }

    /**
     * A non-cancelable spinner that appears as soon as it is constructed and closes when the
     * request dismisses it.
     */
    private static class LoadingDialog
            implements DismissCallback {
        private final ProgressDialog progressDialog;

        public LoadingDialog(Context context) {
            this.progressDialog = new ProgressDialog(context);
            initialize();
            show();
        }

        public LoadingDialog(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
            initialize();
            show();
        }

        private void initialize() {
            this.progressDialog.setCancelable(false);
        }

        private void show() {
            this.progressDialog.show();
        }

        @Override
        public void dismiss() {
            this.progressDialog.cancel();
        }
    }

    /**
     * Retries like DefaultRetryPolicy except that it rethrows an AuthFailureError at once, so an
     * authentication failure is never retried.
     */
    protected static class RetryPolicy
            extends DefaultRetryPolicy {
        public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
            super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        }

        @Override
        public void retry(VolleyError error)
                throws VolleyError {
            if ((error instanceof AuthFailureError)) {
                throw error;
            }
            super.retry(error);
        }
    }
}
