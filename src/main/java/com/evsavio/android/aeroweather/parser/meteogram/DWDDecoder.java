/*
 * Turns comma-separated forecast text into a list of Forecast objects, one per time step, capped
 * at 24. decode splits the text into lines and hands each to parseLine, which reads the tag in the
 * row's first cell. The HOUR row goes to parseHours, which creates the Forecast objects from
 * timestamps. Every other known row goes to parseEntries, which writes its values by column into
 * those same objects, so the HOUR row must come first. Value rows are ignored while incomplete is
 * set, and in long mode three columns feed one Forecast, so their values are merged (lowest
 * temperature, strongest wind and so on).
 */
package com.evsavio.android.aeroweather.parser.meteogram;

import com.evsavio.android.aeroweather.model.meteogram.DwdTag;
import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.meteogram.MosCloud;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DWDDecoder extends MOSDecoder {

    /**
     * Upper bound on forecasts created by parseHours and filled by parseEntries; kMaxEntries
     * starts from it.
     */
    private final static int MAX_ENTRIES = 24;
    private static String TAG = "DWDDecoder";
    private boolean DEBUG = false;
    private boolean DEBUG2 = false;
    private boolean dstActive = false;
    private TimeZone timeZone = TimeZone.getTimeZone("UTC");
    private Date issueDateUTC = null;
    private boolean isLong = false;
    /**
     * Cleared by decode only when the text has more than 15 lines, and set again by parseHours
     * when a timestamp cell fails to parse; while true, parseLine drops every value row.
     */
    private boolean incomplete = true;
    private int error = 0;
    private String rawData;
    private List<Forecast> forecasts = new ArrayList<>();
    private int kMaxEntries = MAX_ENTRIES;
    private double maxValClouds = (double) 0;


    /**
     * Only stores its arguments; the implicit super() still runs the MOSDecoder constructor.
     * Nothing is parsed until decode is called.
     */
    public DWDDecoder(String text, Date issueDate, boolean isLong, boolean isDSTActive, TimeZone timeZone) {

        this.rawData = text;
        this.isLong = isLong;
        this.issueDateUTC = issueDate;
        this.dstActive = isDSTActive;
        this.timeZone = timeZone;
    }

    private DwdTag getDWDTag(String row) {

        char[] tokens = row.toCharArray();
        StringBuilder tag = new StringBuilder();

        for (char token : tokens) {
            if (token == ',') {
                try {
                    return DwdTag.valueOf(tag.toString());
                } catch (IllegalArgumentException e) {
                    return null;
                }
            } else tag.append(token);
        }
        return null;
    }


    /**
     * Walks the row's cells after the tag and merges each value into the Forecast at iForecast, so
     * forecasts must already hold enough entries from parseHours.
     */
    private void parseEntries(String row, DwdTag tag) {

        String[] tokens = row.split(",");
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(timeZone);

        // In long mode column 0 feeds forecast 0, columns 1-3 feed forecast 1, columns 4-6 feed
        // forecast 2, matching parseHours, which keeps columns 0, 3, 6; each forecast thus
        // collects the three columns up to its own timestamp.
        int iForecast = 0;
        int iColumn = 0;
        boolean skip = true;


        for (String token : tokens) {
            double value;
            if (skip) {
                // first column holds the tag
                skip = false;
            } else {
                try {
                    switch (tag) {
                        case HOUR:
                            value = Double.parseDouble(token);
                            break;
                        case TEMPERATURE:

                            value = Double.parseDouble(token);
                            // Kelvin to Celsius, keeping the lowest of the merged columns: 280.15
                            // becomes 7.0.
                            if (forecasts.get(iForecast).getTemp() == null)
                                forecasts.get(iForecast).setTemp(value - 273.15);
                            else if (value - 273.15 < (forecasts.get(iForecast).getTemp()))
                                forecasts.get(iForecast).setTemp(value - 273.15);

                            break;
                        case DEWPOINT:
                            value = Double.parseDouble(token);
                            // Same conversion, but the highest dew point of the group is kept.
                            if (forecasts.get(iForecast).getDewPoint() == null)
                                forecasts.get(iForecast).setDewPoint(value - 273.15);
                            else if (value - 273.15 > (forecasts.get(iForecast).getDewPoint()))
                                forecasts.get(iForecast).setDewPoint(value - 273.15);
                            break;
                        case WINDDIR:
                            value = Double.parseDouble(token);
                            forecasts.get(iForecast).setWindDir(value);
                            break;
                        case WINDSPEED:
                            // Metres per second to knots: 10 becomes 19.44. The largest value is
                            // kept, and in long mode every column is also recorded through
                            // addWindSpeedFine.
                            value = Double.parseDouble(token) * 1.944;
                            if (value > forecasts.get(iForecast).getWindSpeed())
                                forecasts.get(iForecast).setWindSpeed(value);
                            if (isLong) forecasts.get(iForecast).addWindSpeedFine(value);
                            break;
                        case WINDGUSTS:
                            value = Double.parseDouble(token) * 1.944;
                            if (value > forecasts.get(iForecast).getWindGusts())
                                forecasts.get(iForecast).setWindGusts(value);
                            if (isLong) forecasts.get(iForecast).addWindGustsFine(value);
                            break;
                        case WINDGUSTS_3H:
                            value = Double.parseDouble(token);
                            // A negative gust counts as not yet set; the three-hour value fills
                            // the current forecast and up to two before it, without overwriting
                            // gusts already present.
                            if (forecasts.get(iForecast).getWindGusts() < 0) {
                                forecasts.get(iForecast).setWindGusts(value * 1.944);
                            }
                            if (iForecast > 0 && forecasts.get(iForecast - 1).getWindGusts() < 0)
                                forecasts.get(iForecast - 1).setWindGusts(value * 1.944);
                            if (iForecast > 1 && forecasts.get(iForecast - 2).getWindGusts() < 0)
                                forecasts.get(iForecast - 2).setWindGusts(value * 1.944);
                            break;
                        case CLOUDS:
                            value = Double.parseDouble(token);
                            // Percent cover to a category: below 5 CLEAR, below 25 FEW, below 50
                            // SCATTERED, below 87 BROKEN, else OVERCAST, so 60 gives BROKEN. The
                            // set is unconditional, so the last column of a group wins.
                            if (value < (double) 5) forecasts.get(iForecast).setClouds(MosCloud.CLEAR);
                            else if (value < (double) 25)
                                forecasts.get(iForecast).setClouds(MosCloud.FEW);
                            else if (value < (double) 50)
                                forecasts.get(iForecast).setClouds(MosCloud.SCATTERED);
                            else if (value < (double) 87)
                                forecasts.get(iForecast).setClouds(MosCloud.BROKEN);
                            else
                                forecasts.get(iForecast).setClouds(MosCloud.OVERCAST);
                            maxValClouds = value;
                            break;
                        case VISIBILITY:
                            try {
                                value = Double.parseDouble(token);

                                // -1 means unset; after that only a smaller, int-truncated
                                // visibility replaces the stored one.
                                if (forecasts.get(iForecast).getVisibility() == -1)
                                    forecasts.get(iForecast).setVisibility((int) value);
                                else if ((int) value < forecasts.get(iForecast).getVisibility())
                                    forecasts.get(iForecast).setVisibility((int) value);

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                        // Ceilings are only ever lowered: a later CLOUDM cover of 40 sets 2000,
                        // then a CLOUDL cover of 35 lowers it to 1000, and CLOUD5 above 30 drops
                        // it to 0.
                        case CLOUD5:
                            //if Cumulus Cover over 30% than CB/TCU is existing
                            if (Double.parseDouble(token) > 30)
                                forecasts.get(iForecast).setCeiling(0);
                            break;
                        case CLOUDL:
                            if (Double.parseDouble(token) > 30 && (forecasts.get(iForecast).getCeiling() > 1000 || forecasts.get(iForecast).getCeiling() == -1))
                                forecasts.get(iForecast).setCeiling(1000);
                            break;
                        case CLOUDM:
                            if (Double.parseDouble(token) > 30 && (forecasts.get(iForecast).getCeiling() > 2000 || forecasts.get(iForecast).getCeiling() == -1))
                                forecasts.get(iForecast).setCeiling(2000);
                            break;
                        case CLOUDH:
                            // High cloud sets 7000 only when no ceiling has been set yet, so it
                            // never raises a lower one.
                            if (Double.parseDouble(token) > 30 && (forecasts.get(iForecast).getCeiling() == -1))
                                forecasts.get(iForecast).setCeiling(7000);

                            break;
                        case PRESENT_WEATHER:
                            value = Double.parseDouble(token);
                            // Truncated to int and overwritten, so the last column in a group
                            // decides the code.
                            forecasts.get(iForecast).setWwCode((int) value);
                            break;
                    }
                } catch (NumberFormatException nfe) {
                }
                // Runs even when the cell failed to parse, so a bad cell never shifts later
                // columns onto the wrong forecast.
                if (iColumn % 3 == 0 || !isLong)
                    iForecast++;
                iColumn++;
                // Stops once the cap is reached, ignoring extra columns.
                if (iForecast >= kMaxEntries) return;
            }
        }
    }

    private void parseLine(String row, int iRow) {

        String[] tokens = row.split("[,]", 0);

        // Reset for every row, so a value from an earlier CLOUDS row does not carry over.
        maxValClouds = (double) 0;

        // An unknown first cell gives null and the row is ignored.
        DwdTag tag = DwdTag.get(tokens[0]);
        if (tag != null) {
            switch (tag) {
                case HOUR:
                    parseHours(row);
                    return;
            }
            // HOUR rows have already returned, so only value rows reach this point.
            if (incomplete == false)
                parseEntries(row, tag);
        }
    }

    @Override
    public void decode() {
        //Decode the raw string
        if (this.rawData == null || this.rawData.isEmpty()) {
            // Empty or missing text sets error 1 and leaves forecasts empty.
            error = 1;
            return;
        }

        String[] lines = this.rawData.split("\\r?\\n");
        // Set before any row is parsed, so a short text never fills in values, only timestamps.
        if (lines.length > 15) incomplete = false;
        int iRow = 0;
        for (String line : lines) {
            // Trimming removes trailing spaces and a leftover carriage return before the cells are
            // split.
            parseLine(line.trim(), iRow);
            iRow++;
        }

    }

    public List<Forecast> getForecasts() {
        return forecasts;
    }

    public List<Forecast> getForecasts(int journeyDuration) {
        List<Forecast> outForecast = new ArrayList<>();

        for (int i = 0; i < this.forecasts.size(); i++) {
            // Keeps forecasts at most journeyDuration hours after now, past ones included: 3
            // allows 10,800,000 ms ahead.
            if (this.forecasts.get(i).getTimeStamp().getTime() - System.currentTimeMillis() <= 60 * 60 * 1000 * journeyDuration)
                outForecast.add(this.forecasts.get(i));
        }
        return outForecast;
    }

    @Override
    public void parseHours(String row) {
        String[] tokens = row.split(",");

        // Timestamps are read as UTC regardless of the timeZone field.
        SimpleDateFormat sdf_eun = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf_eun.setTimeZone(TimeZone.getTimeZone("UTC"));
        int counter = 0;
        for (String token : tokens) {
            // A "Steps" cell is skipped without being counted, so column counting starts at the
            // first timestamp.
            if (!token.equals("Steps")) {
                // Long mode keeps columns 0, 3, 6, …; short mode keeps every column.
                if (counter % 3 == 0 || !isLong) {
                    try {
                        Date stamp_utc = sdf_eun.parse(token);
                        Forecast fc = new Forecast(stamp_utc);
                        forecasts.add(fc);
                    } catch (ParseException e) {
                        // A bad timestamp creates no Forecast, yet counter still advances, and
                        // incomplete now blocks all following value rows.
                        incomplete = true;
                    }
                }
                counter++;
            }
            // Checked after every cell, so no more than kMaxEntries forecasts are added.
            if (forecasts.size() == kMaxEntries) break;
        }
    }

    public void setForecasts(List<Forecast> forecasts) {
        // Replaces the list itself, so later decoding writes into the list passed in.
        this.forecasts = forecasts;
    }
}
