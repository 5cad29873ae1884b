/*
 * Draws an airport's runways into an off-screen bitmap and exposes it as a Drawable. The
 * constructor must run first: it reads the theme preference and scales every pixel constant by the
 * screen's shorter side divided by 400. makeMap then does all the work in order. It projects each
 * runway's two ends, fits their bounding rectangle into the view, and creates the canvas stored in
 * mCanvas. It draws every runway line with its surface colour, wind-coloured end markers and size
 * text, recording each line in mAllLines. A second pass adds ident labels and wind boxes, which
 * slide along their runway until clear of the lines recorded in the first pass, and the reported
 * wind and magnetic variation arrows come last.
 */
package com.evsavio.android.aeroweather.processing.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.runway.Runway;
import com.evsavio.android.aeroweather.model.runway.WindComponent;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.utils.Vector2D;
import com.evsavio.android.aeroweather.utils.math.geom2d.Point2D;
import com.evsavio.android.aeroweather.utils.math.geom2d.line.Line2D;
import com.evsavio.android.aeroweather.utils.mercator.SphericalMercator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * One instance keeps the scaled sizes from its constructor plus the canvas and runway lines of the
 * latest makeMap call, so the private drawing helpers only work while makeMap is running.
 */
public class RunwaysMap {

    private static final String TAG = "RunwaysMap";
    private static final boolean DEBUG = false;

    /**
     * Base sizes in pixels for a 400-pixel-wide reference screen; the constructor multiplies each
     * by mScale, so on a 1080-pixel short side (scale 2.7) TEXTSIZE 13 becomes 35.
     */
    private static final int TEXTSIZE = 13;
    private static final int TEXTSIZESMALL = 10;

    private static final int RUNWAYWIDTH = 12;
    private static final int RUNWAYWINDDISTANCE = 12;
    private static final int LABELDISTANCE = 15;
    /**
     * Negative on purpose: drawRunwaySize multiplies the same rotated perpendicular that
     * drawRunwayWind multiplies by the positive RUNWAYWINDDISTANCE, so size text and wind box land
     * on opposite sides of the runway line.
     */
    private static final int RUNWAYSIZEDISTANCE = -4;

    /**
     * Space kept on each side of the drawn runways; makeMap subtracts it twice from both view
     * width and height budget.
     */
    private static final int PADDINGVIEW = 40;
    private static final int ARROWSIZE = 30;
    /**
     * Height budget for the view before padding is removed; landscape layouts replace it with the
     * runways' own scaled height.
     */
    private static final int MAXHIGHTVIEW = 350;
    private static final int MARGINVIEW = 0;
    private static final int EXTRAPADDINGVIEWTOP = 50;
    private static final int WINDTOP = 10;
    private static final int MAGENTICVARIATIONTOP = 20;
    private static final int MAGENTICVARIATIONTEXTTOP = 20;
    private static final int WINDGRAPHICTOP = 20;

    /**
     * Length, before scaling, of the coloured segment painted over each runway end to show that
     * end's wind colour.
     */
    private static final int MARKER = 20;

    private static final int LABELPADDINGBOTTOM = 2;
    private static final int LABELPADDINGTOP = 11;
    private static final int LABELPADDINGSIDE = 2;

    /**
     * Result of makeMap; stays null until a render finds at least one runway with both ends known.
     */
    Drawable mMap;
    Context mContext;

    private int mMaxHeightView;
    private int mMarginView;
    private int mPaddingView;
    private int mExtraPaddingViewTop;
    private int mTextSize;
    private int mTextSizeSmall;

    private int mRunwayWidth;
    private int mArrowSize;

    private int mLabelPaddingTop;
    private int mLabelPaddingBottom;
    private int mLabelPaddingSide;
    private int mRunwayWindDistance;
    private int mRunwaySizeDistance;
    private int mLabelDistance;

    private int mWindTop;
    private int mMagneticVariationTop;
    private int mMagneticVariationTextTop;
    private int mWindGraphicTop;
    private int mMarker;

    /**
     * Ratio of the screen's shorter side to 400, applied to every base size below.
     */
    private float mScale = 1;

    boolean mIsDark = false;

    /**
     * Screen-space lines of the runways drawn in the current render, in drawing order; the
     * position of a runway here is the index drawRunwayWind passes to checkCollision to ignore the
     * runway's own line.
     */
    List<Line2D> mAllLines = new ArrayList<Line2D>();

    /**
     * Created only inside makeMap once the runway rectangle exists; every draw helper paints onto
     * it.
     */
    Canvas mCanvas;
    /**
     * Swapped to white and black by makeMap when the dark theme is active.
     */
    int mColorText = Color.BLACK;
    int mColorTextInvert = Color.WHITE;

    /**
     * Becomes true after a render completes; stays false when no runway has both ends located.
     */
    boolean valid = false;

    /**
     * Text drawn just below the magnetic variation arrows, set from makeMap's label argument.
     */
    String mMagneticVariation = "";

    SharedPreferences mSharedPref;
    private WeatherUnits wu;

    public RunwaysMap(Context context) {
        mContext = context;

        // Initializing storage variables
        mSharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Any stored theme other than "dark", including a missing one, keeps the light colours.
        if (mSharedPref.getString("theme", "light").equals("dark")) {
            mIsDark = true;
        }
        wu = new WeatherUnits(mContext);

        // Compute canvas size
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;

        // Using the shorter side makes the scale the same in portrait and landscape; a 1080 x 2340
        // screen gives width 1080 either way.
        if (width >= height) {
            width = height;
        }

        // With width 1080, mScale is 2.7.
        mScale = (float) width / 400;
        // Each cast truncates toward zero, so at scale 2.7 MAXHIGHTVIEW gives 945,
        // LABELPADDINGSIDE gives 5.4 truncated to 5, and RUNWAYSIZEDISTANCE gives -10.8 truncated
        // to -10.
        mMaxHeightView = (int)(MAXHIGHTVIEW * mScale);
        mMarginView = (int)(MARGINVIEW * mScale);
        mPaddingView = (int)(PADDINGVIEW * mScale);
        mExtraPaddingViewTop = (int)(EXTRAPADDINGVIEWTOP * mScale);
        mTextSize = (int)(TEXTSIZE * mScale);
        mTextSizeSmall = (int)(TEXTSIZESMALL * mScale);

        mRunwayWidth = (int)(RUNWAYWIDTH * mScale);

        mArrowSize = (int)(ARROWSIZE * mScale);

        mLabelPaddingTop = (int)(LABELPADDINGTOP * mScale);
        mLabelPaddingBottom = (int)(LABELPADDINGBOTTOM * mScale);
        mLabelPaddingSide = (int)(LABELPADDINGSIDE * mScale);
        mRunwayWindDistance = (int)(RUNWAYWINDDISTANCE * mScale);
        mRunwaySizeDistance = (int)(RUNWAYSIZEDISTANCE * mScale);
        mLabelDistance = (int)(LABELDISTANCE * mScale);

        mWindTop = (int)(WINDTOP * mScale);
        mMagneticVariationTop = (int)(MAGENTICVARIATIONTOP * mScale);
        mMagneticVariationTextTop = (int)(MAGENTICVARIATIONTEXTTOP * mScale);
        mWindGraphicTop = (int)(WINDGRAPHICTOP * mScale);
        mMarker = (int)(MARKER * mScale);
    }

