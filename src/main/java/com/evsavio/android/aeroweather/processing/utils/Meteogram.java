package com.evsavio.android.aeroweather.processing.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.meteogram.MosCloud;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * This class represents a Meteogram, which is a graphical representation
 * of weather forecast data.
 * It provides methods to generate the meteogram based on the provided list of forecasts
 *
 */
public class Meteogram {
    private static final int MAX_HEIGHT_DP = 200;
    private static final int MARGIN_VIEW = 0;
    private static final int PADDING_VIEW = 40;
    private static final int EXTRA_PADDING_TOP = 50;
    private static final int TEXT_SIZE_DP = 12;
    private static final String TAG = "Meteogram";

    private final boolean mIsDarkTheme;
    private final Context mContext;
    private final float mScale;
    private final SharedPreferences mSharedPref;

    private int mMaxHeightPx;
    private int mMarginPx;
    private int mPaddingPx;
    private int mExtraPaddingTopPx;
    private int mTextSizePx;

    private Drawable mMeteogramDrawable;

    /**
     * Constructor for the Meteogram class.
     *
     * @param context The context of the application.
     */
    public Meteogram(Context context) {
        mContext = context;
        mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the exact stored value "dark" selects the dark background. A missing or any other
        // value gives white.
        String darkTheme = "dark";
        String theme = mSharedPref.getString("theme", "light");
        mIsDarkTheme = darkTheme.equals(theme);

        // Obtain the display density scale
        mScale = context.getResources().getDisplayMetrics().density;

        // Initialize layout dimensions
        initializeDimensions();
    }

    /**
     * Initializes the dimensions of the meteogram.
     */
    private void initializeDimensions() {
        // The dp constants are converted to pixels with truncation. At density 2.0, 200 dp becomes
        // 400 px. At density 1.5, 12 dp text becomes 18 px.
        mMaxHeightPx = (int) (MAX_HEIGHT_DP * mScale);
        mMarginPx = (int) (MARGIN_VIEW * mScale);
        mPaddingPx = (int) (PADDING_VIEW * mScale);
        mExtraPaddingTopPx = (int) (EXTRA_PADDING_TOP * mScale);
        mTextSizePx = (int) (TEXT_SIZE_DP * mScale);
    }

    /**
     * Generates the meteogram based on the provided list of forecasts.
     *
     * @param forecasts The list of forecasts to be displayed in the meteogram.
     */
    public void generateMeteogram(List<Forecast> forecasts) {
        Point screenSize = getScreenSize();
        // Both sides of the margins and padding are subtracted here and added back below, so the
        // bitmap is exactly as wide as the screen.
        int desiredWidth = screenSize.x - 2 * (mMarginPx + mPaddingPx);
        int desiredHeight = mMaxHeightPx - 2 * mPaddingPx + mExtraPaddingTopPx;

        int totalWidth = desiredWidth + 2 * (mMarginPx + mPaddingPx);
        // At density 1.0: desiredHeight = 200 - 80 + 50 = 170, and totalHeight = 170 + 80 + 50 =
        // 300 px. The rows are drawn at fixed pixel positions down to the separator at y = 370, so
        // the bitmap is never less than 375 px tall.
        int totalHeight = Math.max(desiredHeight + 2 * mPaddingPx + mExtraPaddingTopPx, 375);

        Bitmap meteogramBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(meteogramBitmap);

        // The background must be drawn first, or it would paint over the labels and values drawn
        // after it.
        drawBackground(canvas);
        drawRowLabels(canvas);
        drawForecastData(canvas, forecasts, desiredWidth, desiredHeight);

        // Each call replaces the previous drawable. Until the first call, getMeteogram returns
        // null.
        mMeteogramDrawable = new BitmapDrawable(mContext.getResources(), meteogramBitmap);
    }

    /**
     * Retrieves the screen size using the WindowManager service.
     *
     * @return The screen size as a Point object.
     */
    private Point getScreenSize() {
        // Get the dimensions of the screen
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;
    }

    /**
     * Draws the background of the meteogram canvas.
     *
     * @param canvas The canvas to be drawn on.
     */
    private void drawBackground(Canvas canvas) {
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(mIsDarkTheme ? Color.BLACK : Color.WHITE);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
    }

