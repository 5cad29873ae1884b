/*
 * Decodes a fixed-width text forecast table into a list of Forecast objects, one per time column.
 * The constructor stores the raw text. decode then reads the issue date from the first line and
 * dispatches every later line by its leading tag. A date row builds the list of calendar days, an
 * hour row creates the Forecast objects and stamps each column with a UTC time, and every other
 * row fills fields of the forecast at the same column index. Because of this, the hour row must
 * precede value rows, and the precipitation-probability row must precede rows that test it.
 * Weather codes from several rows are merged through getWWCodeWithPriority.
 */
package com.evsavio.android.aeroweather.parser.meteogram;

import android.util.Log;

import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.meteogram.MosCloud;
import com.evsavio.android.aeroweather.model.meteogram.MosTag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance decodes one bulletin: the text is fixed at construction and results accumulate in
 * the forecasts list.
 */
public class NBMDecoder extends MOSDecoder {

    public enum mosTag {
        hour,
        utc_hour,
        temperature,
        dewpoint,
        sky,
        windspeed,
        winddir,
        windgusts_2,
        visibility,
        probFreezing_2,
        probSnow_2,
        snowAmount6h,
        snowAmount1h,
        probIcePellets,
        probPrec1h_2,
        probStorm,
        probStorm3h,
        probPrec6h,
        condPrecipitation,
        cloudBase,
        probIFRceiling,
        probIFRVis,
        snowLevel,
        unknown
    }

    public enum CloudCoverage {
        CLEAR,
        FEW,
        SCATTERED,
        BROKEN,
        OVERCAST
    }

    boolean DEBUG = false;
    String TAG = "NBMDecoder";

    private String rawData;
    /**
     * One Forecast per time column, in column order; parseEntries addresses it by column index.
     */
    private List<Forecast> forecasts = new ArrayList<>();
    /**
     * Set false by decode when the text has more than 15 lines; nothing here sets it true.
     */
    private boolean incomplete;
    private String icaoCode;
    /**
     * Issue day read from the header line; it supplies the year for date rows and the point before
     * which a date rolls into the next year.
     */
    private Date issueDateUTC;
    /**
     * Set to 1 when the raw text is empty.
     */
    private int error;
    /**
     * Selects which rows feed precipitation and snow: 6-hour rows when true, 1-hour rows when
     * false.
     */
    private boolean isLong;


    /**
     * Only the text and the long flag are kept; the remaining arguments are not stored here.
     */
    public NBMDecoder(String data, Date cycleDate, boolean isLong, boolean dst, TimeZone tz){
        rawData = data;
        this.isLong = isLong;
    }

    /**
     * Fahrenheit to Celsius, e.g. 50 gives (50 - 32) * 5 / 9 = 10.
     */
    private double f2c(double f) {
        return (f - 32.0) * 5.0 / 9.0;
    }