    /**
     * Calculate the width to height ratio of a rectangle.
     *
     * @param rectRunways The rectangle.
     *
     * @return The aspect ratio.
     */
    private float calculateAspectRatio(RectF rectRunways){
        // A value of 1 or more means the projected runways are at least as wide as tall; with a
        // zero height and non-zero width, float division yields positive infinity, which makeMap
        // treats as the landscape case.
        return ((rectRunways.right - rectRunways.left)
                / (rectRunways.bottom - rectRunways.top));
    }

    /**
     * Calculate the start point (end A) for this runway.
     *
     * @param runway                       The runway.
     * @param rectRunways                  The rectangle enclosing all runways.
     * @param PADDING_VIEW_TOTAL_MARGIN    The horizontal offset.
     * @param PADDING_VIEW_EXTRA_TOP       The vertical offset.
     * @param heightView                    The view height.
     * @param scale                         The scale factor.
     *
     * @return The start point of the runway.
     */
    private PointF calculatePointA(Runway runway,
                                    RectF rectRunways,
                                    int PADDING_VIEW_TOTAL_MARGIN,
                                    int PADDING_VIEW_EXTRA_TOP,
                                    int heightView,
                                    float scale) {

        // Only the A end is used for the result; x is its offset from the rectangle's left edge
        // times scale plus the horizontal offset, e.g. left 1000, x 1200, scale 0.5, offset 40
        // gives 140.
        SphericalMercator mercator = new SphericalMercator();

        PointF start = new PointF();
        start.x = (float) mercator.xAxisProjection(runway.getLocationA().x);
        start.y = (float) mercator.yAxisProjection(runway.getLocationA().y);

        PointF end = new PointF();
        end.x = (float) mercator.xAxisProjection(runway.getLocationB().x);
        end.y = (float) mercator.yAxisProjection(runway.getLocationB().y);

        PointF ends = new PointF();
        ends.x = ((start.x - rectRunways.left) * scale) + PADDING_VIEW_TOTAL_MARGIN;
        // Screen y grows downward, so the offset from rectRunways.top (the smallest projected y)
        // is negated: a point at top lands at heightView plus the top offset, and in landscape,
        // where heightView equals the scaled rectangle height, a point at bottom lands at exactly
        // the top offset.
        ends.y = (-1) * (start.y - rectRunways.top) * scale + heightView + PADDING_VIEW_EXTRA_TOP;

        return ends;
    }

    /**
     * Calculate the end point (end B) for this runway.
     *
     * @param runway                       The runway.
     * @param rectRunways                  The rectangle enclosing all runways.
     * @param paddingViewTotalMargin    The horizontal offset.
     * @param paddingViewExtraTop       The vertical offset.
     * @param heightView                    The view height.
     * @param scale                         The scale factor.
     *
     * @return The end point of the runway.
     */
    private PointF calculatePointB(Runway runway,
                                    RectF rectRunways,
                                    int paddingViewTotalMargin,
                                    int paddingViewExtraTop,
                                    int heightView,
                                    float scale) {

        SphericalMercator mercator = new SphericalMercator();

        PointF start = new PointF();
        start.x = (float) mercator.xAxisProjection(runway.getLocationA().x);
        start.y = (float) mercator.yAxisProjection(runway.getLocationA().y);

        PointF end = new PointF();
        end.x = (float) mercator.xAxisProjection(runway.getLocationB().x);
        end.y = (float) mercator.yAxisProjection(runway.getLocationB().y);

        PointF ends = new PointF();
        // Same mapping as calculatePointA, applied to the B end, so both ends of a runway share
        // one scale and origin.
        ends.x = ((end.x - rectRunways.left) * scale) + paddingViewTotalMargin;
        ends.y = (-1) * (end.y - rectRunways.top) * scale + heightView + paddingViewExtraTop;
        return ends;
    }

    /**
     * Calculate the main rectangle for all runways.
     *
     * @param allRunways                       The runway list.
     *
     * @return The RectF main rectangle, or null if no runway has both locations.
     */
    private RectF calculateRectRunways(List<Runway> allRunways) {
        // Builds the bounding box in projected units, with left and top holding the minimum x and
        // y and right and bottom the maximum; top is the numeric minimum, not the visual top.
        RectF rectRunways = new RectF();

        int k = 0;
        boolean complete = false;

        // A new projector per runway keeps nothing between iterations; each end is projected
        // independently.
        for (int i = 0; i < allRunways.size(); i++) {
            SphericalMercator mercator = new SphericalMercator();
            Runway runway = allRunways.get(i);

            // An end counts as located only if one of its coordinates is non-zero, so an end at
            // exactly (0,0) excludes the whole runway; makeMap applies the same test in both
            // passes, so the rectangle and the drawn runways always match.
            if ((runway.getLocationA().x != 0 || runway.getLocationA().y != 0) &&
                    (runway.getLocationB().x != 0 || runway.getLocationB().y != 0)) {
                complete = true;

                // Calculate the two points of the runway
                PointF start = new PointF();
                start.x = (float) mercator.xAxisProjection(runway.getLocationA().x);
                start.y = (float) mercator.yAxisProjection(runway.getLocationA().y);

                PointF end = new PointF();
                end.x = (float) mercator.xAxisProjection(runway.getLocationB().x);
                end.y = (float) mercator.yAxisProjection(runway.getLocationB().y);

                // k counts accepted runways, not list positions, so the first accepted runway
                // seeds the box from its own two ends even if earlier entries were skipped.
                if (k == 0) {
                    if (start.x < end.x) {
                        rectRunways.left = (start.x);
                    } else {
                        rectRunways.left = (end.x);
                    }

                    if (start.y < end.y) {
                        rectRunways.top = (start.y);
                    } else {
                        rectRunways.top = (end.y);
                    }

                    if (start.x > end.x) {
                        rectRunways.right = (start.x);
                    } else {
                        rectRunways.right = (end.x);
                    }

                    if (start.y > end.y) {
                        rectRunways.bottom = (start.y);
                    } else {
                        rectRunways.bottom = (end.y);
                    }
                } else {
                    // Later runways can only widen the box; each of the four sides is compared
                    // against both ends.
                    if (start.x < rectRunways.left) {
                        rectRunways.left = (start.x);
                    }

                    if (start.y < rectRunways.top) {
                        rectRunways.top = (start.y);
                    }

                    if (end.x < rectRunways.left) {
                        rectRunways.left = (end.x);
                    }

                    if (end.y < rectRunways.top) {
                        rectRunways.top = (end.y);
                    }

                    if (start.x > rectRunways.right) {
                        rectRunways.right = (start.x);
                    }

                    if (start.y > rectRunways.bottom) {
                        rectRunways.bottom = (start.y);
                    }

                    if (end.x > rectRunways.right) {
                        rectRunways.right = (end.x);
                    }

                    if (end.y > rectRunways.bottom) {
                        rectRunways.bottom = (end.y);
                    }
                }
                // Counted only for accepted runways, which keeps the seeding branch to a single
                // pass.
                k++;
            }
        }

        // Null for an empty list or when every runway lacks a located end; makeMap then draws
        // nothing and leaves mMap unchanged.
        if (complete) {
            return rectRunways;
        } else {
            return null;
        }
    }

