/*
 * Turns comma-separated hourly forecast text into a list of Forecast objects for a meteogram.
 * decode() reads the zone offset from a header line and then feeds data rows to parseLine.
 * parseLine skips rows in the past, then either opens a new Forecast or merges the row into the
 * current one, which fc_index tracks while posNum counts merged rows. In extended mode three
 * consecutive rows form one entry, keeping maxima for wind, gusts and dew point and minima for
 * visibility and ceiling. decode() must run before getForecasts returns anything.
 */
package com.evsavio.android.aeroweather.parser.meteogram;

import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.meteogram.MosCloud;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/*
 * Decoder for Open Meteo data.
 */

public class OpenMeteoDecoder extends MOSDecoder {

    private static final String TAG = OpenMeteoDecoder.class.getSimpleName();

    /**
     * Limit on fc_index in decode(): the loop stops once the current index reaches this value.
     */
    private static final int kMaxEntries = 24;
    private boolean dstActive = false;
    private List<Forecast> forecasts;
    private TimeZone timeZone = TimeZone.getTimeZone("UTC");

    private int timeZoneOffset = 0;

    private int posNum = 0;
    private int fc_index = 0;

    /**
     * Only stores its inputs; nothing is parsed until decode() runs. rawData, isLong and
     * issueDateUTC are inherited from MOSDecoder.
     */
    public OpenMeteoDecoder(String rawData, Date issueDateUTC, boolean extendedForecast, boolean dstActive,
                            TimeZone timeZone) {
        this.forecasts = new ArrayList<>();
        this.rawData = rawData;
        this.isLong = extendedForecast;
        this.issueDateUTC = issueDateUTC;
        this.dstActive = dstActive;
        this.timeZone = timeZone;
    }

    private void parseHeader(String str) {
        // The fourth comma field is the zone offset in seconds, which parseLine uses to read row
        // times. With three or fewer fields the offset stays 0, which is UTC. Integer.parseInt
        // throws on a non-numeric value.
        String[] params = str.split(",");
        if (params.length > 3)
            timeZoneOffset = Integer.parseInt(params[3]);
    }

    /**
     * Maps a cloud category to a percentage just under the bound parseLine uses for the next
     * category, so a later row only upgrades it when its cover is higher. For example, SCATTERED
     * gives 49, so 60 percent turns it BROKEN but 40 leaves it as is. Any other value gives -1, so
     * any cover replaces it.
     */
    private double cloudValue(MosCloud clouds) {
        switch (clouds) {
            case CLEAR:
                return 4;
            case FEW:
                return 24;
            case SCATTERED:
                return 49;
            case BROKEN:
                return 79;
            case OVERCAST:
                return 99;
            default:
                return -1;
        }
    }

