package com.evsavio.android.aeroweather.utils.mercator;

/**
 * Spherical Mercator projection (as web maps use): degrees to metres on the sphere, x east and
 * y north.
 */
public class SphericalMercator {

    private static final double RADIUS = 6378137.0;

    public double xAxisProjection(double longitude) {
        return Math.toRadians(longitude) * RADIUS;
    }

    public double yAxisProjection(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * RADIUS;
    }
}
