// Stand-in for Google Maps (com.google.android.gms.maps), with only what this app calls: screen points of map
// positions and the visible region, for a flat Web Mercator map (256 dp tiles, tilt and bearing ignored)
// whose centre is the camera target and whose size is the map view's.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldSize = 256d * density * Math.pow(2d, camera.zoom);
        this.centerX = worldX(camera.target);
        this.centerY = worldY(camera.target);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = worldX(location) - centerX;
        // The world wraps around: take the copy nearest to the centre.
        if (dx > worldSize / 2d) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2d) {
            dx += worldSize;
        }
        double dy = worldY(location) - centerY;
        return new Point((int) Math.round(width / 2d + dx), (int) Math.round(height / 2d + dy));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreen(0, height);
        LatLng nearRight = fromScreen(width, height);
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    private LatLng fromScreen(double x, double y) {
        double worldX = centerX + x - width / 2d;
        double worldY = Math.max(0d, Math.min(worldSize, centerY + y - height / 2d));
        double longitude = worldX / worldSize * 360d - 180d;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1d - 2d * worldY / worldSize))));
        return new LatLng(latitude, longitude);
    }

    private double worldX(LatLng location) {
        return (location.longitude + 180d) / 360d * worldSize;
    }

    private double worldY(LatLng location) {
        double sin = Math.max(-0.9999d, Math.min(0.9999d, Math.sin(Math.toRadians(location.latitude))));
        return (0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * worldSize;
    }
}
