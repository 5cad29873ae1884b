/*
 * Draws a meteogram into a bitmap from a list of forecasts. The bitmap has a label column on the
 * left, then one column per forecast. Its rows hold temperature, dew point, a wind arrow, wind
 * speed and gusts, a wind graph, weather and cloud icons, visibility with a flight-rule color bar,
 * the hour, and a date row. The constructor fixes the theme, the row positions from display
 * density and the column width from screen width. generateMeteogram stores timezone, DST and
 * location, computes sunrise and sunset strings, then draws background, night shading, grid,
 * labels, per-column data and date separators in that order onto one canvas. The result is kept as
 * a Drawable for getMeteogram; unit and time-format preferences are read again at each draw.
 */
package com.evsavio.android.aeroweather.processing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.meteogram.Flightrules;
import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.meteogram.MosCloud;
import com.evsavio.android.aeroweather.processing.utils.WeatherUnits;
import com.evsavio.android.aeroweather.utils.sunrisesunset.SunriseSunsetCalculator;
import com.evsavio.android.aeroweather.utils.sunrisesunset.dto.Location;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each instance keeps its paints and layout for one context; each generateMeteogram call replaces
 * the stored drawable.
 */
public class MeteogramProcessing {
    private static final String TAG = "Meteogram";
    private static final boolean DEBUG = false;

    // Maximum number of columns in the forecast.
    private static final int MAX_COLUMNS = 24;
    /**
     * Text sizes in dp; the constructor turns them into pixels with the display density.
     */
    private static final int TEXT_SIZE_DP = 11;
    private static final int TEXT_SIZESMALL_DP = 9;

    /**
     * Total bitmap height in dp; the lowest horizontal rule at 206.66 dp lies just inside it.
     */
    private static final int HEIGHT_DP = 207;

    private final Context mContext;
    private final SharedPreferences mSharedPref;
    private final boolean mIsDarkTheme;

    private Paint mTextPaint;
    private Paint mTextPaintSmall;
    private Paint mTextPaintCenter;
    private Paint mTextPaintBrown;
    private Paint mTextPaintRed;
    private Paint mTextPaintGreen;

    private Paint mPathPaint;
    private Paint mPathPaintRed;
    private Paint mPathPaintBrown;

    private Paint mLabelPaint;
    private Paint mLinePaint;
    private Paint mDashedLinePaint;

    private Paint mBgNight;
    private Paint mBgDay;

    /**
     * The constructor overwrites this with screen width divided by 25 (24 data columns plus the
     * label column).
     */
    private float mColumnWidth = 40.0f;
    /**
     * Passed to drawForecastDetails as its height, where it sets the flight-rule bar height to
     * height/6 dp, about 6.67 dp for 40.
     */
    private float mRowHeight = 40.0f;
    /**
     * Y positions in pixels, all scaled by mS: mLinesTop holds the horizontal rules, mLabelTop the
     * row labels and mContentTop the baselines of each content row (temperature, dew point, arrow,
     * speed, gusts, graph base, icons, visibility, flight bar, hour, date).
     */
    float[] mLinesTop;
    float[] mLabelTop;
    float[] mContentTop;

    /**
     * Horizontal shift added to column positions; drawVerticalLines uses the literal 2 for the
     * same shift.
     */
    private float mOffsetX = 2.0f;

    boolean mIsTwoPane;

    private float mLatitude;
    private float mLongitude;
    /**
     * Compared as text against zero-padded "HH:MM" samples in drawForecastLight, so they must use
     * the same padded format for text order to match time order; empty until setSunriseSunset
     * runs.
     */
    private String mSunrise = "";
    private String mSunset = "";

    private final int mTextSizePx, mTextSizeSmallPx;
    private final float mScale;
    private Drawable mMeteogramDrawable;

    private final WeatherUnits wu;

    /**
     * Pixels per dp; every layout constant is multiplied by it so positions stay the same size in
     * dp across densities.
     */
    private float mS = 1;
    DecimalFormat mDF0;
    DecimalFormat mDF1;
    /**
     * Set by generateMeteogram and passed to TimeProcessing whenever a UTC time is shown in local
     * time.
     */
    private float mTimezone;
    private int mDST;

