/*
 * Renders meteograms under Robolectric and checks how NBM dates cross a year change. The first
 * test builds a day of synthetic hourly forecasts and checks that both MeteogramProcessing and the
 * plain Meteogram produce a bitmap of usable size. The second feeds a minimal NBS text to
 * NBMDecoder and checks the timestamps it gives the first and last columns.
 */
package com.evsavio.android.aeroweather.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.meteogram.MosCloud;
import com.evsavio.android.aeroweather.parser.meteogram.NBMDecoder;
import com.evsavio.android.aeroweather.processing.utils.Meteogram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MeteogramProcessingTest {

    @Test
    public void drawsADayOfForecasts() {
        List<Forecast> forecasts = new ArrayList<>();
        // Truncating to whole hours puts all 24 forecasts on the hour.
        long start = System.currentTimeMillis() / 3600000 * 3600000;
        MosCloud[] clouds = MosCloud.values();
        for (int i = 0; i < 24; i++) {
            Forecast f = new Forecast(new Date(start + i * 3600000L));
            // Values cycle with i, so the day spans several temperatures, gust hours and no-gust
            // hours (-1), six weather codes, every MosCloud value, visibilities from 0 to 10000
            // and ceilings from 0 to 1500.
            f.temp = 10.0 + i % 8;
            f.dewPoint = 5.0;
            f.windDir = 15 * i;
            f.windSpeed = 8 + i % 5;
            f.windGusts = i % 6 == 0 ? 25 : -1;
            f.wwCode = new int[]{0, 45, 61, 71, 80, 95}[i % 6];
            f.clouds = clouds[i % clouds.length];
            f.visibility = 2000 * (i % 6);
            f.ceiling = 300 * (i % 6);
            forecasts.add(f);
        }
        MeteogramProcessing processing = new MeteogramProcessing(RuntimeEnvironment.getApplication(), false);
        processing.generateMeteogram(forecasts, 1f, 1, 47.46f, 8.55f);

        Bitmap bitmap = ((BitmapDrawable) processing.getMeteogram()).getBitmap();
        // A width above 24 means more than one pixel per forecast hour.
        assertTrue(bitmap.getWidth() > 24 && bitmap.getHeight() > 0);

        // the plain meteogram draws its rows at fixed pixels down to y = 370, at density 1.0 too
        Meteogram plain = new Meteogram(RuntimeEnvironment.getApplication());
        plain.generateMeteogram(forecasts);
        assertTrue(((BitmapDrawable) plain.getMeteogram()).getBitmap().getHeight() > 370);
    }

    @Test
    public void nbsDaysTakeTheIssueYearAndTheNextOneAfterNewYear() {
        // The header carries the issue date, and the day line runs from December into January over
        // hours 18, 21, 00 and 03.
        NBMDecoder decoder = new NBMDecoder(" KJFK    NBM V4.2 NBS GUIDANCE   12/31/2024  1200 UTC\n"
                + " DT /DEC 31/JAN  1\n UTC 18 21 00 03\n", null, true, true, null);
        decoder.decode();
        List<Forecast> forecasts = decoder.getForecasts();
        // Formatting in UTC keeps the check independent of the machine's time zone.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The first column keeps the issue year, and the last, after midnight, takes the next
        // year.
        assertEquals("2024-12-31 18", utc.format(forecasts.get(0).getTimeStamp()));
        assertEquals("2025-01-01 03", utc.format(forecasts.get(forecasts.size() - 1).getTimeStamp()));
    }
}
