/*
 * An immutable point with two double coordinates, the result type of Line2D.intersection.
 */
package com.evsavio.android.aeroweather.utils.math.geom2d;

public class Point2D {

    private final double x;
    private final double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
