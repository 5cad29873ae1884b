package com.evsavio.android.aeroweather.utils;

/**
 * A mutable 2D vector. The verbs (add, subtract, multiply, divide, normalize, reverse, rotateBy)
 * change this vector; the get... forms return a new one and leave this one as it is.
 */
public class Vector2D {

    public double x;
    public double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D(Vector2D v) {
        this(v.x, v.y);
    }

    public double getLength() {
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Angle to the x axis in radians, -PI to PI.
     */
    public double getAngle() {
        return Math.atan2(y, x);
    }

    public void add(Vector2D v) {
        add(v.x, v.y);
    }

    public void add(double dx, double dy) {
        x += dx;
        y += dy;
    }

    public void subtract(Vector2D v) {
        x -= v.x;
        y -= v.y;
    }

    public void multiply(double factor) {
        x *= factor;
        y *= factor;
    }

    public void divide(double divisor) {
        x /= divisor;
        y /= divisor;
    }

    /**
     * Scales to length 1; a zero vector stays zero.
     */
    public void normalize() {
        double length = getLength();
        if (length != 0) {
            divide(length);
        }
    }

    public void reverse() {
        x = -x;
        y = -y;
    }

    /**
     * Rotates counter-clockwise (in a y-up system) by the angle in radians.
     */
    public void rotateBy(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double rx = x * cos - y * sin;
        y = x * sin + y * cos;
        x = rx;
    }

    public Vector2D getAdded(Vector2D v) {
        return new Vector2D(x + v.x, y + v.y);
    }

    public Vector2D getSubtracted(Vector2D v) {
        return new Vector2D(x - v.x, y - v.y);
    }

    public Vector2D getMultiplied(double factor) {
        return new Vector2D(x * factor, y * factor);
    }

    public Vector2D getNormalized() {
        Vector2D v = new Vector2D(this);
        v.normalize();
        return v;
    }

    public Vector2D getReversed() {
        return new Vector2D(-x, -y);
    }
}