    /**
     * Reads one value row as three-character cells after a four-character tag area: cell y spans
     * characters 4+3y to 6+3y and is written into forecasts.get(y). The loop stops once fewer than
     * three characters remain, so a 13-character row yields cells at 4, 7 and 10. forecasts must
     * already hold an entry for every cell, which is why the hour row has to be decoded first;
     * -99, and 99 for wind, mark missing values and leave the forecast untouched.
     */
    private void parseEntries(String strLine, MosTag tagText) {
        String dataTxt;
        int y =0;
        int x = 4;

        while (x <= strLine.length() - 3) {
            // Trimming removes the padding so right-aligned numbers such as " 45" parse.
            dataTxt = strLine.substring(x, (x + 3)).trim();

            switch (tagText) {
                case TEMPERATURE:
                    // Temperatures arrive in Fahrenheit and are stored converted.
                    forecasts.get(y).setTemp(f2c(Double.parseDouble(dataTxt)));
                    break;
                case DEWPOINT:
                    forecasts.get(y).setDewPoint(f2c(Double.parseDouble(dataTxt)));
                    break;
                case SKY:
                        // Cover percentage is bucketed: below 5 clear, below 25 few, below 50
                        // scattered, below 87 broken, otherwise overcast; 60 therefore gives
                        // broken.
                        double val = Double.parseDouble(dataTxt);
                        if (val != -99) {
                            if (val < 5)
                                forecasts.get(y).setClouds(MosCloud.CLEAR);
                            else if (val < 25) {
                                forecasts.get(y).setClouds(MosCloud.FEW);
                            }
                            else if (val < 50) {
                                forecasts.get(y).setClouds(MosCloud.SCATTERED);
                            }
                            else if (val < 87) {
                                forecasts.get(y).setClouds(MosCloud.BROKEN);
                            }
                            else
                                forecasts.get(y).setClouds(MosCloud.OVERCAST);
                        }
                    break;
                case WINDSPEED:
                    double dat1 = Double.parseDouble(dataTxt);
                    if (dat1 != 99)
                        forecasts.get(y).setWindSpeed(dat1);
                    break;
                case WINDDIR:
                    // Direction is given in tens of degrees, so 27 becomes 270.
                    dat1 = Double.parseDouble(dataTxt);
                    if (dat1 != 99)
                        forecasts.get(y).setWindDir(dat1 * 10);
                    break;
                case WINDGUSTS_2:
                    double dat = Double.parseDouble(dataTxt);
                    if (dat != 99)
                        forecasts.get(y).setWindGusts(dat);
                    break;
                case VISIBILITY:
                    // -88 maps to the fixed value 16000; other values are scaled by 161, so 5
                    // becomes 805.
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99)
                        if (dat == -88)
                            forecasts.get(y).setVisibility(16000);
                        else
                            forecasts.get(y).setVisibility((int) (dat * 161));
                    break;
                case PROB_FREEZING_2:
                    //NBM entries with less influence (look like secondary wx)
                    dat = Double.parseDouble(dataTxt);
                    // The freezing, snow, ice-pellet and conditional-precipitation rows add a
                    // weather code only when the column's precipitation probability is already
                    // above 10. The probability row must therefore come earlier in the text, or
                    // the test sees whatever the Forecast held before.
                    if (dat != -99) {
                        if (dat > 10) {
                            if (forecasts.get(y).getProbPrecipitation() > 10) {
                                // Code 66 is merged with the existing code through
                                // getWWCodeWithPriority rather than overwriting it.
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(66, forecasts.get(y).getWwCode()));
                            }
                        }
                    }
                    break;
                case PROB_SNOW_2:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat > 10) {
                            if (forecasts.get(y).getProbPrecipitation() > 10) {
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(71, forecasts.get(y).getWwCode()));
                            }
                        }
                    }
                    break;
                case SNOW_AMOUNT_6H:
                    // Read only for long bulletins; a positive 6-hour amount sets snow code 71 on
                    // column y and also on column y - 1.
                    if (isLong) {
                        // Blank cells are skipped before parsing, since Double.parseDouble rejects
                        // text with no digits.
                        if (!dataTxt.equals("")) {
                            dat = Double.parseDouble(dataTxt);
                            if (dat != -99 && dat > 0) {
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(71, forecasts.get(y).getWwCode()));
                                if (y > 0) {
                                    forecasts.get(y - 1).setWwCode(getWWCodeWithPriority(71, forecasts.get(y - 1).getWwCode()));
                                }
                            }
                        }
                    }
                    break;
                case SNOW_AMOUNT_1H:
                    // Short bulletins take snow from the 1-hour amount; any positive amount sets
                    // code 71.
                    if (!isLong) {
                        dat = Double.parseDouble(dataTxt);
                        if (dat != -99) {
                            if (dat > 0) {
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(71, forecasts.get(y).getWwCode()));
                            }
                        }
                    }
                    break;
                case PROB_ICE_PELLETS:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat > 10) {
                            if (forecasts.get(y).getProbPrecipitation() > 10.) {
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(79, forecasts.get(y).getWwCode()));
                            }
                        }
                    }
                    break;
                case PROB_PREC_1H_2:
                    //NBM probabilities
                    if (!isLong) {
                        // Only short bulletins read the 1-hour probability; it is stored and,
                        // above 10, adds code 61.
                        dat = Double.parseDouble(dataTxt);
                        if (dat != -99) {
                            forecasts.get(y).setProbPrecipitation(dat);

                            if (dat > 10) {
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(61, forecasts.get(y).getWwCode()));
                            }
                        }
                    }
                    break;
                case PROB_STORM:
                // Both storm rows share one rule: a probability above 15 adds code 17.
                case PROB_STORM_3H:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat > 15) {
                            forecasts.get(y).setWwCode(getWWCodeWithPriority(17, forecasts.get(y).getWwCode()));
                        }
                    }
                    break;
                case PROB_PREC_6H:
                    // For long bulletins the 6-hour probability is copied to columns y and y - 1,
                    // and at y == 2 also to column 0. For example, cell 2 holding 30 sets columns
                    // 2, 1 and 0 to 30 and adds code 61 to columns 2 and 1 only.
                    if (isLong) {
                        if (!dataTxt.equals("")) {
                            dat = Double.parseDouble(dataTxt);
                            if (dat != -99) {
                                forecasts.get(y).setProbPrecipitation(dat);

                                if (dat > 10) {
                                    forecasts.get(y).setWwCode(getWWCodeWithPriority(61, forecasts.get(y).getWwCode()));
                                }
                                if (y > 0) {
                                    forecasts.get(y - 1).setProbPrecipitation(dat);
                                    if (dat > 10) {
                                        forecasts.get(y - 1).setWwCode(getWWCodeWithPriority(61, forecasts.get(y - 1).getWwCode()));
                                    }
                                    if (y == 2)
                                        forecasts.get(0).setProbPrecipitation(dat);
                                }
                            }
                        }
                    }
                    break;
                case COND_PRECIPITATION:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat > 10) {
                            if (forecasts.get(y).getProbPrecipitation() > 10.) {
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(61, forecasts.get(y).getWwCode()));
                            }
                        }
                    }
                    break;
                case CEILING:
                    // Values at or below -88 become the fixed 20000; others are scaled by 30.48
                    // and truncated, so 12 gives 365, and a raw value under 4 also adds code 45.
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat <= -88) {
                            forecasts.get(y).setCeiling(20000);
                        } else {
                            forecasts.get(y).setCeiling((int) (dat * 30.48));
                            if (dat < 4) {
                                forecasts.get(y).setWwCode(getWWCodeWithPriority(45, forecasts.get(y).getWwCode()));
                            }
                        }
                    }
                    break;
                // The MVFR, IFR and LIFR rows raise the ceiling or visibility to a floor when that
                // category's probability is under 20. For example, a ceiling of 300 with an
                // IFR-ceiling probability of 10 becomes 320. They read the value set by the
                // ceiling or visibility row, so those rows must come first.
                case PROB_MVFR_CEILING:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat < 20) {
                            if (forecasts.get(y).getCeiling() < 920)
                                forecasts.get(y).setCeiling(950);
                        }
                    }
                    break;
                case PROB_IFR_CEILING:
                    // Besides the floor, the IFR-ceiling probability is stored; the IFR-visibility
                    // row later keeps the larger of the two.
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99)
                        forecasts.get(y).setProbIFR(dat);
                    if (dat != -99) {
                        if (dat < 20) {
                            if (forecasts.get(y).getCeiling() < 310)
                                forecasts.get(y).setCeiling(320);
                        }
                    }
                    break;
                case PROB_LIFR_CEILING:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat < 20) {
                            if (forecasts.get(y).getCeiling() < 155)
                                forecasts.get(y).setCeiling(160);
                        }
                    }
                    break;
                case PROB_MVFR_VIS:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat < 20) {
                            if (forecasts.get(y).getVisibility() < 8100)
                                forecasts.get(y).setVisibility(8200);
                        }
                    }
                    break;
                case PROB_IFR_VIS:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        // Keeps the maximum, so 30 after a stored 20 replaces it, while 10 does
                        // not.
                        if (dat > forecasts.get(y).getProbIFR())
                            forecasts.get(y).setProbIFR(dat);
                    }
                    if (dat != -99) {
                        if (dat < 20) {
                            if (forecasts.get(y).getVisibility() < 4900)
                                forecasts.get(y).setVisibility(5000);
                        }
                    }
                    break;
                case PROB_LIFR_VIS:
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99) {
                        if (dat < 20) {
                            if (forecasts.get(y).getVisibility() < 1620)
                                forecasts.get(y).setVisibility(1630);
                        }
                    }
                    break;
                case SNOW_LEVEL:
                    // Scaled by 30, so 40 gives 1200.
                    dat = Double.parseDouble(dataTxt);
                    if (dat != -99)
                        forecasts.get(y).setSnowLevel(dat * 30);
                    break;
                default:
                    break;
            }
            // y and x advance together, so cell and forecast index stay aligned even for cases
            // that ignore the cell.
            y++;
            x +=  3;
        }
    }

    /**
     * Splits the text into lines and treats the first as a header carrying the issue date; every
     * later line is dispatched by its first word. Returns early with failed set when the header
     * has no parsable date or a date row is malformed; an empty text only sets error to 1.
     */
    @Override
    public void decode() {
        String[] lines;
        String tag;
        if (rawData.isEmpty()) {
            error = 1;
        }
        else {
            // Accepts both LF and CRLF line endings.
            lines  = rawData.split("\\r?\\n");
            if (lines.length > 15) {
                incomplete = false;
            }

            List<Date> listOfDates = new ArrayList<>();
            int i = 0;
            for (String s : lines) {
                // Trimming puts the tag at index 0, which the fixed column positions in
                // parseEntries rely on.
                s = s.trim();
                if (i == 0) {
                    icaoCode = getIcao(s);
                    //Find custom date
                    Matcher matcher = Pattern.compile("\\d{1,2}/\\d{1,2}/\\d{4}").matcher(s);

                    if (matcher.find()) {
                        String foundDate = matcher.group();

                        // Format des gefundenen Ausgabedatums
                        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
                        try {
                            // The header date is read month first; on a parse failure issueDateUTC
                            // stays null and the check below ends decoding.
                            issueDateUTC = inputFormat.parse(foundDate);

                        } catch (ParseException e) {
                            Log.e(TAG,"Fehler beim Parsen des Datums: " + e.getMessage());
                        }
                    } else {
                        Log.e(TAG,"Kein Datum im String gefunden.");
                    }

                    if (issueDateUTC == null) {
                        failed = true;
                        return;
                    }
                    // Seeds the day list with the issue day and the day after, so an hour row can
                    // wrap past midnight once even if no date row replaces this list.
                    listOfDates.add(issueDateUTC);
                    Calendar c = Calendar.getInstance();
                    c.setTime(issueDateUTC); // issueDate übernehmen
                    c.add(Calendar.DATE, 1); // einen Tag hinzufügen

                    listOfDates.add(c.getTime());
                }
                else {
                    // the tag is the text before the first space
                    String[] words = s.split(" ",0);
                    // Splits on single spaces; words[0] is the tag because the line was trimmed.
                    tag = words[0];
                    MosTag tagText = MosTag.fromValue(tag);
                    switch (tagText) {
                        case UNKNOWN:
                            break;
                        case HOUR:
                        case UTC_HOUR:
                            // Creates one Forecast per hour token, stamped from the current day
                            // list.
                            parseHours(s, listOfDates);
                            break;
                        default:
                            parseEntries(s,tagText);
                            break;
                        case DATE:
                            // A date row replaces the seeded days; hour rows after it use the new
                            // list.
                            listOfDates = parseDates(s);
                            if (failed) {
                                return;
                            }
                            break;
                    }

                }
                i++;
            }
        }
    }

    /*
    * The Date line is splited in two ways.
    *  when the first date starts in the the forecast, would be placed a extra date before
    *  when the last date is not in the forecast, would be placed a extra date after
    * */
    public List<Date> parseDates(String str) {
        // Returns one Date per slash-separated segment plus optional padding days. It sets failed
        // and returns an empty list for a line of four characters or fewer, a segment with fewer
        // than two words, or a month token shorter than three letters.
        List<Date> listOfDates = new ArrayList<>();

        // Check for invalid input upfront
        if (str == null || str.isEmpty() || str.length() <= 4) {
            failed = true;
            return listOfDates;
        }

        // Count slashes manually
        int count = 0;
        // The slash count is compared later with the number of parsed dates to decide whether a
        // day is missing at the end.
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '/')
                count++;
        }

        // parts[0] is the text before the first slash and is skipped by the loop below; split
        // drops trailing empty strings, so a line ending in a slash yields one part fewer than it
        // has slashes.
        String[] parts = str.split("/");

        // Use English locale to prevent language issues
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM d yyyy", Locale.ENGLISH);
        Calendar issueCal = Calendar.getInstance();
        if (issueDateUTC != null)
            issueCal.setTime(issueDateUTC);
        // The year comes from the issue date, or from the current clock when none is known.
        int year = issueCal.get(Calendar.YEAR);

        for (int i = 1; i < parts.length; i++) {
            // Normalize spaces and trim
            String part = parts[i].replaceAll("\\s+", " ").trim();
            if (part.isEmpty())
                continue;

            String[] datepart = part.split(" ");
            if (datepart.length < 2) {
                failed = true;
                return new ArrayList<>();
            }

            String month = datepart[0];
            String day = datepart[1];

            if (month.length() < 3) {
                failed = true;
                return new ArrayList<>();
            }

            // Capitalize month correctly (first letter uppercase, rest lowercase)
            String formattedMonth = month.substring(0, 1).toUpperCase(Locale.ENGLISH)
                    + month.substring(1, 3).toLowerCase(Locale.ENGLISH);

            // Only the first three letters of the month are kept, so a longer month name still
            // matches the English MMM pattern.
            String fullDate = formattedMonth + " " + day;

            try {
                Date date = inputFormat.parse(fullDate + " " + year);
                // A day earlier than the issue date is taken as next year, so a January segment
                // after a December issue lands in the following year.
                if (issueDateUTC != null && date.before(issueDateUTC))
                    date = inputFormat.parse(fullDate + " " + (year + 1));
                listOfDates.add(date);
            } catch (Exception e) {
                // A segment that fails to parse is logged and dropped, which leaves fewer dates
                // than slashes.
                Log.e(TAG, "Ungültiges Datum: " + fullDate, e);
            }
        }

        int indexOfFirstSlash = str.indexOf("/");

        // Add last extra date if needed
        if (count > listOfDates.size()) {
            // When fewer dates were parsed than slashes exist, the day after the last date is
            // appended. For example, a line with three slashes but two dated segments gets a third
            // day. At least one date must be present here, since index size - 1 is read.
            Date lastDate = listOfDates.get(listOfDates.size() - 1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastDate);
            calendar.add(Calendar.DATE, 1);
            listOfDates.add(calendar.getTime());
        }

        // Add first extra date if the first date marker is not at the start of the line
        if (indexOfFirstSlash >= 6) {
            // A first slash at index 6 or later means more than a short tag precedes the first
            // date marker, so the day before the first date is inserted at position 0.
            Date firstDate = listOfDates.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(firstDate);
            calendar.add(Calendar.DATE, -1);
            listOfDates.add(0, calendar.getTime());
        }

        return listOfDates;
    }


    /**
     * Turns each hour token into a new Forecast appended in column order. The day index starts at
     * 0 and advances each time a token sorts below the previous one: tokens 18 21 00 03 over two
     * days give 18 and 21 on the first day and 00 and 03 on the second. The comparison is textual,
     * so it matches numeric order only for equal-width tokens such as 03 and 21.
     */
    public void parseHours(String s, List<Date> listOfDates){
        String[] sp = s.split(" ");
        String oldData = "";
        int dateIndex = 0;

        // Parsen der einzelnen Zeiteinträge
        for (String dat : sp) {
            if (!dat.equals("UTC") && !dat.equals("")) {  // Überspringe 'UTC' und leere Einträge
                // Zeitanalyse und Vergleich mit der letzten Zeit
                if (!oldData.equals("") && dat.compareTo(oldData) < 0) {
                    dateIndex++;  // Wenn die neue Zeit früher als die letzte ist, gehen wir zum nächsten Datum
                }

                // Aktuelles Datum für den Forecast auswählen
                Calendar c = Calendar.getInstance();
                // The stored instant is viewed in UTC before the hour is set, so the result is
                // that instant's UTC calendar day at the given hour, with minutes and seconds
                // carried over.
                c.setTime(listOfDates.get(dateIndex));  // Setze das Datum aus listOfDates
                c.setTimeZone(TimeZone.getTimeZone("utc"));  // Stelle sicher, dass UTC gesetzt ist

                int hour = 0;
                try {
                    // A non-numeric token logs an error and keeps hour 0.
                    hour = Integer.parseInt(dat); // Konvertiere die Stunde zu einem Integer
                } catch (NumberFormatException e) {
                    Log.e(TAG,"Error parseInt");  // Fehlerbehandlung bei ungültiger Zahl
                }

                // Setze die Stunde im Kalender
                c.set(Calendar.HOUR_OF_DAY, hour);
                Date currentDate = c.getTime();  // Erstelle das Date-Objekt für den aktuellen Forecast

                // Füge den neuen Forecast zur Liste hinzu
                Forecast forecast = new Forecast(currentDate);
                forecasts.add(forecast);

                // Speichere die aktuelle Zeit für den Vergleich beim nächsten Durchlauf
                oldData = dat;
            }
        }
    }


    /**
     * Returns the live list, not a copy, so callers see any later decoding and can change it.
     */
    public List<Forecast> getForecasts() {
        return forecasts;
    }

    /**
     * Always returns an empty string, so icaoCode is empty after decode.
     */
    @Override
    public String getIcao(String str) {
        return "";
    }

    /**
     * Merges a new weather code ww1 into the current code ww2 using the inherited PRIORITY table.
     * ww1 wins when there is no current code (0) or when ww2's table value is greater than or
     * equal to ww1's. A lower table value therefore means higher precedence, and ties go to the
     * new code.
     */
    @Override
    public int getWWCodeWithPriority(int ww1, int ww2) {
        if(ww2==0 || PRIORITY[ww2]>=PRIORITY[ww1])
            return ww1;
        return ww2;
    }

}