    private void parseLine(final String str, int position) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);

        // columns: time, temperature, dew point, weather code, cloud cover, low/mid/high cloud cover,
        // visibility, wind speed, wind direction, wind gusts
        String[] params = str.split(",");

        // Rows with fewer than twelve fields are dropped without touching posNum or fc_index.
        if (params.length < 12)
            return;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        // The zone keeps the full offset in seconds; its name shows whole hours. For example, 7200
        // gives "GMT+2", and -18000 gives "GMT-5" because the minus comes from the division.
        String offset = "GMT" + ((timeZoneOffset >= 0) ? "+" : "") + (timeZoneOffset / 3600);
        sdf.setTimeZone(new SimpleTimeZone(timeZoneOffset * 1000, offset));
        // Strict parsing makes sdf.parse reject out-of-range fields such as month 13 with a
        // ParseException, which is printed and the row skipped.
        sdf.setLenient(false);

        Date curUtcDate = new Date();

        try {

            Date utcDate = sdf.parse(params[0]);

            // Past rows are skipped before posNum++, so the groups of three start counting at the
            // first future row.
            if (utcDate.getTime() < curUtcDate.getTime())
                return;

            // In normal mode every row opens a new entry. In extended mode a row opens one only
            // when posNum is a multiple of three, so rows 0, 1 and 2 merge and row 3 opens the
            // next. The -1 check covers the very first row. Ceiling starts at 10000 so the cloud
            // layers below can only lower it.
            if (fc_index == -1 || (!isLong) ||
                    (isLong && posNum % 3 == 0)) {
                Forecast f = new Forecast(utcDate);
                f.setCeiling(10000);
                forecasts.add(f);
                fc_index++;
            }

            // Dew point keeps the highest value in the group; the first value fills an unset one.
            if (params[2] != null && !params[2].isEmpty()) {
                double val = Double.parseDouble(params[2]);
                Double dew = forecasts.get(fc_index).getDewPoint();
                if (dew != null) {
                    if (val > forecasts.get(fc_index).getDewPoint())
                        forecasts.get(fc_index).setDewPoint(val);
                } else
                    forecasts.get(fc_index).setDewPoint(val);
            }

            if (params[9] != null && !params[9].isEmpty()) {
                // Speed is scaled by 0.54 and the group keeps the maximum, e.g. 20 becomes 10.8.
                // Extended mode also records each row's value in the fine list.
                double spd = Double.parseDouble(params[9]) * 0.54;
                if (spd > forecasts.get(fc_index).getWindSpeed())
                    forecasts.get(fc_index).setWindSpeed(spd);
                if (isLong)
                    forecasts.get(fc_index).getWindSpeedFine().add(spd);
            }

            if (params[11] != null && !params[11].isEmpty()) {
                // Gusts follow the same scaling and maximum rule as wind speed.
                double spd = Double.parseDouble(params[11]) * 0.54;
                if (spd > forecasts.get(fc_index).getWindGusts())
                    forecasts.get(fc_index).setWindGusts(spd);
                if (isLong)
                    forecasts.get(fc_index).getWindGustsFine().add(spd);
            }

            if (params[8] != null && !params[8].isEmpty()) {
                double vis = Double.parseDouble(params[8]);
                // -1 marks unset visibility; otherwise the lowest value in the group wins,
                // truncated to int.
                if (forecasts.get(fc_index).getVisibility() == -1)
                    forecasts.get(fc_index).setVisibility((int) vis);
                else if (vis < forecasts.get(fc_index).getVisibility())
                    forecasts.get(fc_index).setVisibility((int) vis);
            }

            if (params[1] != null && !params[1].isEmpty()) {
                double temp = Double.parseDouble(params[1]);
                // Temperature is not aggregated: the last row of the group wins.
                forecasts.get(fc_index).setTemp(temp);
            }

            if (params[3] != null && !params[3].isEmpty()) {
                int ww = Integer.parseInt(params[3]);

                // Codes 0 to 3 are replaced by the next row; once above 3, only a higher code
                // replaces it. E.g. 2 then 1 gives 1, but 61 then 3 keeps 61.
                if (forecasts.get(fc_index).getWwCode() > 3) {
                    if (ww > forecasts.get(fc_index).getWwCode())
                        forecasts.get(fc_index).setWwCode(ww);
                } else
                    forecasts.get(fc_index).setWwCode(ww);
            }

            // Layers above 30 percent cover set the ceiling. High caps it at 7000, mid
            // gives 2000 and low gives 1000. Low runs last, so the lowest layer wins.
            if (params[7] != null && !params[7].isEmpty()) {
                if (Double.parseDouble(params[7]) > 30) {
                    if (forecasts.get(fc_index).getCeiling() > 7000 ||
                            forecasts.get(fc_index).getCeiling() == -1)
                        forecasts.get(fc_index).setCeiling(7000);
                }
            }

            if (params[6] != null && !params[6].isEmpty()) {
                if (Double.parseDouble(params[6]) > 30) {
                    if (forecasts.get(fc_index).getCeiling() > 2000 ||
                            forecasts.get(fc_index).getCeiling() == -1)
                        forecasts.get(fc_index).setCeiling(2000);
                }
            }

            if (params[5] != null && !params[5].isEmpty()) {
                if (Double.parseDouble(params[5]) > 30) {
                    if (forecasts.get(fc_index).getCeiling() > 1000 ||
                            forecasts.get(fc_index).getCeiling() == -1)
                        forecasts.get(fc_index).setCeiling(1000);
                }
            }

            // Codes 45 and 48 force the ceiling to 50 after the layer checks, overriding them.
            if (forecasts.get(fc_index).getWwCode() == 45 ||
                    forecasts.get(fc_index).getWwCode() == 48) {
                forecasts.get(fc_index).setCeiling(50);
            }

            if (params[10] != null && !params[10].isEmpty()) {
                double val = Double.parseDouble(params[10]);
                // Wind direction is not aggregated: the last row of the group wins.
                forecasts.get(fc_index).setWindDir(val);
            }

            // Cover only ever raises the category, e.g. 30 percent gives SCATTERED and 90 gives
            // OVERCAST.
            if (params[4] != null && !params[4].isEmpty()) {
                double val = Double.parseDouble(params[4]);
                double cur = cloudValue(forecasts.get(fc_index).getClouds());
                if (val > cur) {
                    if (val < 5)
                        forecasts.get(fc_index).setClouds(MosCloud.CLEAR);
                    else if (val < 25)
                        forecasts.get(fc_index).setClouds(MosCloud.FEW);
                    else if (val < 50)
                        forecasts.get(fc_index).setClouds(MosCloud.SCATTERED);
                    else if (val < 87)
                        forecasts.get(fc_index).setClouds(MosCloud.BROKEN);
                    else
                        forecasts.get(fc_index).setClouds(MosCloud.OVERCAST);
                }
            }

            // Counted only after a row is fully merged, so skipped rows do not shift the groups of
            // three.
            posNum++;

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void decode() {

        // Empty input, or input of 100 lines or fewer, sets error to 1 and leaves the list empty.
        if (rawData.isEmpty()) {
            error = 1;
            return;
        }

        String[] lines = rawData.split("\\r?\\n");
        if (lines.length > 100) {
            // lines[1] holds the header with the offset and data rows begin at index 4. fc_index
            // is reset to -1 so the first row opens entry 0.
            parseHeader(lines[1]);

            posNum = 0;

            fc_index = -1;
            for (int index = 4; fc_index < kMaxEntries && index < lines.length; index++) {
                parseLine(lines[index].trim(), posNum);
            }
        } else
            error = 1;
    }

    /**
     * Returns the field list itself; it stays empty until decode() succeeds.
     */
    public List<Forecast> getForecasts() {
        return forecasts;
    }

    public List<Forecast> getForecasts(int hours) {
        List<Forecast> ret = new ArrayList<>();

        for (int i = 0; i < forecasts.size(); i++) {
            // Keeps entries at most hours ahead of now; past entries pass too, since their
            // difference is negative. E.g. hours 6 keeps timestamps up to 21600000 ms ahead.
            if (forecasts.get(i).getTimeStamp().getTime() - System.currentTimeMillis() <= 3600000 * hours)
                ret.add(forecasts.get(i));
        }

        return ret;
    }

    public enum CloudCoverage {
        CLEAR,
        FEW,
        SCATTERED,
        BROKEN,
        OVERCAST
    }

    public enum mosCloud {
        UNKNOWN,
        CLEAR,
        FEW,
        SCATTERED,
        BROKEN,
        OVERCAST
    }


}
