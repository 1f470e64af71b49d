package com.obsavo.intimradar.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes callbacks to intercept and consume or monitor the corresponding events.<br>
 * In order to keep UI in check be sure to unregister from the callback when your UI
 * enters STOPPED state (e.g. in Activity#onStop et al.).<br>
 * <hr>
 * When registering for the {@link OnMapTouch} please remember
 * that the callback will receive every event that arrives to the view<br>
 * unless a View with higher level in the hierarchy decides to handle it instead.<br>
 * <hr>
 * {@link OnMapTouchIntercept} decides the result of the dispatch when registered;
 * otherwise the default dispatch is used<br>
 */
public class CustomMapView extends MapView {

    /**
     * Created on first add, so it is null until a callback is registered.
     */
    private List<OnMapTouch> onTouchCallbacks;
    private OnMapTouchIntercept onTouchInterceptCallback;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    /**
     * Please be aware that only one interceptor can be registered
     * and if one is already there it will be <b>overridden</b>.<br>
     * In order to leave things in check, be sure to unregister the
     * callback from UI side when necessary by calling this method with a
     * <i>null</i> argument e.g. when your UI enters STOPPED state
     * (e.g. in Activity#onStop et al.).<br><hr>
     * Monitor callbacks are notified before this callback.
     * @param onTouchCallback the callback
     */
    public void setOnTouchInterceptCallback(OnMapTouchIntercept onTouchCallback) {
        this.onTouchInterceptCallback = onTouchCallback;
    }

    /**
     * Be aware that this callback will get every event from beginning to end
     * unless some of the views up in the hierarchy handles it.
     * @param onTouchCallback the callback
     */
    public void addOnTouchCallback(OnMapTouch onTouchCallback) {
        // Lazy creation keeps views with no monitors from allocating a list.
        if (onTouchCallbacks == null) {
            onTouchCallbacks = new ArrayList<>();
        }

        // The same callback added twice is called twice per event; there is no remove.
        onTouchCallbacks.add(onTouchCallback);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Monitors run first on every event, even when an interceptor later takes over dispatch.
        if (onTouchCallbacks != null) {
            for (OnMapTouch mapTouchCallback : onTouchCallbacks)
                mapTouchCallback.onMapTouch(ev, this);
        }

        // With an interceptor set, the map's own dispatch is skipped and its return value is used
        // as the result.
        return onTouchInterceptCallback != null ?
                onTouchInterceptCallback.onInterceptMapTouch(ev, this)
                : super.dispatchTouchEvent(ev);
    }

    public interface OnMapTouch {
        void onMapTouch(MotionEvent ev, CustomMapView mapView);
    }

    public interface OnMapTouchIntercept {
        boolean onInterceptMapTouch(MotionEvent ev, CustomMapView mapView);
    }

}
