// Stand-in for the Google Maps SDK (no Play services here): see README, "Stand-ins".
package com.google.android.gms.maps.model;

/** A circle on a {@link com.google.android.gms.maps.GoogleMap}, made by its addCircle. */
public final class Circle {
    private final LatLng mCenter;
    private final double mRadius;

    public Circle(CircleOptions options) {
        mCenter = options.center;
        mRadius = options.radius;
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public double getRadius() {
        return mRadius;
    }
}
