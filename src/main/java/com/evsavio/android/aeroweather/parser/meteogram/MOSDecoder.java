/*
 * Base decoder for model-output forecast text, holding helpers that subclasses such as DWDDecoder
 * use or override. decode does nothing here, and parseHours builds Forecast objects from hour
 * steps. Other helpers read the issue date, the leading station code and the row tag. parseDate
 * must run before parseHours because it sets issueDateMidnight, the base every step is added to;
 * until then that field holds the construction time.
 */
package com.evsavio.android.aeroweather.parser.meteogram;

import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.meteogram.MosTag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class MOSDecoder {

    /**
     * One entry for each weather code 0 to 99, read by getWWCodeWithPriority; a smaller entry
     * ranks higher.
     */
    public static final int[] PRIORITY = new int[]{
            100, 100, 100, 100, 3, 59, 14, 13, 9, 12,
            58, 100, 56, 50, 57, 100, 51, 33, 2, 1,
            100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
            100, 11, 100, 100, 10, 100, 48, 0, 47, 100,
            55, 54, 100, 100, 53, 52, 100, 100, 100, 49,
            100, 46, 100, 42, 100, 39, 22, 21, 35, 34,
            100, 44, 100, 41, 100, 37, 24, 23, 26, 25,
            100, 43, 100, 40, 100, 36, 32, 19, 31, 20,
            45, 38, 100, 28, 27, 30, 29, 18, 16, 17,
            15, 100, 100, 100, 100, 8, 7, 6, 4, 5
    };
    private static String TAG = "MOSDecoder";
    private boolean DEBUG = false;
    Date issueDateUTC = new Date();
    int error = 0;
    private int duration;

    private boolean incomplete = true;
    private String icaoCode = "";

    private List<Forecast> forecasts = new ArrayList<>();

    boolean isLong = true;
    public boolean failed = false;
    String rawData = "";
    private Date issueDateMidnight = new Date();
    private Set<Integer> availableWW;

    public MOSDecoder() {

        // Fills availableWW with a fixed set of weather codes when any decoder is built, including
        // subclasses.
        List<Integer> arr = Arrays.asList(4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 16, 17, 18, 19, 31, 34,
                35, 38, 40, 41, 44, 45, 49, 51, 53, 55, 56, 57, 58, 59, 61, 63, 65, 66, 67, 68, 69,
                71, 73, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 95, 96, 97,
                98, 99);

        availableWW = new HashSet<>(arr);
    }

    public void decode() {
        // Empty base; subclasses such as DWDDecoder do the real parsing.
        return;
    }

    public Double f2c(Double f) {
        // Null, 999 and -99 give null; otherwise Fahrenheit to Celsius, so 212 gives 100.0.
        if (f == null || f == (double) 999 || f == (double) -99) return null;

        return ((f - (double) 32) * (double) 5 / (double) 9);
    }

    public int getDuration() {
        return duration;
    }

    public String getIcao(String line) {

        char[] tokens = line.toCharArray();
        StringBuilder icao = new StringBuilder();

        for (char token1 : tokens) {
            // Returns everything before the first space, or "" when the line has no space at all,
            // even if it is not empty.
            if (token1 == ' ')
                return icao.toString();
            else icao.append(token1);
        }
        return "";
    }

    public MosTag getTag(String line) {

        char[] tokens = line.toCharArray();
        StringBuilder tag = new StringBuilder();

        for (char token : tokens) {
            // Same scan as getIcao, but the text before the first space is mapped through
            // MosTag.fromValue; a line with no space gives UNKNOWN.
            if (token == ' ')
                return MosTag.fromValue(tag.toString());
            else {
                tag.append(token);
            }
        }
        return MosTag.UNKNOWN;
    }

    public int getWWCodeWithPriority(int code, int lastCode) {

        // A lastCode of 0 counts as none; otherwise the new code replaces it when its PRIORITY
        // entry is no larger, so ties favour the new code. Codes outside 0 to 99 throw
        // ArrayIndexOutOfBoundsException.
        if (lastCode == 0 || PRIORITY[lastCode] >= PRIORITY[code])
            return code;
        else return lastCode;
    }

    public Date parseDate(String row) {

        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.US);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date issueDateUTCTesting = isoFormat.parse("2024-12-29T14:30:00Z");
            System.out.println(issueDateUTCTesting);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }

        //Now calculate the midnight stamp
        SimpleDateFormat isoFormatMidnight = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00Z",
                Locale.US);
        isoFormatMidnight.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date issueDateUTCTesting = isoFormatMidnight.parse("2024-12-29T00:00:00Z");
            System.out.println(issueDateUTCTesting);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }

        try {
            //input date is MM/dd/yyyy
            String inputDate = row.replaceAll(".*?(\\d+/\\d+/\\d+).*", "$1");
            String[] subs = inputDate.split("/");
            if (subs.length == 3) {
                String iMonth = subs[0];
                String iDay = subs[1];
                String iYear = subs[2];
                // Takes the digits before " UTC"; "1430 UTC" gives hour "14" and minute "30".
                String iTime = row.replaceAll(".*?(\\d+ UTC).*", "$1");
                String[] subTime = iTime.split(" ");
                if (subTime.length > 0) {
                    iTime = subTime[0];
                    String sIssueDate = String.format("%s-%s-%sT%s:%s:00Z", iYear, iMonth, iDay, iTime.substring(0, 2), iTime.substring(2));
                    Date issueDateUTC = isoFormat.parse(sIssueDate);

                    String sMidnightDate = String.format("%s-%s-%sT00:00:00+0000", iYear, iMonth, iDay);
                    issueDateMidnight = isoFormatMidnight.parse(sMidnightDate);
                    // issueDateMidnight is updated as a side effect; the issueDateUTC field is
                    // left unchanged because the local variable shadows it.
                    return issueDateUTC;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void parseHours(String row) {

        // Every numeric token becomes a Forecast at issueDateMidnight plus encounter*24 plus the
        // step; other tokens are skipped.
        String[] tokens = row.split("\\s+");
        int encounter = 0;

        for (String token : tokens) {
            try {

                Integer dSteps = Integer.parseInt(token);
                // a step of 0 starts the next day
                if (dSteps == 0) {
                    // Incremented before the offset is computed, so steps 3, 21, 0, 3 give offsets
                    // 3, 21, 24 and 27 hours.
                    encounter++;
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(issueDateMidnight);
                cal.add(Calendar.HOUR_OF_DAY, encounter * 24 + dSteps);
                Forecast fc = new Forecast(cal.getTime());
                forecasts.add(fc);
            } catch (NumberFormatException e) {
                continue;
            }
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