    /**
     * mIsTwoPane must be set before getScreenSize, mS before the position arrays, and the theme
     * before initializePaints, which is why the steps run in this order.
     */
    public MeteogramProcessing(Context context, boolean isTwoPane) {
        mContext = context;
        mIsTwoPane = isTwoPane;

        // Density factor, e.g. 2.75 on a display with density 2.75.
        mS = dpToPx(1);

        mLinesTop = new float[]{0.33f * mS, 23.33f * mS, 133.33f * mS, 146.66f * mS, 160.0f * mS, 176.66f * mS, 183.33f * mS, 206.66f * mS};
        mLabelTop = new float[]{13.33f * mS, 80.0f * mS, 134.66f * mS, 147.33f * mS, 168.33f * mS, 193.33f * mS};
        mContentTop = new float[]{10.66f * mS, 20.66f * mS, 30.0f * mS, 43.33f * mS, 56.66f * mS, 133.33f * mS, 133.33f * mS, 144.0f * mS, 157.33f * mS, 171.33f * mS, 172.66f * mS, 193.33f * mS, 203.33f * mS};
        mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // The theme is read only here, so a theme change takes effect only in a new instance.
        mIsDarkTheme = "dark".equals(mSharedPref.getString("theme", "light"));

        mScale = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 11 dp at density 2.75 is 30.25 px, which becomes 30.
        mTextSizePx = (int)(TEXT_SIZE_DP*mScale);
        mTextSizeSmallPx = (int)(TEXT_SIZESMALL_DP*mScale);

        // Integer division gives whole-pixel columns: a 1080 px screen gives 1080/25 = 43 px, so 5
        // px stay unused on the right.
        mColumnWidth = getScreenSize().x/(MAX_COLUMNS+1);

        wu = new WeatherUnits(context);

        initializePaints();
        initializeDecimalFormats();
    }

