/*
 * Exercises RunwaysMap.makeMap and the Line2D segment intersection from the geom2d package. The
 * drawing test passes two crossing runways, one entry with zero coordinates and no B end, and a
 * wind with only direction and gusts set. It checks only that a non-empty BitmapDrawable comes
 * out. The intersection test covers a crossing, a touching end, parallel lines and a segment too
 * short to reach.
 */
package com.evsavio.android.aeroweather.processing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;

import com.evsavio.android.aeroweather.model.runway.Runway;
import com.evsavio.android.aeroweather.model.runway.WindComponent;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.utils.math.geom2d.Point2D;
import com.evsavio.android.aeroweather.utils.math.geom2d.line.Line2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RunwaysMapTest {

    private static Runway runway(String a, String b, float lonA, float latA, float lonB, float latB) {
        // Each runway carries the same single wind component, with green and red colours; only the
        // idents and end points vary. The PointF ends take longitude first, then latitude.
        WindComponent wc = new WindComponent(true, false, false, "---", "---", Html.fromHtml("\u2190 10 kt"), Color.GREEN, Color.RED);
        return new Runway("8000 ft", "ASP", a, b, Collections.singletonList(wc), "", new PointF(lonA, latA), new PointF(lonB, latB));
    }

    @Test
    public void drawsCrossingRunwaysWithGustsOnly() {
        // No mean speed is set, only direction, gusts and unit.
        Wind gustsOnly = new Wind();
        gustsOnly.setWindDirection(270);
        gustsOnly.setWindSpeedGusts(25);
        gustsOnly.setSpeedUnitOfMeasure("KT");

        RunwaysMap map = new RunwaysMap(RuntimeEnvironment.getApplication());
        map.makeMap(Arrays.asList(
                runway("28", "10", 8.5666f, 47.4596f, 8.5369f, 47.4566f),
                runway("16", "34", 8.5500f, 47.4700f, 8.5600f, 47.4450f),
                runway("H1", "", 0, 0, 0, 0)), gustsOnly, 2.5f, "2.5\u00B0 E", 0);

        assertTrue(map.getMap() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) map.getMap()).getBitmap().getWidth() > 0);
    }

    @Test
    public void segmentIntersections() {
        // The diagonals of a 10 x 10 square cross at (5, 5).
        Point2D p = new Line2D(0, 0, 10, 10).intersection(new Line2D(0, 10, 10, 0));
        assertEquals(5, p.getX(), 1e-9);
        assertEquals(5, p.getY(), 1e-9);
        // touching at an end counts, parallel or too short lines don't meet
        assertNotNull(new Line2D(new Point2D(0, 0), new Point2D(4, 0)).intersection(new Line2D(4, -1, 4, 1)));
        assertNull(new Line2D(0, 0, 10, 0).intersection(new Line2D(0, 1, 10, 1)));
        // The segment from (0,0) to (3,3) lies on the line through (5,5) but stops short of it, so
        // there is no intersection.
        assertNull(new Line2D(0, 0, 3, 3).intersection(new Line2D(0, 10, 10, 0)));
    }
}