    /**
     * Draws the forecast data on the canvas.
     *
     * @param canvas A canvas to draw on.
     * @param forecasts A list of forecast data to display.
     * @param widthView The width of the canvas view.
     * @param heightView The height of the canvas view.
     */
    private void drawForecastData(Canvas canvas, List<Forecast> forecasts, int widthView, int heightView) {
        Paint valuePaint = createTextPaint(mIsDarkTheme ? Color.WHITE : Color.BLACK);
        Paint linePaint = createLinePaint(Color.DKGRAY);
        Paint dashedLinePaint = createDashedLinePaint(Color.DKGRAY);

        // The "#" pattern prints no fraction digits. HALF_UP rounds ties away from zero, so 2.5
        // gives "3" and -2.5 gives "-3".
        DecimalFormat decimalFormat = new DecimalFormat("#");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        // An empty list leaves only the background and row labels.
        for (int i = 0; i < forecasts.size(); i++) {
            Forecast forecast = forecasts.get(i);
            // Column lines are at raw pixel positions not scaled by density: 80, 120, 160 and so
            // on. Columns beyond the bitmap width are clipped by the canvas.
            float xTimestamp = 40.0f + (i + 1) * 40.0f;

            // Draw vertical dashed and solid lines
            drawVerticalLine(canvas, xTimestamp, heightView, i == 0 ? linePaint : dashedLinePaint);

            // Draw weather parameters
            drawForecastDetails(canvas, forecast, xTimestamp + 20, 40.0f, 40.0f, decimalFormat, valuePaint, linePaint, widthView);
        }
    }