    /**
     * Converts density-independent pixels to device pixels with the current display metrics.
     */
    private float dpToPx(int dp) {
        Resources r = mContext.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Line paint whose stroke alternates 5 px drawn and 2 px gap.
     */
    private Paint createDashedLinePaint(int color) {
        Paint linePaint = createLinePaint(color);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5f, 2f}, 0f);
        linePaint.setPathEffect(dashPathEffect);
        return linePaint;
    }

    /**
     * Unfilled 2 px stroke, used for the grid, wind graphs and the wind arrow bitmap.
     */
    private Paint createLinePaint(int color) {
        Paint thickLinePaint = new Paint();
        thickLinePaint.setColor(color);
        thickLinePaint.setStyle(Paint.Style.STROKE);
        thickLinePaint.setStrokeWidth(2f);
        return thickLinePaint;
    }

    /**
     * Centered alignment means every x passed with this paint is the middle of a column.
     */
    private Paint createTextPaint(int color) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        textPaint.setTextSize(mTextSizePx);
        textPaint.setTextAlign(Paint.Align.CENTER);
        return textPaint;
    }

    /**
     * Fills the whole canvas first; every later layer draws over it.
     */
    private void drawBackground(Canvas canvas) {
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(mIsDarkTheme?Color.rgb(50, 50, 50):Color.WHITE);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
    }

    /**
     * Both graphs share one vertical scale taken from the largest wind speed or gust. The columns
     * fill the two paths, which are stroked only after all columns so the lines lie over the
     * icons.
     */
    private void drawForecastData(Canvas canvas, List<Forecast> forecasts, int widthView, int heightView) {

        Path windspeedPath = new Path();
        Path windgustsPath = new Path();
        List<Path> windgustsRows = new ArrayList<>();

        // extract the max value of wind speed and gusts from forecast
        double maxWindspeed = 0.0;
        // Starting from 0 means negative values never raise the scale.
        for (Forecast forecast : forecasts) {
            if (forecast.getWindSpeed() > maxWindspeed)
                maxWindspeed = forecast.getWindSpeed();
        }
        for (Forecast forecast : forecasts) {
            if (forecast.getWindGusts() > maxWindspeed)
                maxWindspeed = forecast.getWindGusts();
        }

        // Column i is centered at mOffsetX + (i+1)*w + w/2; the +1 skips the label column. With w
        // = 43 and i = 0 that gives 2 + 43 + 21.5 = 66.5.
        for (int i=0; i<forecasts.size(); i++) {
            Forecast forecast = forecasts.get(i);
            drawForecastDetails(canvas, forecast, mOffsetX+(i+1)*mColumnWidth+mColumnWidth/2, mRowHeight, mColumnWidth, widthView, windspeedPath, windgustsRows, maxWindspeed);
        }

        if (!windspeedPath.isEmpty()) {
            drawLines(canvas, windspeedPath, mPathPaintBrown);
        }

        // Each gust run is stroked as its own path, so columns without gusts leave a gap instead
        // of being bridged.
        for (int i=0; i<windgustsRows.size(); i++) {
            if (!windgustsRows.get(i).isEmpty()) {
                drawLines(canvas, windgustsRows.get(i), mPathPaintRed);
            }
        }

    }

    /**
     * Walks the columns tracking j (day of month of the current run), cStart (column where that
     * run began) and c (columns passed so far). It draws a separator where the day changes and
     * centers the previous day's date under runs of at least 3 columns.
     */
    private void drawForecastDate(Canvas canvas, List<Forecast> forecasts, int widthView, int heightView) {
        String strDate = "";
        int c = 0;
        int cStart = 0;
        int j = -1;

        for (int i = 0; i < forecasts.size(); i++)
        {
            Date currentTime = forecasts.get(i).timeStamp;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentTime);
            // The instant set above is kept; only the calendar fields are recomputed in UTC.
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

            // if preferences says local time, then convert all time values
            if (mSharedPref.getBoolean("local_times_format", true)) {
                calendar = TimeProcessing.converUTCToLT(calendar, mTimezone, mDST);
            }

            // The first column starts a run and gets a separator at its left edge, x = mOffsetX +
            // w.
            if (i == 0)
            {
                j = calendar.get(Calendar.DAY_OF_MONTH);
                float x = mOffsetX + mColumnWidth;
                canvas.drawLine(x, 0, x, mLinesTop[7], mLinePaint);
                cStart=0;
                c=1;
            }
            else
            {
                // Length of the run before this column is counted.
                int bval = c-cStart;

                // The last column always takes the else branch, so the final run is closed even
                // when the day does not change.
                if ((j == calendar.get(Calendar.DAY_OF_MONTH) && i != forecasts.size() - 1))
                {
                    c++;
                }
                else
                {
                    // label the finished day with the date of the previous column
                    if(bval>=3)
                    {
                        // Centered over the run: if columns 0 to 4 form one day, then at column 5
                        // bval = 5 and x = (5-2)*w + 2 + w/2, the center of column 2. strDate
                        // still holds column 4's date here.
                        canvas.drawText(strDate, (c-bval/2)*mColumnWidth+mOffsetX+mColumnWidth/2, mContentTop[12], mTextPaintCenter);
                    }

                    // Left edge of the current column, e.g. 6w+2 for column 5.
                    float x = c*mColumnWidth+mOffsetX+mColumnWidth;

                    // At the last column, a day change first gets a separator at its left edge,
                    // then x moves to its right edge minus 1 px to close the grid.
                    if(i==forecasts.size()-1) {
                        if (j != calendar.get(Calendar.DAY_OF_MONTH))
                            canvas.drawLine(x, 0, x, mLinesTop[7], mLinePaint);
                        x += mColumnWidth-1;
                    }

                    canvas.drawLine(x, 0, x, mLinesTop[7], mLinePaint);
                    j = calendar.get(Calendar.DAY_OF_MONTH);
                    cStart = c;
                    c++;
                }
            }

            // Built after the checks above, so when a change is found it still holds the date of
            // the previous column, formatted as "dd.MM.".
            strDate = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "."+String.format("%02d", (calendar.get(Calendar.MONTH)+1))+".";
        }
    }

    /**
     * Draws one column at xCenter and extends the shared wind-speed path and the gust path list,
     * which the caller strokes after the last column.
     */
    private void drawForecastDetails(Canvas canvas, Forecast forecast, float xCenter, float height, float width, int widthView, Path pathWindspeed, List<Path> pathsWindgusts, double maxWindspeed) {

        // Icon size: 11.66 dp, or the column width minus 2 dp if that is smaller.
        float pixel = Math.min(11.66f*mS, mColumnWidth-2*mS);

        if(forecast.getTemp()!=null) {
            // Hue from the Celsius value before unit conversion, clamped to 0..200: 0 °C gives 200
            // (blue), 10 °C gives 150 (green), 40 °C or more gives 0 (red).
            float hue = 200.0f - (forecast.getTemp().floatValue()*5.0f);
            if (hue < 0) {
                hue = 0;
            }
            if (hue > 200f) {
                hue = 200f;
            }

            // The shared green paint is recolored for each column just before drawing.
            mTextPaintGreen.setColor(Color.HSVToColor(new float[]{hue, 1, 0.6f}));
            canvas.drawText(mDF0.format(convertTemperature(forecast.getTemp())), xCenter, mContentTop[0], mTextPaintGreen);
        }

        if(forecast.getDewPoint()!=null)
            canvas.drawText(mDF0.format(convertTemperature(forecast.getDewPoint())), xCenter, mContentTop[1], mTextPaint);

        // The arrow image is decoded and scaled to 10 x 3.33 dp for each column, then inverted on
        // dark theme.
        if(forecast.getWindSpeed()>0)
        {
            int id = getResourceId( "arrow_right", "drawable");
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),id);
            bmp = Bitmap.createScaledBitmap(bmp, (int)(mS*10.0f), (int)(mS*3.33f), true);

            if(mIsDarkTheme) {
                bmp = invertBitmap(bmp);
            }

            int bWidth = bmp.getWidth();
            int bHeight = bmp.getHeight();

            float left = xCenter-bWidth/2.0f;
            float top = mContentTop[2]-bHeight/2.0f;

            float dx = left;
            float dy = top;

            canvas.save();
            // Rotates clockwise by direction plus 90 degrees around the arrow center; for a
            // right-pointing image, direction 0 gives an arrow pointing down. restore undoes the
            // rotation for later drawing.
            canvas.rotate((float)(forecast.getWindDir()+90), xCenter, mContentTop[2]);
            canvas.drawBitmap(bmp, dx, dy, mPathPaint);
            canvas.restore();
        }

        if(forecast.getWindSpeed()>0)
            canvas.drawText(mDF0.format(convertWindspeed(forecast.getWindSpeed())), xCenter, mContentTop[3], mTextPaintBrown);

        if(forecast.getWindGusts()>0)
            canvas.drawText(mDF0.format(convertWindspeed(forecast.getWindGusts())), xCenter, mContentTop[4], mTextPaintRed);

        // Graph height above the base row mContentTop[6]: the maximum maps to 66.66 dp, so with
        // max 20 and speed 10 the point is 33.33 dp up; a zero maximum keeps the line on the base.
        float speedY = (float) (mContentTop[6] - (maxWindspeed > 0 ? forecast.getWindSpeed() * (66.66f*mS/maxWindspeed) : 0));
        // The first column starts the line and later columns extend it, since the path object is
        // shared across calls.
        if (pathWindspeed.isEmpty()) {
            pathWindspeed.moveTo(xCenter, speedY);
        } else {
            pathWindspeed.lineTo(xCenter, speedY);
        }

        // Makes sure a current gust path exists on the first call.
        if(pathsWindgusts.size()==0) {
            pathsWindgusts.add(new Path());
        }

        float gustsY = (float) (mContentTop[6] - (forecast.getWindGusts() * (66.66f*mS/maxWindspeed)));
        int currentPathIndex = pathsWindgusts.size() - 1;

        // A positive gust extends the current run. A zero or negative gust closes a non-empty run
        // by adding an empty path, so the next gust starts with moveTo. Repeated gaps add no extra
        // paths because the new path stays empty.
        if(forecast.getWindGusts() > 0) {
            if (pathsWindgusts.get(currentPathIndex).isEmpty()) {
                pathsWindgusts.get(currentPathIndex).moveTo(xCenter, gustsY);
            } else {
                pathsWindgusts.get(currentPathIndex).lineTo(xCenter, gustsY);
            }
        } else {
            // Start a new path for gusts after a gap
            if (!pathsWindgusts.get(currentPathIndex).isEmpty()) {
                pathsWindgusts.add(new Path());
            }
        }

        // Weather code 4 or higher picks drawable "ww_" plus the code padded to two digits, e.g. 5
        // becomes "ww_05". Lower codes draw no icon.
        if(forecast.getWwCode()>=4) {

            String s = "";
            s = "ww_"+new DecimalFormat("00").format(forecast.getWwCode());

            int id = getResourceId( s, "drawable");

            if(id !=- 1) {
                Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),id);

                if (bmp != null) {
                    bmp = Bitmap.createScaledBitmap(bmp,(int)pixel, (int)pixel, true);

                    if(mIsDarkTheme) {
                        bmp = invertBitmap(bmp);
                    }

                    // Icon centered in the column, with its top 10 dp above the row baseline.
                    float dx = xCenter - (int)pixel/2;
                    float dy = mContentTop[7]-10.0f*mS;
                    canvas.drawBitmap(bmp, dx, dy, null);
                } else {
                    Log.e("ImageDrawer", "Bitmap could not be decoded.");
                }
            } else {
                 Log.e("ImageDrawer", "Resource "+ "ww_" +new DecimalFormat("00").format(forecast.getWwCode()) + "not found.");
            }

        }

        // The code "??" counts as no cloud, and then no cloud icon is drawn; otherwise the icon
        // name is "clouds_" plus the lowercase three-letter code.
        String cloudcode = forecast.getClouds().getCode().equals("??") ? "" : forecast.getClouds().getCode();
        String cloud3code = forecast.getClouds().getThreeLetterCode();

        if(!cloudcode.equals("")) {
            String cloudName = "clouds_"+ cloud3code.toLowerCase();
            int id = getResourceId(cloudName, "drawable");

            if(id !=- 1) {
                Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),id);

                if (bmp != null) {
                    bmp = Bitmap.createScaledBitmap(bmp,(int)pixel, (int)pixel, true);

                    if(mIsDarkTheme) {
                        bmp = invertBitmap(bmp);
                    }

                    float dx = xCenter - (int)pixel/2;
                    int dy = (int) (mContentTop[8]-10.0f*mS);
                    canvas.drawBitmap(bmp, dx, dy, null);
                } else {
                    Log.e("ImageDrawer", "Bitmap could not be decoded.");
                }
            } else {
                Log.e("ImageDrawer", "Resource not found.");
            }

        }

        // A negative visibility skips both the visibility text and the flight-rule bar.
        double visibilityMeters = forecast.getVisibility();
        double visibilityCalc = 0.0;
        double ceilingMeters = 0;
        if(visibilityMeters>=0) {
            String units = mSharedPref.getString("visibility_unit", "0");
            // "0" gives statute miles; "1" and "2" give kilometres. Any other value leaves 0,
            // printed as "0".
            switch(units){
                case "0":   // SM
                    visibilityCalc = wu.convertMeterToMiles(visibilityMeters);
                    break;
                case "1":   // km
                case "2":
                    visibilityCalc = wu.convertMeterToKilometer(visibilityMeters);
                default:
                    break;
            }


            // Below 10 km the value is printed with at most one decimal, e.g. 8000 m in km as "8";
            // from 10 km up the infinity sign is shown.
            if(visibilityMeters<10000.0) {
                canvas.drawText(mDF1.format(visibilityCalc), xCenter, mContentTop[9], mTextPaintSmall);
            } else {
                canvas.drawText("\u221E", xCenter, mContentTop[9], mTextPaintSmall);
            }

            ceilingMeters = forecast.getCeiling();
            String cloud3letter = forecast.getClouds().getThreeLetterCode();
            // Draw Flight Rules Color Code
            Paint rectPaint = new Paint();
            rectPaint.setStrokeWidth(0);
            // Green is used unless all inputs for a flight-rule category are present below.
            rectPaint.setColor(Color.rgb(39,174,96));    //Green

            // Check if cloud info is available or reported as unknown.
            if (visibilityMeters > -1 && ceilingMeters > -1 && forecast.getClouds() != MosCloud.UNKNOWN) {

                String flightrule_format = mSharedPref.getString("flightrule_format", "1");
                String flightrule_format_text = "";
                if(flightrule_format.equals("1")) {
                    flightrule_format_text = "noaa";
                } else {
                    flightrule_format_text = "icao";
                }

                // Converts metres to statute miles and feet for the rule lookup, e.g. 5000 m is
                // about 3.1 SM and a 300 m ceiling about 984 ft.
                Flightrules fr = new Flightrules(visibilityMeters * 0.00062137119, ceilingMeters * 3.28083990, cloud3letter);

                // Preference "1" selects the NOAA category colors; any other value selects ICAO.
                if(flightrule_format_text.equals("icao")) {
                    fr.getIcao().getKey();
                    rectPaint.setColor(fr.getIcao().getColor());
                } else {
                    fr.getNoaa().getKey();
                    rectPaint.setColor(fr.getNoaa().getColor());
                }
            }

            // Draw Rect
            float x1 = xCenter - width / 2;
            float x2 = xCenter + width / 2;
            float y1 = mContentTop[10] + (3.66f*mS);
            float y2 = y1 + height/6.0f*mS;
            canvas.drawRect(x1, y1, x2, y2, rectPaint);
        }

        Date currentTime = forecast.timeStamp;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.setTimeZone(TimeZone.getTimeZone("utc"));
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH");
        // The formatter works in UTC, so the hour shown is the UTC hour of whatever instant the
        // calendar holds after the optional conversion.
        timeFormat.setTimeZone(TimeZone.getTimeZone("utc"));

        // if preferences says local time, then convert all time values
        if (mSharedPref.getBoolean("local_times_format", true)) {
            calendar = TimeProcessing.converUTCToLT(calendar, mTimezone, mDST);
        }

        canvas.drawText(timeFormat.format(calendar.getTime()), xCenter, mContentTop[11], mTextPaint);
    }

    /**
     * Draws the left label column: unit and time labels rotated to read upward, and fog and cloud
     * icons as the labels of those rows.
     */
    private void drawForecastLabels(Canvas canvas) {
        float xCenter = mColumnWidth/2;
        float pixel = Math.min(11.66f*mS, mColumnWidth-2*mS);

        // Meteogram row labels
        String label = getTemperatureUnit();
        // The 10 offset is raw pixels, not dp.
        drawRotatedLabel(canvas, label, xCenter+10, mLabelTop[0]);

        label = getWindspeedUnit(true);
        drawRotatedLabel(canvas, label, xCenter+10, mLabelTop[1]);

        int id = getResourceId( "fog", "drawable");
        if(id !=- 1) {

            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),id);
            bmp = Bitmap.createScaledBitmap(bmp,
                    (int)pixel, (int)pixel, true);

            if(mIsDarkTheme) {
                bmp = invertBitmap(bmp);
            }
            canvas.drawBitmap(bmp, xCenter-pixel/2, mLabelTop[2], null);
        } else {
            Log.e("ImageDrawer", "Resource  not found.");
        }


        id = getResourceId( "cloud", "drawable");
        if(id !=- 1) {
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),id);
            bmp = Bitmap.createScaledBitmap(bmp,(int)pixel, (int)pixel, true);

            if(mIsDarkTheme) {
                bmp = invertBitmap(bmp);
            }
            canvas.drawBitmap(bmp, xCenter-pixel/2, mLabelTop[3], null);
        } else {
            Log.e("ImageDrawer", "Resource not found.");
        }

        label = getVisibikityUnit();
        drawRotatedLabel(canvas, label, xCenter+10, mLabelTop[4]);

        label = getTimeLabel();
        drawRotatedLabel(canvas, label, xCenter+10, mLabelTop[5]);
    }

    /**
     * Shades with the night paint the parts of each column whose sample times are not after
     * sunrise and up to sunset. The pixel-to-minute step comes from the first two timestamps, so
     * fewer than two forecasts draw nothing.
     */
    private void drawForecastLight(Canvas canvas, List<Forecast> forecast, float maxHeight) {
        if(forecast==null || forecast.size()<2)
            return;

        double minutesPerPixel;
        // Minutes per pixel, e.g. a 60-minute step in 43 px columns gives about 1.395.
        minutesPerPixel = ((double)(forecast.get(1).timeStamp.getTime() - forecast.get(0).timeStamp.getTime()) / 60000)/mColumnWidth;

        Calendar calendar = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("UTC");
        boolean localTimes = mSharedPref.getBoolean("local_times_format", true);

        for (int i=0; i<forecast.size(); i++) {
            Date currentTime = forecast.get(i).timeStamp;

            calendar.setTime(currentTime);
            calendar.setTimeZone(tz);

            // if preferences says local time, then convert all time values
            if (localTimes) {
                calendar = TimeProcessing.converUTCToLT(calendar, mTimezone, mDST);
            }

            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            float startDay = -1;
            float endDay = -1;

            // Each pixel j of the column gets a clock time from the column hour plus
            // j*minutesPerPixel minutes, compared as "HH:MM" text with mSunrise and mSunset.
            for (int j=0;j<mColumnWidth;j++) {

                int m = (int)(j*minutesPerPixel)%60;
                int h = (int)(j*minutesPerPixel)/60;

                String sample = String.format(Locale.getDefault(), "%02d:%02d", hour + h, m);

                if(sample.compareTo(mSunrise)>0 && sample.compareTo(mSunset)<=0) {
                    // A daylight pixel ends any open night run, which is drawn at once.
                    if(startDay!=-1)
                    {
                        canvas.drawRect(startDay, 0, endDay, maxHeight, mBgNight);
                        startDay = -1;  //reset
                        endDay = -1;  //reset
                    }

                } else {
                    // Night pixels grow the run; x = (i+1)*w + j, without mOffsetX.
                    if(startDay==-1)
                        startDay = i*mColumnWidth+mColumnWidth+j;

                    endDay = i*mColumnWidth+mColumnWidth+j+1;
                }
            }// End Day loop

            // Flushes a night run that reaches the end of the column.
            if(startDay!=-1)
            {
                canvas.drawRect(startDay, 0, endDay, maxHeight, mBgNight);
            }

        }
    }

    /**
     * One full-width rule for each entry in mLinesTop.
     */
    private void drawHorizontalLines(Canvas canvas, float width) {
        for (int i=0; i<mLinesTop.length; i++) {
            canvas.drawLine(mOffsetX, mLinesTop[i], mOffsetX+width, mLinesTop[i], mLinePaint);
        }
    }

    private void drawLines(Canvas canvas, Path pathWindspeed, Paint pathpaint) {
        canvas.drawPath(pathWindspeed, pathpaint);
    }

    private void drawRotatedLabel(Canvas canvas, String text, float x, float y) {
        canvas.save();
        canvas.rotate(-90, x, y);
        canvas.drawText(text, x, y, mLabelPaint);
        canvas.restore();
    }

    /**
     * One solid line at x = 0, then dashed lines at the left edge of each of cols+1 columns, the
     * last one closing the final data column. They stop 30 px above height.
     */
    private void drawVerticalLines(Canvas canvas, float height, int cols) {
        canvas.drawLine(0, 0, 0, height, mLinePaint);
        for (int i=0; i<cols+1; i++) {
            canvas.drawLine(2+i*mColumnWidth+mColumnWidth, 0, 2+i*mColumnWidth+mColumnWidth, height-30, mDashedLinePaint);
        }
    }

    /**
     * Looks up a resource by name and type in the app package; an exception is logged and returns
     * -1.
     */
    private int getResourceId(String variableName, String resourcename) {
        try {
            return mContext.getResources().getIdentifier(variableName, resourcename, mContext.getPackageName());
        } catch (Exception e) {
            Log.e("Meteogram", e.getMessage());
            return -1;
        }
    }

    /**
     * Usable width in pixels: screen width in dp, minus 405 dp for the second pane in two-pane
     * mode.
     */
    private Point getScreenSize() {
        Resources r = mContext.getResources();
        r.getDisplayMetrics();
        int w = r.getConfiguration().screenWidthDp;
        int h = r.getConfiguration().screenHeightDp;

        if(mIsTwoPane) {
            w -= 405;
        }

        w = (int) dpToPx(w);
        h = (int) dpToPx(h);
        return new Point(w, h);
    }

    /**
     * "#" prints whole numbers and "#.#" at most one decimal. HALF_UP rounds halves away from
     * zero, so 2.5 gives "3" and -2.5 gives "-3".
     */
    private void initializeDecimalFormats() {
        mDF0 = new DecimalFormat("#");
        mDF0.setRoundingMode(RoundingMode.HALF_UP);
        mDF1 = new DecimalFormat("#.#");
        mDF1.setRoundingMode(RoundingMode.HALF_UP);
    }

    private void initializePaints() {
        mTextPaint = createTextPaint(mIsDarkTheme?Color.WHITE:Color.BLACK);
        mTextPaintSmall = createTextPaint(mIsDarkTheme?Color.WHITE:Color.BLACK);
        mTextPaintSmall.setTextSize(mTextSizeSmallPx);
        mTextPaintCenter = createTextPaint(mIsDarkTheme?Color.WHITE:Color.BLACK);
        mTextPaintCenter.setTextAlign(Paint.Align.CENTER);
        mTextPaintGreen = createTextPaint(Color.rgb(39,174,96));  //Green
        mTextPaintRed = createTextPaint(Color.rgb(231,76,60));    //Red
        mTextPaintBrown = createTextPaint(mIsDarkTheme?Color.rgb(205,133,63):Color.rgb(0,0,0));  //Brown or Black :-)
        mPathPaint = createLinePaint(mIsDarkTheme?Color.WHITE:Color.BLACK);
        mPathPaintRed = createLinePaint(Color.rgb(231,76,60));  //Red
        mPathPaintBrown = createLinePaint(mIsDarkTheme?Color.rgb(205,133,63):Color.rgb(0,0,0));
        mLabelPaint = createTextPaint(mIsDarkTheme?Color.LTGRAY:Color.DKGRAY);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setFakeBoldText(true);
        mLinePaint = createLinePaint(Color.rgb(128,128,128));
        mDashedLinePaint = createDashedLinePaint(Color.LTGRAY);
        mBgNight = new Paint();
        // Night shading is black on the dark theme and light gray on the white background of the
        // light theme.
        mBgNight.setColor(mIsDarkTheme?Color.rgb(0,0,0):Color.rgb(240,240,240));
        mBgDay = new Paint();
        mBgDay.setColor(Color.rgb(240,240,240));
    }

    /**
     * Returns a mutable ARGB_8888 copy with each color channel replaced by 255 minus its value and
     * alpha unchanged; e.g. 0xFF202020 becomes 0xFFDFDFDF. The source bitmap is not changed.
     */
    public static Bitmap invertBitmap(Bitmap src) {

        Bitmap bmp = src.copy(Bitmap.Config.ARGB_8888, true);
        int A, R, G, B;
        int pixelColor;
        int height = bmp.getHeight();
        int width = bmp.getWidth();

        int[] pixels = new int[width * height];

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {

                pixelColor = pixels[x + y * width];
                A = Color.alpha(pixelColor);
                R = 255 - Color.red(pixelColor);
                G = 255 - Color.green(pixelColor);
                B = 255 - Color.blue(pixelColor);

                pixels[x + y * width] = Color.argb(A, R, G, B);
            }
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmp;
    }

    /**
     * Input is Celsius. "0" and "2" keep it, "1" and "3" give Fahrenheit, matching
     * getTemperatureUnit; any other setting returns -999.
     */
    public double convertTemperature(double temperature) {
        String units = mSharedPref.getString("temperature_unit", "0");
        double degree = -999;

        switch(units){
            case "0":
                degree = temperature;
                break;
            case "1":
                degree = wu.convertCelsiusToFahrenheit(temperature);
                break;
            case "2":
                degree = temperature;
                break;
            case "3":
                degree = wu.convertCelsiusToFahrenheit(temperature);
                break;
        }

        return degree;
    }

    /**
     * Input is knots, converted to the unit named by the "wind_unit" setting; an unknown setting
     * returns -999.
     */
    public double convertWindspeed(double windspeed) {
        String units = mSharedPref.getString("wind_unit", "0");
        double windvalue = -999;

        switch(units){
            case "0":   //Knots
                windvalue = windspeed;
                break;
            case "1":   //m/s
                windvalue = wu.convertKnotsToMPS(windspeed);
                break;
            case "2":   //Kilometer per hour
                windvalue = wu.convertKnotsToKmH(windspeed);
                break;
            case "3":   //Miles per hour
                windvalue = wu.convertKnotsToMPH(windspeed);
                break;
        }

        return windvalue;
    }

    /**
     * Stores location and time settings first, because setSunriseSunset and every time conversion
     * below read them. Then it draws the layers bottom to top onto a new bitmap and keeps the
     * result for getMeteogram.
     */
    public void generateMeteogram(List<Forecast> forecasts, float timezone, int dst, float latitude, float longitude) {
        mTimezone = timezone;
        mDST = dst;
        mLatitude = latitude;
        mLongitude = longitude;

        setSunriseSunset();

        // Label column plus 24 data columns plus 1 px for the closing line, e.g. 43*25+1 = 1076
        // px; this does not depend on the number of forecasts.
        int width  = ((int)mColumnWidth*(MAX_COLUMNS+1))+1;
        int height = (int)dpToPx(HEIGHT_DP);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawBackground(canvas);

        // Shading is drawn before the grid so the rules stay visible over it.
        drawForecastLight(canvas, forecasts, mLinesTop[5]);

        drawHorizontalLines(canvas, width);
        drawVerticalLines(canvas, mLinesTop[6], forecasts.size());
        drawForecastLabels(canvas);
        drawForecastData(canvas, forecasts, width, height);
        drawForecastDate(canvas, forecasts, width, height);


        mMeteogramDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
    }

    /**
     * Null until generateMeteogram has run once.
     */
    public Drawable getMeteogram() {
        return mMeteogramDrawable;
    }

    public String getTemperatureUnit() {
        String label = "--";
        switch (mSharedPref.getString("temperature_unit", "0")) {
            case "0":
            case "2":   // °C
                label = "\u00B0C";
                break;
            case "1":
            case "3":   // °F
                label = "\u00B0F";
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * "LT" unless the local-time setting is off, matching the conversion done in the drawing code.
     */
    public String getTimeLabel() {
        String label = "LT";

        if (!mSharedPref.getBoolean("local_times_format", true)) {
            label = "UTC";
        }
        return label;
    }

    /**
     * Empty string for a setting other than "0", "1" or "2".
     */
    public String getVisibikityUnit() {
        String label = "";
        String units = mSharedPref.getString("visibility_unit", "0");
        switch(units){
            case "0":   //SM
                label = mContext.getString(R.string.unitSM);
                break;
            case "1":   //km
            case "2":
                label = mContext.getString(R.string.unitKm);
        }
        return label;
    }

    /**
     * shortlabel changes only the knots label; the other units use fixed strings.
     */
    public String getWindspeedUnit(boolean shortlabel) {
        String label = "--";
        String units = mSharedPref.getString("wind_unit", "0");
        Resources r = mContext.getResources();

        switch (units) {
            case "0":   // Knots
                label =  shortlabel?r.getString(R.string.unitKt):r.getString(R.string.unitKnots);
                break;
            case "1":   // m/s
                label = " m/s";
                break;
            case "2":   // km/h
                label = "km/h";
                break;
            case "3":   // mp/h
                label = "mph";
                break;
        }
        return label;
    }

    /**
     * Computes today's sunrise and sunset at the stored location in UTC for the chosen twilight
     * kind: "2" nautical, "3" astronomical, "4" the 30 variant, and civil for "0", "1" or anything
     * else. The results are then turned into local "HH:MM" when local times are on, using
     * mTimezone and mDST, so those must be set first.
     */
    public void setSunriseSunset() {
        SunriseSunsetCalculator sunriseSunsetCalculator = new SunriseSunsetCalculator(new Location(mLatitude, mLongitude), TimeZone.getTimeZone("UTC"));

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        String twilight_format = sharedPref.getString("twilight_format", "0");
        switch (twilight_format) {
            case "0":
                mSunrise = sunriseSunsetCalculator.getCivilSunriseForDate(Calendar.getInstance());
                mSunset = sunriseSunsetCalculator.getCivilSunsetForDate(Calendar.getInstance());
                break;
            case "1":
                mSunrise = sunriseSunsetCalculator.getCivilSunriseForDate(Calendar.getInstance());
                mSunset = sunriseSunsetCalculator.getCivilSunsetForDate(Calendar.getInstance());
                break;
            case "2":
                mSunrise = sunriseSunsetCalculator.getNauticalSunriseForDate(Calendar.getInstance());
                mSunset = sunriseSunsetCalculator.getNauticalSunsetForDate(Calendar.getInstance());
                break;
            case "3":
                mSunrise = sunriseSunsetCalculator.getAstronomicalSunriseForDate(Calendar.getInstance());
                mSunset = sunriseSunsetCalculator.getAstronomicalSunsetForDate(Calendar.getInstance());
                break;
            case "4":
                mSunrise = sunriseSunsetCalculator.get30SunriseForDate(Calendar.getInstance());
                mSunset = sunriseSunsetCalculator.get30SunsetForDate(Calendar.getInstance());
                break;
            default:
                mSunrise = sunriseSunsetCalculator.getCivilSunriseForDate(Calendar.getInstance());
                mSunset = sunriseSunsetCalculator.getCivilSunsetForDate(Calendar.getInstance());
                break;
        }

        if (mSharedPref.getBoolean("local_times_format", true)) {
            mSunrise = TimeProcessing.convertUTCToLocaltimeForTodayHHMM(mSunrise, mTimezone, mDST);
            mSunset = TimeProcessing.convertUTCToLocaltimeForTodayHHMM(mSunset, mTimezone, mDST);
        }
    }

}
