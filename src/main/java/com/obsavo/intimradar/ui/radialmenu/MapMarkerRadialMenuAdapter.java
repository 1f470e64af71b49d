/*
 * Supplies one marker view per user cluster item to a radial menu. getView inflates the custom
 * marker layout, sizes its root to a square taken from a dimension resource, lets the marker
 * service fill it, binds the item as the user and routes clicks on the circular image to an
 * optional sub-button listener.
 */
package com.obsavo.intimradar.ui.radialmenu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.marker.response.UserClusterItem;
import com.obsavo.intimradar.databinding.CustomMarkerBinding;
import com.obsavo.intimradar.ui.marker.MarkerService;

import java.util.List;

/**
 * @see RadialMenuAdapter
 * Extends the radial menu adapter. It provides implementation for the
 * inner sub buttons, displaying a marker for each user cluster item.
 */
public class MapMarkerRadialMenuAdapter extends RadialMenuAdapter<UserClusterItem> {

    private RadialMenuAdapter.RadialMenuButtonClickListener<UserClusterItem> subButtonClickListener;
    private Context context;
    private MarkerService markerService;

    /**
     * The list goes to the base adapter, which answers getCount and getItem; the context is kept
     * for inflating and for reading resources.
     */
    public MapMarkerRadialMenuAdapter(Context context, MarkerService markerService, List<UserClusterItem> data) {
        super(data);
        this.context = context;
        this.markerService = markerService;
    }

    @Override
    public View getView(final int position) {
        // No parent is given, so the root gets its layout params only from the code below.
        CustomMarkerBinding markerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.custom_marker, null, false);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        markerService.circleImage(getItem(position), markerBinding, null);
        // The dimension is a float in pixels; the int casts drop the fraction, so 48.75 gives a 48
        // by 48 view.
        float markerSize = context.getResources().getDimension(R.dimen.markerSize);
        layoutParams.width = ((int)markerSize);
        layoutParams.height = ((int)markerSize);

        markerBinding.getRoot().setLayoutParams(layoutParams);
        markerBinding.circularImageViewMarker.setOnClickListener(new View.OnClickListener() {
            // The listener field is read at click time, so a listener set after getView still
            // receives clicks; until one is set, clicks do nothing.
            @Override
            public void onClick(View v) {
                if (subButtonClickListener != null)
                    subButtonClickListener.onSubButtonClick(v, getItem(position));
            }
        });

        markerBinding.setUser(getItem(position));
        // Applies the binding now, so the returned view already shows the user.
        markerBinding.executePendingBindings();

        return markerBinding.getRoot();
    }

    public void setSubButtonClickListener(RadialMenuButtonClickListener<UserClusterItem> subButtonClickListener) {
        this.subButtonClickListener = subButtonClickListener;
    }
}