    /**
     * Creates a paint object for text with the specified color and size.
     *
     * @param color The color of the text.
     * @return A configured Paint object for text.
     */
    private Paint createTextPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(mTextSizePx);
        // CENTER alignment makes the x passed to drawText the middle of the text, so values sit
        // centred in their 40 px column.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Creates a paint object for lines with the specified color.
     *
     * @param color The color of the lines.
     * @return A configured Paint object for lines.
     */
    private Paint createLinePaint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        return paint;
    }

    /**
     * Creates a paint object for dashed lines with the specified color.
     *
     * @param color The color of the lines.
     * @return A configured Paint object for lines.
     */
    private Paint createDashedLinePaint(int color) {
        Paint paint = createLinePaint(color);
        // The dash pattern is 5 px on and 2 px off, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{5, 2}, 0));
        return paint;
    }

    /**
     * Draws a vertical line at the specified x-coordinate on the canvas.
     *
     * @param canvas The canvas to draw the line on.
     * @param x The x-coordinate of the line.
     * @param height The height of the line.
     * @param paint The paint object to use for drawing.
     */
    private void drawVerticalLine(Canvas canvas, float x, int height, Paint paint) {
        // The line runs 5 px below the given height.
        canvas.drawLine(x, 0, x, height + 5, paint);
    }

    /**
     * Draws the row labels on the meteogram canvas.
     *
     * @param canvas The canvas to be drawn on.
     */
    private void drawRowLabels(Canvas canvas) {
        Paint textPaint = createTextPaint(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);

        Paint linePaint = createLinePaint(Color.DKGRAY);
        float horizontalLineLength = 20.0f;

        // Draw text rows
        float horizontalLineStart = 40.0f + 5;
        // Separator lines span x = 45 to 85, and label text is anchored at x = 65.
        float horizontalTextStart = horizontalLineStart + horizontalLineLength;
        float lineSpacing = 40.0f;

        canvas.drawLine(horizontalLineStart, 0, horizontalLineStart + 2 * horizontalLineLength, 0, linePaint);
        drawRotatedLabel(canvas, "°C", horizontalTextStart, textPaint,1,2);

        // y = 90 matches the separator each column draws below the dew point row (80 + 10).
        canvas.drawLine(horizontalLineStart, 2 * lineSpacing + 10, horizontalLineStart + 2 * horizontalLineLength, 2 * lineSpacing + 10, linePaint);
        drawRotatedLabel(canvas, "kt", horizontalTextStart, textPaint,3,5);

        // y = 250, 290 and 330 match the column separators after the weather code, cloud and
        // visibility rows.
        canvas.drawLine(horizontalLineStart, 2 * lineSpacing + 10 + 4 * lineSpacing, horizontalLineStart + 2 * horizontalLineLength, 2 * lineSpacing + 10 + 4 * lineSpacing, linePaint);
        canvas.drawLine(horizontalLineStart, 2 * lineSpacing + 10 + 4 * lineSpacing + lineSpacing, horizontalLineStart + 2 * horizontalLineLength, 2 * lineSpacing + 10 + 4 * lineSpacing + lineSpacing, linePaint);
        canvas.drawLine(horizontalLineStart, 2 * lineSpacing + 10 + 4 * lineSpacing + 2 * lineSpacing, horizontalLineStart + 2 * horizontalLineLength, 2 * lineSpacing + 10 + 4 * lineSpacing + 2 * lineSpacing, linePaint);
    }

    /**
     * Draws a rotated label on the canvas.
     *
     * @param canvas The canvas to be drawn on.
     * @param text The text of the label.
     * @param horizontalTextStart The horizontal start position of the text.
     * @param textPaint The paint object for the text.
     * @param startRow The first row the label spans.
     * @param endRow The last row the label spans.
     */
    private void drawRotatedLabel(Canvas canvas, String text, float horizontalTextStart, Paint textPaint, int startRow, int endRow) {
        // Rows 1 to 2 give an anchor at y = 0 + 20 + 40 - 10 = 50. Rows 3 to 5 give 80 + 40 + 30 =
        // 150.
        float verticalTextStart = (startRow - 1) * 40.0f + (endRow - startRow) * 40.0f / 2 + 40.0f - 10f;
        // Save and restore keep the -90 degree rotation from affecting later drawing. The text
        // reads bottom to top, centred on the anchor.
        canvas.save();
        canvas.rotate(-90, horizontalTextStart, verticalTextStart);
        canvas.drawText(text, horizontalTextStart, verticalTextStart, textPaint);
        canvas.restore();
    }

    /**
     * Draws the details of a weather forecast on the canvas.
     *
     * @param canvas The canvas to be drawn on.
     * @param forecast The forecast data to be displayed.
     * @param x The x-coordinate of the forecast.
     * @param lineSpacing The line spacing between text and lines.
     * @param lineHalfWidth The full width of the separator lines.
     * @param decimalFormat The decimal format to be used for numeric values.
     * @param valuePaint The paint object for the text.
     * @param linePaint The paint object for the lines.
     */
    private void drawForecastDetails(Canvas canvas, Forecast forecast, float x, float lineSpacing, float lineHalfWidth, DecimalFormat decimalFormat, Paint valuePaint, Paint linePaint, int widthView) {
        // With 40 passed in, the separator spans x - 20 to x + 20, exactly the gap between two
        // column lines.
        float lineHalfSize = lineHalfWidth / 2.0f;
        float xLineStart = x - lineHalfSize;
        float xLineEnd = x + lineHalfSize;

        float yOffset = 0.0f;

        // Draw separator line after the Timestamp
        canvas.drawLine(xLineStart, yOffset, xLineEnd, yOffset, linePaint);

        // Draw temperature
        String temperatureText = decimalFormat.format(forecast.getTemp());
        float y = yOffset + lineSpacing;
        canvas.drawText(temperatureText, x, y, valuePaint);

        // Draw dew point
        String dewPointText = decimalFormat.format(forecast.getDewPoint());
        y = y + lineSpacing;
        canvas.drawText(dewPointText, x, y, valuePaint);

        // Draw separator line after the dew point
        canvas.drawLine(xLineStart, y + 10, xLineEnd, y + 10, linePaint);

        // Draw Wind direction and speed
        float offsetText = 10.0f;
        y = y + lineSpacing; // Y coordinate with the original offset text

        // The arrow is drawn 10 px above the row baseline, so it sits visually inside the row.
        float yDirection = y - offsetText;

        canvas.save();
        // Canvas rotation is clockwise in degrees about the arrow's anchor. At 0 the arrow points
        // up, and at 90 it points right.
        canvas.rotate((float) forecast.getWindDir(), x, yDirection);
        canvas.drawText("↑", x, yDirection, valuePaint);
        canvas.restore(); // Restore original rotation value
        canvas.save();

        String windSpeedText = decimalFormat.format(forecast.getWindSpeed());
        y = y + lineSpacing;
        canvas.drawText(windSpeedText, x, y, valuePaint);

        String windGustsText = decimalFormat.format(forecast.getWindGusts());
        y = y + lineSpacing;
        canvas.drawText(windGustsText, x, y, valuePaint);

        // Draw separator line after the wind speed and gusts
        canvas.drawLine(xLineStart, y + 10, xLineEnd, y + 10, linePaint);

        // Draw Weather codes
        String wwCodeText = decimalFormat.format(forecast.getWwCode());
        y = y + lineSpacing;
        canvas.drawText(wwCodeText, x, y, valuePaint);

        // Draw separator line after the weather codes
        canvas.drawLine(xLineStart, y + 10, xLineEnd, y + 10, linePaint);

        // Draw Cloud description
        String cloudCodeText = forecast.getClouds().getCode();
        // The "??" cloud code is shown as an empty cell.
        cloudCodeText = cloudCodeText.equals("??") ? "" : cloudCodeText;
        y = y + lineSpacing;
        canvas.drawText(cloudCodeText, x, y, valuePaint);

        // Draw separator line after the cloud description
        canvas.drawLine(xLineStart, y + 10, xLineEnd, y + 10, linePaint);

        // Draw Visibility
        String visibilityText = decimalFormat.format((forecast.getVisibility() / 1000));
        y = y + lineSpacing;
        canvas.drawText(visibilityText, x, y, valuePaint);

        // Draw separator line after the Visibility
        canvas.drawLine(xLineStart, y + 10, xLineEnd, y + 10, linePaint);

        // Flight Category
        double visibility = forecast.getVisibility();
        double minCeilHeight = forecast.getCeiling();
        String skyCondition = forecast.getClouds().getThreeLetterCode();

        // Values of -1 or below, or an UNKNOWN cloud, skip the category lookup.
        String flightCategoryText = "";
        if (visibility > -1 && minCeilHeight > -1 && forecast.getClouds() != MosCloud.UNKNOWN) {
            // Visibility stays in metres, and the ceiling is converted from metres to feet. For
            // example, 300 m is about 984 ft.
            flightCategoryText = getFlightCategory(mSharedPref.getString("flightrule_format", "1"), visibility, minCeilHeight * 3.2808399, skyCondition);
        }
        y = y + lineSpacing;
        canvas.drawText(flightCategoryText, x, y, valuePaint);

        // Draw separator line after the Visibility
        canvas.drawLine(xLineStart, y + 10, xLineEnd, y + 10, linePaint);

        // Draw separator line after the Visibility
        canvas.drawLine(xLineStart, y + 10, xLineEnd, y + 10, linePaint);
    }

    // Getters

    /**
     * Gets the generated meteogram drawable.
     *
     * @return The drawable object representing the generated meteogram.
     */
    public Drawable getMeteogram() {
        return mMeteogramDrawable;
    }

    /**
     * Format "0" and any unknown format return an empty string. "1" selects the LIFR/IFR/MVFR/VFR
     * bands, and "2" selects IMC/VMC.
     */
    public static String getFlightCategory(String format, double visibility, double ceiling, String coverage) {
        String flightCategory = "";
        new WeatherUnits();

        // Determine the Flight Category according to the format code
        switch (format) {
            case "0":
                // No category
                break;
            case "1":
                // ICAO VFR/IFR categories
                if (visibility != 90000 || ceiling != 90000) {
                    // The first matching branch wins, and each test is an OR. A ceiling of 400
                    // gives LIFR even with good visibility. The thresholds 1609.344, 4828.032 and
                    // 8046.72 are 1, 3 and 5 statute miles in metres.
                    if (visibility < 1609.344 || ceiling < 500) {
                        flightCategory = "LIFR";
                    } else if (visibility >= 1609.344 && visibility < 4828.032 || ceiling >= 500 && ceiling < 1000) {
                        flightCategory = "IFR";
                    } else if (visibility >= 4828.032 && visibility <= 8046.72 || ceiling >= 1000 && ceiling <= 3000) {
                        flightCategory = "MVFR";
                    } else if (visibility > 8046.72 && ceiling > 3000) {
                        flightCategory = "VFR";
                    }
                }
                break;
            case "2":
                // German IMC/VMC category
                if (visibility < 5000 || ceiling < 1500) {
                    flightCategory = "IMC";
                } else if (visibility == 90000 && ceiling < 90000) {
                    // No Category
                } else {
                    flightCategory = "VMC";
                }
                break;
            default:
                // Default to no category
                break;
        }

        return flightCategory;
    }

}
