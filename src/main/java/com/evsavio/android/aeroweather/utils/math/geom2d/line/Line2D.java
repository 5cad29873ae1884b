/*
 * Keeps the segment's end points as four final coordinates and intersects two segments in
 * parametric form.
 */
package com.evsavio.android.aeroweather.utils.math.geom2d.line;

import com.evsavio.android.aeroweather.utils.math.geom2d.Point2D;

/**
 * A line segment between two points.
 */
public class Line2D {

    private final double x1;
    private final double y1;
    private final double x2;
    private final double y2;

    public Line2D(Point2D point1, Point2D point2) {
        this(point1.getX(), point1.getY(), point2.getX(), point2.getY());
    }

    public Line2D(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * The point where the two segments meet, ends included, or null when they don't meet or are
     * parallel.
     */
    public Point2D intersection(Line2D line) {
        double dx1 = x2 - x1;
        double dy1 = y2 - y1;
        double dx2 = line.x2 - line.x1;
        double dy2 = line.y2 - line.y1;
        // The cross product of the two direction vectors is zero for parallel or collinear
        // segments, so overlapping collinear segments also give null.
        double denominator = dx1 * dy2 - dy1 * dx2;
        if (denominator == 0) {
            return null;
        }
        // t is the position along this segment and u along the other, each running from 0 at the
        // start to 1 at the end. Example: (0,0)-(2,2) against (0,2)-(2,0) gives a denominator of
        // -8, t = u = 0.5, and the point (1,1).
        double t = ((line.x1 - x1) * dy2 - (line.y1 - y1) * dx2) / denominator;
        double u = ((line.x1 - x1) * dy1 - (line.y1 - y1) * dx1) / denominator;
        // Exact 0 and 1 pass, so touching ends count as meeting. No tolerance is applied for
        // rounding.
        if (t < 0 || t > 1 || u < 0 || u > 1) {
            return null;
        }
        return new Point2D(x1 + t * dx1, y1 + t * dy1);
    }
}