    /**
     * Check whether a line intersects any of the drawn runway lines.
     *
     * @param newLine         The line to test.
     * @param lineToExclude   The index of the runway line to ignore.
     *
     * @return True if an intersection was found.
     */
    private boolean checkCollision(Line2D newLine, int lineToExclude) {

        // A non-null intersection point from Line2D counts as a hit; the loop checks every line
        // without stopping early, which gives the same answer.
        boolean collision = false;

        for (int i = 0; i < mAllLines.size(); i++) {
            // The excluded index skips the runway the box belongs to, since the test segment lies
            // on that runway's own axis and would otherwise always intersect it.
            if (i != lineToExclude) {
                    Point2D test = newLine.intersection(mAllLines.get(i));

                    if (test != null) {
                        collision = true;
                    }
            }
        }

        return collision;
    }

    /**
     * Draw the left and right labels for the runway
     *
     * @param aIdent
     * @param bIdent
     * @param start
     * @param end
     */
    private void drawLabels(String aIdent, String bIdent, PointF start, PointF end) {
        // Create a new paint object to draw the text
        Paint paint = new Paint();
        // Places aIdent beyond end A and bIdent beyond end B, each on a light rectangle and
        // rotated across the runway axis.
        paint.setColor(mColorText);
        paint.setTextSize(mTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // Create two vectors, representing summit starting and ending positions
        Vector2D summitL = new Vector2D(start.x, start.y);
        Vector2D summitR = new Vector2D(end.x, end.y);

        // Create a vector representing the summit direction
        Vector2D summitDir = new Vector2D(end.x, end.y);
        summitDir.subtract(summitL);

        // Compute labels guidelines
        float angle = (float) (180 * summitDir.getAngle() / Math.PI) + 180;
        DecimalFormat df = new DecimalFormat("#.0");
        // Normalising before scaling makes the label offset exactly mLabelDistance pixels
        // regardless of runway length.
        summitDir.normalize();

        // The left label is pushed backward past A and the right one forward past B, both along
        // the runway direction.
        summitL.add(summitDir.getMultiplied(-mLabelDistance));
        summitR.add(summitDir.getMultiplied(mLabelDistance));

        // Draw the left label
        mCanvas.save();
        // The two labels are rotated by values 180 degrees apart, so the idents face opposite ways
        // along the runway axis.
        mCanvas.rotate(angle - 90, (float) summitL.x,
                (float) summitL.y);
        paint.setStyle(Paint.Style.FILL);

        float widthTitle = paint.measureText(aIdent);

        // The backing rectangle spans the measured text width plus side padding, and runs from
        // mLabelPaddingTop above the baseline to mLabelPaddingBottom below it, with centred text
        // as the reference point.
        paint.setColor(Color.argb(255, 235, 235, 235));

        RectF rv = new RectF((float) summitL.x - widthTitle / 2 - mLabelPaddingSide,
                (float) summitL.y - mLabelPaddingTop,
                (float) summitL.x + widthTitle / 2 + mLabelPaddingSide,
                (float) summitL.y + mLabelPaddingBottom);

        mCanvas.drawRect(rv, paint);
        // The text is black in both themes because it always sits on the light backing rectangle.
        paint.setColor(Color.BLACK);

        mCanvas.drawText(aIdent, (float) summitL.x, (float) summitL.y,
                paint);
        // Restoring removes the rotation before the second label, whose rotation is about a
        // different point.
        mCanvas.restore();

        // Draw the right label
        mCanvas.save();
        mCanvas.rotate(angle + 90, (float) summitR.x,
                (float) summitR.y);
        // The paint still carries the text size and fill style set for the first label, so this
        // measurement matches the drawn text.
        widthTitle = paint.measureText(bIdent);
        paint.setColor(Color.argb(255, 235, 235, 235));

        rv = new RectF((float) summitR.x - widthTitle / 2 - mLabelPaddingSide,
                (float) summitR.y - mLabelPaddingTop,
                (float) summitR.x + widthTitle / 2 + mLabelPaddingSide,
                (float) summitR.y + mLabelPaddingBottom);
        mCanvas.drawRect(rv, paint);

        paint.setColor(Color.BLACK);
        mCanvas.drawText(bIdent, (float) summitR.x, (float) summitR.y,
                paint);
        mCanvas.restore();
    }

    /**
     * Draws the label text, an upright arrow glyph at (start, top), then a red arrow glyph tilted
     * by a fixed amount that shows only the sign of the variation.
     */
    private void drawMagneticVariation(float magneticVariation, int start, int top) {
        Paint paint = new Paint();
        paint.setColor(mColorText);
        paint.setTextSize(mTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // The label baseline sits mMagneticVariationTextTop pixels below the arrow origin.
        mCanvas.drawText(mMagneticVariation, start, mMagneticVariationTextTop + top, paint);

        mCanvas.save();
        // A rotation of zero leaves the first arrow upright as the reference for the tilted red
        // one.
        mCanvas.rotate( 0.0f,
                (float) start,
                (float) top);

        paint.setTextSize(mArrowSize);
        paint.setTextAlign(Paint.Align.CENTER);

        mCanvas.drawText("\u2191", (float) start , (float) top, paint);
        mCanvas.restore();

        // The magnitude is discarded below: -7.5 becomes -30, 4 becomes 30 and 0 stays 0; on an
        // Android canvas a positive rotation turns clockwise, so negative values tilt the red
        // arrow counter-clockwise.
        mCanvas.save();

        // The red arrow only shows the direction of the variation
        if (magneticVariation < 0)
            magneticVariation= -30.0f ;
        else if (magneticVariation > 0)
            magneticVariation = 30.0f;
        else
            magneticVariation = 0.0f;

        // Rotating about the same origin as the upright arrow makes the two glyphs share a base
        // point.
        mCanvas.rotate( magneticVariation,
                (float) start,
                (float) top);

        paint.setTextSize(mArrowSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);

        mCanvas.drawText("\u2191", (float) start , (float) top, paint);
        mCanvas.restore();
    }

    /**
     * Draws the runway line in a surface colour, repaints mMarker pixels at each end in the wind
     * colours of the component at fractionIndex, and adds a small white chevron at any end whose
     * colour is the green resource.
     */
    private void drawRunway(PointF start, PointF end, Runway runwayPref, int fractionIndex) {
        //Create a new paint object to draw the line
        Paint line = new Paint();
        line.setColor(mColorText);
        line.setStrokeJoin(Paint.Join.ROUND);
        line.setStrokeWidth(mRunwayWidth);
        line.setAlpha( 200);
        line.setAntiAlias(true);

        //Create a new paint object to draw the wind markers
        Paint windLine = new Paint();
        windLine.setColor(Color.GREEN);
        windLine.setStrokeWidth(10.0f);

        String surface;
        // A null surface becomes the empty string because switching on a null String throws a
        // NullPointerException.
        if (runwayPref.getSurface() == null) {
            surface = "";
        } else {
            surface = runwayPref.getSurface();
        }

        // ASPH and BITUM share one colour, as do EARTH and WOOD, and ICE and SNOW; unknown or
        // empty codes fall back to the same colour as OTHER.
        switch (surface) {
            case "ASPH":
                line.setColor(Color.argb(255, 46, 46, 46));
                break;
            case "ICE":
                line.setColor(Color.WHITE);
                break;
            case "BITUM":
                line.setColor(Color.argb(255, 46, 46, 46));
                break;
            case "CONC":
                line.setColor(Color.argb(255, 161, 161, 166));
                break;
            case "EARTH":
                line.setColor(Color.argb(255, 153, 102, 51));
                break;
            case "GRASS":
                line.setColor(Color.argb(255, 39, 174, 96));
                break;
            case "GRAVEL":
                line.setColor(Color.argb(255, 120, 120, 121));
                break;
            case "OTHER":
                line.setColor(Color.argb(255, 204, 204, 204));
                break;
            case "SAND":
                line.setColor(Color.argb(255, 216, 175, 125));
                break;
            case "SNOW":
                line.setColor(Color.WHITE);
                break;
            case "WATER":
                line.setColor(Color.argb(255, 0, 134, 193));
                break;
            case "WOOD":
                line.setColor(Color.argb(255, 153, 102, 51));
                break;
            default:
                line.setColor(Color.argb(255, 204, 204, 204));
                break;
        }

        // Default main line
        mCanvas.drawLine(start.x, start.y, end.x, end.y, line);

        // Calculate the line to the extremes ends (prolong)
        Vector2D summitL = new Vector2D(start.x, start.y);
        // The end markers are derived from the screen endpoints, so they scale with the drawn
        // runway rather than with the real one.
        Vector2D summitR = new Vector2D(end.x, end.y);

        // summitDir ends up as a vector along the runway, from A toward B, exactly mMarker pixels
        // long.
        Vector2D summitDir = summitR.getSubtracted(summitL);
        summitDir.normalize();
        summitDir.multiply(mMarker);

        // startL lies mMarker pixels inside the runway from A, and endR the same distance inside
        // from B.
        Vector2D startL = summitL.getAdded(summitDir);
        // endL is the marker vector pointing from B toward A; it also serves as the base direction
        // for end A's chevron.
        Vector2D endL = summitDir.getReversed();
        Vector2D endR = summitR.getAdded(endL);

        // Both colours get assigned in the branch below before use.
        int colorL, colorR = 0;

        // Falls back to the surface colour for both ends when the wind list is null or empty,
        // fractionIndex is past its end, or the entry is null; the end segments then blend into
        // the main line.
        if (runwayPref.getWind() != null &&
                (runwayPref.getWind().size() > 0) &&
                (fractionIndex < (runwayPref.getWind().size())) &&
                runwayPref.getWind().get(fractionIndex) != null) {
            colorL = runwayPref.getWind().get(fractionIndex).getaColor();
            colorR = runwayPref.getWind().get(fractionIndex).getbColor();
        } else {
            colorL = line.getColor();
            colorR = line.getColor();
        }

        boolean draw = false;

        // The chevrons are only considered when at least one end has the green resource colour;
        // each end is then checked again on its own.
        if (colorL == mContext.getResources().getColor(R.color.green)
                || colorR == mContext.getResources().getColor(R.color.green)) {
            draw = true;
        }

        // Draw left extreme
        line.setColor(colorL);
        // Repaints the first mMarker pixels from A in that end's wind colour over the main line.
        mCanvas.drawLine(start.x, start.y, (float) startL.x, (float) startL.y, line);

        if (draw && colorL == mContext.getResources().getColor(R.color.green)) {
            // Draw the wind line on left side
            Vector2D left = new Vector2D(endL.x, endL.y);
            // Rotating the A-pointing vector by minus and plus a quarter turn gives points
            // mRunwayWidth/2 pixels to either side of end A; with width 32 that is 16 pixels,
            // integer division dropping any remainder.
            left.rotateBy(-(Math.PI / 2));
            left.normalize();
            left.multiply(mRunwayWidth / 2);
            left.add(summitL.x, summitL.y);

            // Draw the wind line on right side
            Vector2D right = new Vector2D(endL.x, endL.y);
            right.rotateBy((Math.PI / 2));
            right.normalize();
            right.multiply(mRunwayWidth / 2);
            right.add(summitL.x, summitL.y);

            // Draw the wind triangle
            Vector2D up = new Vector2D(endL.x, endL.y);
            // Reversing the A-pointing vector puts the apex half a runway width inside the runway
            // toward B, so the chevron points inward from end A.
            up.rotateBy(Math.PI);
            up.normalize();
            up.multiply(mRunwayWidth / 2);
            up.add(summitL.x, summitL.y);

            // White strokes of width 3 form the chevron, then one-pixel dots in the end's colour
            // mark its two base corners.
            windLine.setStrokeWidth(3);
            windLine.setColor(Color.WHITE);
            mCanvas.drawLine((float) left.x, (float) left.y, (float) up.x, (float) up.y, windLine);
            mCanvas.drawLine((float) right.x, (float) right.y, (float) up.x, (float) up.y, windLine);

            windLine.setStrokeWidth(1);
            windLine.setColor(colorL);
            mCanvas.drawPoint((float) left.x, (float) left.y, windLine);
            mCanvas.drawPoint((float) right.x, (float) right.y, windLine);
        }

        // Draw right extreme
        line.setColor(colorR);
        // Repaints the last mMarker pixels before B in that end's wind colour.
        mCanvas.drawLine(end.x, end.y, (float) endR.x, (float) endR.y, line);

        // Mirrors the A-end chevron using summitDir, which points from A toward B.
        if (draw && colorR == mContext.getResources().getColor(R.color.green)) {
            // Draw the wind line on left side
            Vector2D left = new Vector2D(summitDir.x, summitDir.y);
            left.rotateBy(-(Math.PI / 2));
            left.normalize();
            left.multiply(mRunwayWidth / 2);
            left.add(summitR.x, summitR.y);

            // Draw the wind line on right side
            Vector2D right = new Vector2D(summitDir.x, summitDir.y);
            right.rotateBy((Math.PI / 2));
            right.normalize();
            right.multiply(mRunwayWidth / 2);
            right.add(summitR.x, summitR.y);

            // Draw the wind triangle
            Vector2D up = new Vector2D(summitDir.x, summitDir.y);
            // Reversing the A-to-B direction puts the apex half a width inside the runway toward
            // A, so this chevron also points inward.
            up.rotateBy(Math.PI);
            up.normalize();
            up.multiply(mRunwayWidth / 2);
            up.add(summitR.x, summitR.y);

            windLine.setStrokeWidth(3);
            windLine.setColor(Color.WHITE);
            mCanvas.drawLine((float) left.x, (float) left.y, (float) up.x, (float) up.y, windLine);
            mCanvas.drawLine((float) right.x, (float) right.y, (float) up.x, (float) up.y, windLine);

            windLine.setStrokeWidth(1);
            windLine.setColor(colorR);
            mCanvas.drawPoint((float) left.x, (float) left.y, windLine);
            mCanvas.drawPoint((float) right.x, (float) right.y, windLine);
        }
    }

    /**
     * Draw the runway size label along the runway.
     *
     * @param runwaySize
     * @param runwaySurface
     * @param start
     * @param end
     */
    private void drawRunwaySize(String runwaySize, String runwaySurface, PointF start, PointF end) {
        // Create a new paint object to draw the line
        Paint paint = new Paint();
        // The midpoint of the two screen ends is the anchor for the size text, before a sideways
        // shift.
        paint.setColor(mColorTextInvert);
        paint.setTextSize(mTextSizeSmall);
        paint.setTextAlign(Paint.Align.CENTER);

        // Calculate the center point of the segment to draw the runway legend (size)
        Vector2D summitC = new Vector2D(start.x, start.y);
        Vector2D summitR = new Vector2D(end.x, end.y);

        summitC = summitC.getAdded(summitR);
        summitC.divide(2);

        // Draw the runway legend (size) if present
        if (runwaySize != null && !runwaySize.equals("")) {
            // The text is black unless the surface is exactly one of the nine listed codes, in
            // which case it is white; null, empty and unrecognised surfaces get black.
            if (Objects.equals(runwaySurface, "OTHER")
                    || Objects.equals(runwaySurface, "SNOW")
                    || Objects.equals(runwaySurface, "ICE")
                    || Objects.equals(runwaySurface, "")
                    || !Arrays.asList("ASPH", "BITUM", "CONC", "EARTH", "GRASS", "GRAVEL", "SAND", "WATER", "WOOD").contains(runwaySurface)) {
                paint.setColor(Color.BLACK);
            } else {
                paint.setColor(Color.WHITE);
            }

            // Calculate the rotation of the vector
            Vector2D summitL = new Vector2D(start.x, start.y);
            summitR = new Vector2D(end.x, end.y);
            summitR.subtract(summitL);

            // Calculate the displacement vector (left or right side)
            Vector2D displace = new Vector2D(summitR.x, summitR.y);
            // A quarter-turn rotation of the A-to-B vector, scaled by the negative
            // mRunwaySizeDistance (for example -10 pixels), moves the text off the centre line
            // toward the side opposite the wind box.
            displace.rotateBy(-(Math.PI / 2));
            displace.normalize();
            displace.multiply(mRunwaySizeDistance);
            summitC.add(displace);

            // Rotate the text align
            float angle = (float) (180 * summitR.getAngle() / Math.PI);

            paint.setFakeBoldText(true);

            mCanvas.save();
            // Rotating by the runway's own angle about the shifted midpoint makes the text run
            // along the runway.
            mCanvas.rotate(angle,
                            (float) summitC.x,
                            (float) summitC.y);

            // Draw the runway size
            mCanvas.drawText(runwaySize, (float) summitC.x, (float) summitC.y,
                            paint);

            mCanvas.restore();
        }
    }

    /**
     * Draw the wind label for the METAR/TAF
     *
     * @param windComponentList
     * @param start
     * @param end
     * @param indexRunway
     * @param fractionIndex
     */
    private void drawRunwayWind(List<WindComponent> windComponentList, PointF start, PointF end, int indexRunway, int fractionIndex) {
        // Create a new paint object to draw the text
        Paint paint = new Paint();
        // Draws the wind text for one runway in a light box placed along that runway, sliding it
        // until it crosses no other runway line in mAllLines.
        paint.setColor(mColorText);
        paint.setTextSize(mTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        // If there are no wind components for this period (fractionIndex)
        if (windComponentList == null || windComponentList.size() < (fractionIndex + 1)) {
            // The component list must hold an entry at fractionIndex, so an index of 2 needs at
            // least three components.
            return;
        }

        // Ottengo il wind component per questo periodo
        WindComponent windComponent = windComponentList.get(fractionIndex);

        // Se è una componente TAF o METAR
        if (windComponent != null && (windComponent.isMetar() || windComponent.isTaf())) {

            // Only components flagged as METAR or TAF reach this point; anything else draws
            // nothing.
            String textWind = "";

            // With gusts, the X and Y direction texts are shown side by side, separated by three
            // spaces.
            if (windComponent.hasGusts()) {
                textWind = windComponent.getWindDirectionsX() + "   " + windComponentList.get(fractionIndex).getWindDirectionsY();
            } else {
                // Recupero la direzione che caratterizza questa componente
                textWind = windComponent.getWindDirections().toString();
            }

            if (textWind != "") {

                // Retrieve the text width and the center point for the text
                float widthTitle = paint.measureText(textWind);

                Vector2D summitL = new Vector2D(start.x, start.y);
                Vector2D summitR = new Vector2D(end.x, end.y);

                Vector2D center = summitL.getAdded(summitR);
                center.divide(2);

                // The list size was already checked above, so this branch is taken whenever the
                // text is drawn.
                if (windComponentList.size() > 0) {
                    // Verify if there are runway with intersect the wind rectangle
                    Vector2D dir = summitR.getSubtracted(summitL);
                    Vector2D field = new Vector2D(dir);
                    boolean collision = true;
                    int step = 0;
                    int dir2 = 1;
                    field.normalize();
                    // The test segment is as long as the text plus 100 unscaled pixels, and rect
                    // is minus half of it, so the segment stays centred on the trial point along
                    // the runway axis.
                    field.multiply(widthTitle + 100);

                    Vector2D rect = new Vector2D(field);
                    rect.reverse();
                    rect.divide(2);

                    // Shift the box along the runway, alternating sides, until it hits no other runway
                    while (collision) {
                        // Trial offsets along the runway run 0, 0, +20, -20, +40, -40 and so on:
                        // the sign flips on each hit and the step grows by 20 after each negative
                        // try; the loop exits only at a position whose test segment meets no other
                        // runway.
                        Vector2D current = new Vector2D(center);
                        current.add(dir.getNormalized().getMultiplied(step * dir2));
                        paint.setColor(Color.MAGENTA);
                        Vector2D summitC_D = new Vector2D(current.getAdded(rect));
                        Vector2D view = new Vector2D(summitC_D.getAdded(field));
                        paint.setColor(Color.RED);
                        paint.setColor(Color.YELLOW);
                        // The test segment lies on the runway's own centre line, so indexRunway
                        // must be this runway's position in mAllLines.
                        collision = checkCollision(new Line2D(summitC_D.x, summitC_D.y, view.x, view.y), indexRunway);

                        // Proceed
                        if (!collision) {
                            center = current;
                        } else {
                            // The step grows only after both signs have been tried at the current
                            // distance.
                            if (dir2 == -1) {
                                step = step + 20;
                            }
                            dir2 = dir2 * -1;
                        }
                    }

                    // Calculate the displacement vector (left or right side)
                    Vector2D displace = new Vector2D(dir.x, dir.y);
                    // After a free spot is found, the box moves mRunwayWindDistance pixels off the
                    // centre line on the side opposite the size text.
                    displace.rotateBy(-(Math.PI / 2));
                    displace.normalize();
                    displace.multiply(mRunwayWindDistance);
                    center.add(displace);

                    // The box and text are rotated to the runway's angle about the chosen centre.
                    float angle = (float) (180 * dir.getAngle() / Math.PI);

                    // Draw the wind box
                    mCanvas.save();
                    mCanvas.rotate( angle,
                            (float) center.x ,
                            (float) center.y );
                    paint.setStyle(Paint.Style.FILL);

                    paint.setColor(Color.argb(255, 235, 235, 235));
                    // The right edge gets 6 extra unscaled pixels beyond the side padding; the box
                    // spans the same vertical padding around the baseline as the ident labels.
                    RectF rv = new RectF((float) center.x - (widthTitle / 2) - mLabelPaddingSide,
                            (float) center.y - mLabelPaddingTop,
                            (float) center.x + (widthTitle / 2) + mLabelPaddingSide + 6,
                            (float) center.y + mLabelPaddingBottom);

                    // The same rectangle is filled light, then stroked black as an outline, before
                    // the black text is drawn over it.
                    mCanvas.drawRect(rv, paint);
                    paint.setColor(Color.BLACK);
                    paint.setStyle(Paint.Style.STROKE);
                    mCanvas.drawRect(rv, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.BLACK);
                    mCanvas.drawText(textWind, (float) center.x, (float) center.y, paint);
                    mCanvas.restore();
                }
            }
        }
    }

    /**
     * Draw the reported wind at the top of the map
     *
     * @param wind
     * @param paddingTop
     */
    private void drawWind(Wind wind, int paddingTop) {
        // Nothing is drawn when there is neither wind speed nor gusts.
        if (wind.getWindSpeed() == null &&
                wind.getWindSpeedGusts() == null) {
            // Nothing is drawn without a speed or gust value, which also keeps a null speed from
            // reaching processWindSpeed.
            return;
        }

        Paint paint = new Paint();
        paint.setColor(mColorText);
        paint.setTextSize(mTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        String drawWind = "";

        // The gust speed, when present, is shown instead of the mean speed, and always with the
        // short unit label.
        if (wind.getWindSpeedGusts() != null) {
            drawWind = processWindSpeed(wind.getSpeedUnitOfMeasure(), wind.getWindSpeedGusts(), true);
        } else {
            drawWind = processWindSpeed(wind.getSpeedUnitOfMeasure(), wind.getWindSpeed(), true);
        }

        int xPosition;
        // The text starts with the direction and a degree sign, or with the short variable-wind
        // label when no direction is given but the wind is variable, or with the speed alone
        // otherwise.
        if (wind.getWindDirection() != null) {
            drawWind = wind.getWindDirection() + "° / " + drawWind;

            // Centred text at mPaddingView plus half its width puts its left edge at mPaddingView;
            // a 120-pixel text with padding 108 is centred at 168.
            int widthTitle = (int) paint.measureText(drawWind) / 2;
            xPosition = mPaddingView + widthTitle;
            mCanvas.drawText(drawWind, xPosition, paddingTop, paint);
        } else {
            if (wind.isVariableWind()) {
                drawWind = mContext.getResources().getString(R.string.metar_varShort) + " / " + drawWind;
                int widthTitle = (int) paint.measureText(drawWind) / 2;
                xPosition = mPaddingView + widthTitle;
                mCanvas.drawText(drawWind, xPosition, paddingTop, paint);
            } else {
                int widthTitle = (int) paint.measureText(drawWind) / 2;
                xPosition = mPaddingView + widthTitle;
                mCanvas.drawText(drawWind, xPosition, paddingTop, paint);
            }
        }

        // The left-pointing glyph is rotated by direction minus 90: a direction of 270 turns it
        // 180 degrees so it points right, and 0 turns it -90 so it points down.
        if (wind.getWindDirection() != null) {
            mCanvas.save();
            // The pivot sits mWindGraphicTop below paddingTop while the glyph is drawn 50 unscaled
            // pixels below it, so the glyph swings around a point above its baseline.
            mCanvas.rotate((float) wind.getWindDirection() - 90,
                    (float) xPosition,
                    (float) paddingTop + mWindGraphicTop );
            paint.setTextSize(mTextSize * 2.5f);
            paint.setTextAlign(Paint.Align.CENTER);
            mCanvas.drawText("←", (float) xPosition, (float) paddingTop + 50, paint);
            mCanvas.restore();
        }

        // Draw the gusts icon
        if (wind.getWindSpeedGusts() != null) {
            // The windsock image is decoded on each call and placed 35 pixels right of the text
            // centre and 30 pixels below the top, both unscaled.
            Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.windsock_w20);
            mCanvas.drawBitmap(icon, xPosition + 35, paddingTop + 30, paint);
        }
    }

    /**
     * Null until a makeMap call has found a runway rectangle.
     */
    public Drawable getMap() {
        return mMap;
    }
    public void setMap(Drawable value) {
        mMap = value;
    }

    /**
     * Renders the runways into a new bitmap held in mMap; indexWind selects which wind component
     * of each runway to show, and nothing changes when no runway has both ends located.
     */
    public void makeMap(List<Runway> runways, Wind wind, float magneticVariation, String magneticVariationLabel, int indexWind) {

        // The dark-theme colours are set here rather than in the constructor; the draw helpers
        // read these fields.
        if (mIsDark) {
            mColorText = Color.WHITE;
            mColorTextInvert = Color.BLACK;
        }

        // The label must be stored before drawMagneticVariation runs, because that method reads
        // the field, not a parameter.
        mMagneticVariation = magneticVariationLabel;

        Bitmap offScreenBitmap;
        Paint paint = new Paint();
        Rect srcRect;

        int heightView, widthView;

        //Create a new canvas
        WindowManager w = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // The canvas width comes from the actual display width, not from the shorter side used for
        // mScale.
        Display d = w.getDefaultDisplay();

        Point sizeScreen = new Point();
        d.getSize(sizeScreen);

        mContext.getResources().getConfiguration();

        // Check the size of each screen side
        int screenWidth = sizeScreen.x;

        heightView = mMaxHeightView;
        // For a 1080-pixel width at scale 2.7 with zero margin and 108 padding, widthView is 1080
        // - 216 = 864; heightView becomes 945 - 216 + 135 = 864.
        widthView = screenWidth - (mMarginView * 2);
        int paddingViewTotalMargin = mPaddingView + mMarginView;
        widthView = widthView - (mPaddingView * 2);
        heightView = heightView - (mPaddingView * 2) + mExtraPaddingViewTop;

        // Null means no runway has two located ends, and the whole drawing is skipped.
        RectF rectRunways = calculateRectRunways(runways);
        if (rectRunways != null) {
            float myRatio = calculateAspectRatio(rectRunways);
            float rectWidth = (rectRunways.right - rectRunways.left);
            float rectHeight = (rectRunways.bottom - rectRunways.top);

            float scale = 0;
            int shiftX = 0;

            // Wide layouts fit the width and shrink the view height to the runways: a 2000 x 500
            // unit rectangle gives scale 864 / 2000 = 0.432 and heightView 216.
            if (myRatio >= 1) {
                // Landscape mode (Horizontal view): fit the width, the view height follows the runways
                scale = (float) widthView / rectWidth;

                heightView = (int) (rectHeight * scale);
            } else {
                // Portrait mode (Vertical view)
                scale = (float) heightView / rectHeight;
                // Tall layouts fit the height instead: a 500 x 2000 rectangle at 0.432 is 216
                // pixels wide, so shiftX = (864 - 216) / 2 = 324 centres it.
                int dstWidth = (int) (rectWidth * scale);

                // Calculate the shift to center the runways
                shiftX = (widthView - dstWidth) / 2;
            }

            // The bitmap adds the margins and padding back, so its width is the screen width and,
            // for the 216 example, its height is 216 + 216 + 135 = 567 pixels.
            offScreenBitmap = Bitmap.createBitmap(widthView + 2 * mMarginView + 2 * mPaddingView,
                    heightView + 2 * mPaddingView + mExtraPaddingViewTop,
                    Bitmap.Config.ARGB_8888);

            mCanvas = new Canvas(offScreenBitmap);

            // The background rectangle covers the whole bitmap, in black or white by theme.
            srcRect = new Rect(0, 0, mCanvas.getWidth(), mCanvas.getHeight());

            // Page background
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            if (mIsDark) {
                paint.setColor(Color.BLACK);
            } else {
                paint.setColor(Color.WHITE);
            }

            mCanvas.drawRect(srcRect, paint);

            // Draw Runways
            mAllLines.clear();
            // First pass: all runway lines and size texts go down before any label, so labels and
            // wind boxes drawn later sit on top; mAllLines is cleared first and each accepted
            // runway's screen line is added in this same order.
            for (int i = 0; i < runways.size(); i++) {
                Runway runway = runways.get(i);

                if ((runway.getLocationA().x != 0 || runway.getLocationA().y != 0) &&
                        (runway.getLocationB().x != 0 || runway.getLocationB().y != 0)) {

                    Runway runwayPref = runways.get(i);
                    // The horizontal offset includes shiftX, and the vertical offset padding plus
                    // extra top space, matching how heightView and the bitmap height were sized.
                    PointF a = calculatePointA(runwayPref, rectRunways, paddingViewTotalMargin + shiftX, mPaddingView + mExtraPaddingViewTop, heightView, scale);

                    runwayPref = runways.get(i);
                    PointF b = calculatePointB(runwayPref, rectRunways, paddingViewTotalMargin + shiftX, mPaddingView + mExtraPaddingViewTop, heightView, scale);

                    // Add to all lines for collision detection
                    mAllLines.add(new Line2D(new Point2D(a.x, a.y), new Point2D(b.x, b.y)));

                    // Draw the runway
                    drawRunway(a, b, runways.get(i), indexWind);

                    // Draw the runway size
                    String runwaySize = runways.get(i).getSize();
                    String runwaySurface = runways.get(i).getSurface();

                    // Size text is drawn right after its own runway, so a later runway's line can
                    // cover it.
                    drawRunwaySize(runwaySize, runwaySurface, a, b);
                }
            }

            // Draw left and right labels separately for each runway over Runway to be ontop
            // Keep the runway idents whose wind box was already drawn
            List<String> icaoStation = new ArrayList<String>();
            // indexLine counts only accepted runways, matching their positions in mAllLines from
            // the first pass.
            int indexLine = 0;

            for (int i = 0; i < runways.size(); i++) {
                Runway runway = runways.get(i);

                if ((runway.getLocationA().x != 0 || runway.getLocationA().y != 0) &&
                        (runway.getLocationB().x != 0 || runway.getLocationB().y != 0)) {
                    Runway runwayPref = runways.get(i);
                    PointF a = calculatePointA(runwayPref, rectRunways, paddingViewTotalMargin + shiftX, mPaddingView + mExtraPaddingViewTop, heightView, scale);

                    runwayPref = runways.get(i);
                    PointF b = calculatePointB(runwayPref, rectRunways, paddingViewTotalMargin + shiftX, mPaddingView + mExtraPaddingViewTop, heightView, scale);

                    // Draw the text on both sides of the runway
                    String idFrom = "";

                    // The key left in idFrom comes from the first one or two characters of bIdent
                    // when that ident is non-empty, otherwise from aIdent followed by a colon.
                    if (runways.get(i).getaIdent().length() == 1) {
                        idFrom = runways.get(i).getaIdent().substring(0, 1) + ":";
                    } else if (runways.get(i).getaIdent().length() >= 2) {
                        idFrom = runways.get(i).getaIdent().substring(0, 2) + ":";
                    }

                    if (runways.get(i).getbIdent().length() == 1) {
                        idFrom = runways.get(i).getbIdent().substring(0, 1);
                    } else if (runways.get(i).getbIdent().length() >= 2) {
                        idFrom = runways.get(i).getbIdent().substring(0, 2);
                    }

                    // Labels are drawn for every accepted runway, whether or not it gets a wind
                    // box.
                    drawLabels(runways.get(i).getaIdent(), runways.get(i).getbIdent(), a, b);

                    // Only the first runway with a given key and a non-empty wind list gets a wind
                    // box; later runways with the same key are skipped.
                    if (!icaoStation.contains(idFrom)) {
                        if (runways.get(i).getWind() != null &&
                                (runways.get(i).getWind().size() > 0)) {

                            List<WindComponent> windComponentList = runways.get(i).getWind();

                            icaoStation.add(idFrom);

                            drawRunwayWind(windComponentList, a, b, indexLine, indexWind);
                        }
                    }
                    // Incremented for every accepted runway, including those without a wind box,
                    // to stay aligned with mAllLines.
                    indexLine++;
                }
            }

            // Draw the wind with actual selection
            if (wind != null) {
                // The reported wind and its arrow are drawn last, at the top, over any runway
                // beneath them.
                drawWind(wind, mWindTop);
            }
            // The arrows are anchored at padding + widthView + margin, which leaves one padding
            // width between them and the bitmap's right edge.
            drawMagneticVariation(magneticVariation, mPaddingView + widthView + mMarginView, mMagneticVariationTop);

            //Transform the bitmap to a drawable
            mMap = new BitmapDrawable(mContext.getResources(), offScreenBitmap);
            mMap.draw(mCanvas);
            // Marks that mMap now holds a completed render.
            valid = true;
        }
    }

    /**
     * Format the wind speed in the unit preference get in settings
     *
     * @param measurementUnitDefault
     * @param windSpeed
     *
     * @return
     */
    public String processWindSpeed(String measurementUnitDefault, Integer windSpeed, boolean unitShort) {
        // Formats a speed in the preferred unit. Each path converts to knots first and converts
        // out again in the final switch, so the result is rounded to whole units only once, at the
        // end.
        double windKt;

        String unit = "";

        // Process the wind speed using the original speed
        if (mSharedPref.getBoolean("original_stations_unit", false)) {
            // With the original-unit preference on, the output unit follows the report's own unit:
            // MPS, MPH and KMH make a round trip through knots, KT is used as it is, and any other
            // unit leaves the code empty. With the preference off, the speed goes to knots and the
            // unit comes from the wind_unit preference, defaulting to knots.
            windKt = windSpeed;
            switch (measurementUnitDefault) {
                case "MPS":
                    unit = "1";
                    windKt = wu.convertToKnots(measurementUnitDefault, windSpeed);
                    break;
                case "MPH":
                    unit = "3";
                    windKt = wu.convertToKnots(measurementUnitDefault, windSpeed);
                    break;
                case "KMH":
                    unit = "2";
                    windKt = wu.convertToKnots(measurementUnitDefault, windSpeed);
                    break;
                case "KT":
                    unit = "0";
                    break;
            }
        } else {

            // Convert the wind speed to Kt (Knots)
            windKt = wu.convertToKnots(measurementUnitDefault, windSpeed);

            // Read the user preference
            unit = mSharedPref.getString("wind_unit", "0");
        }

        // Codes 0 to 3 mean knots, m/s, km/h and mph; only knots has a long and a short label, and
        // an unknown code returns the empty string.
        switch (unit) {
            case "0":
                // Convert the speed to Knots
                if (unitShort) {
                    return format0digits(windKt) + " " + mContext.getString(R.string.unitKt);
                } else {
                    return format0digits(windKt) + " " + mContext.getString(R.string.unitKnots);
                }
            case "1":
                // Convert the speed to m/s
                return format0digits(wu.convertKnotsToMPS(windKt)) + " m/s";
            case "2":
                // Convert the speed to km/h
                return format0digits(wu.convertKnotsToKmH(windKt)) + " km/h";
            case "3":
                // Convert the speed to mph
                return format0digits(wu.convertKnotsToMPH(windKt)) + " mph";
        }
        return "";
    }

    /**
     * Round the number to the nearest whole number.
     */
    public static long format0digits(double num) {
        // Math.round rounds halves upward, so 12.5 gives 13 and -2.5 gives -2.
        return Math.round(num);
    }
}
