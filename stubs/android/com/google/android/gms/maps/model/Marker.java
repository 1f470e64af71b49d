// Stand-in for Google Maps (com.google.android.gms.maps.model), with only what this app calls: a marker on a
// GoogleMap (position, image, anchor; remove() takes it off the map). getIcon() and getAnchorU/V() let tests
// read it; GoogleMap.getMarkers() lists the markers on a map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mapMarkers;
    private final LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;

    /** Made by GoogleMap.addMarker, which passes the map's marker list. */
    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void remove() {
        mapMarkers.remove(this);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
