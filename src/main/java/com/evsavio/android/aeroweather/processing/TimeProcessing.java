package com.evsavio.android.aeroweather.processing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.utils.summertime.SummerTime;
import com.evsavio.android.aeroweather.utils.sunrisesunset.SunriseSunsetCalculator;
import com.evsavio.android.aeroweather.utils.sunrisesunset.dto.Location;

import org.shredzone.commons.suncalc.MoonIllumination;
import org.shredzone.commons.suncalc.MoonPhase;
import org.shredzone.commons.suncalc.MoonPosition;
import org.shredzone.commons.suncalc.MoonTimes;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Weather process all functions regarding time, date and sun rise / sunset calculations
 */
public class TimeProcessing {

    /**
     * Convers UTC date to LOCAL TIME date.
     *
     * @param utc      Calendar in UTC time
     * @param timezone Timezone with Dezimal in full hour, not with minutes
     * @return Local Date
     */
    public static Calendar converUTCToLT(Calendar utc, float timezone, int isDst) {
        // The timezone arrives with its minutes written as decimal digits, so 5.30 means +5:30.
        // The lines below turn it into fractional hours, so 5.30 becomes 5.5. The original value
        // is kept for SummerTime, which takes the encoded form.
        float originalTimezone = timezone;
        int hour = (int) timezone;
        // The decimal digits are read as minutes: (5.3 - 5) * 100 rounds to 30, and -3.45 gives
        // hour -3 and minute -45. A value already in fractional hours, such as 5.5, gives 50 and
        // is left unchanged.
        int minute = Math.round((timezone - hour) * 100);
        if (timezone > 0) {
            if (minute == 15) timezone = hour + 0.25f;
            if (minute == 30) timezone = hour + 0.5f;
            if (minute == 45) timezone = hour + 0.75f;
        } else {
            if (minute == -15) timezone = hour - 0.25f;
            if (minute == -30) timezone = hour - 0.50f;
            if (minute == -45) timezone = hour - 0.75f;
        }
        // For 5.5 this adds 330 minutes. The passed calendar itself is moved and returned, so the
        // caller's instance changes.
        utc.add(Calendar.MINUTE, (int) (timezone * 60));

        SummerTime dstTime = new SummerTime();
        dstTime.makeSummertime(isDst, originalTimezone);
        if (dstTime.active) {
            // An active summer time adds exactly one hour on top of the standard offset.
            utc.add(Calendar.HOUR, +1);
        }
        return utc;
    }

    /**
     * Converts given UTC hh:mm to LOCAL HH:mm
     *
     * @param utcHHmm  hh:mm
     * @param timezone timezone
     * @return local time HH:mm
     */
    public static String convertUTCToLocaltimeForTodayHHMM(String utcHHmm, float timezone, int isDst) {

        // Anything shorter than "HH:mm" returns the placeholder. Otherwise characters 0-1 are
        // parsed as the hour and 3-4 as the minute, and non-digits there throw
        // NumberFormatException.
        if (utcHHmm.equals("--:--") || utcHHmm.length() < 5)
            return "--:--";

        int hour = Integer.parseInt(utcHHmm.substring(0, 2));
        int minute = Integer.parseInt(utcHHmm.substring(3, 5));

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Date date = new Date();
        // The calendar and the formatter both use the device default zone, so the hour and minute
        // set here come back unchanged apart from the added offset. Only HH:mm is printed, so a
        // roll into the next or previous day is not shown.
        Calendar utcCal = Calendar.getInstance();
        utcCal.setTime(date);
        utcCal.set(Calendar.HOUR_OF_DAY, hour);
        utcCal.set(Calendar.MINUTE, minute);

        // Same minute-digit decoding as in converUTCToLT.
        float originalTimezone = timezone;
        int ihour = (int) timezone;
        int iminute = Math.round((timezone - ihour) * 100);
        if (timezone > 0) {
            if (iminute == 15) timezone = ihour + 0.25f;
            if (iminute == 30) timezone = ihour + 0.5f;
            if (iminute == 45) timezone = ihour + 0.75f;
        } else {
            if (iminute == -15) timezone = ihour - 0.25f;
            if (iminute == -30) timezone = ihour - 0.50f;
            if (iminute == -45) timezone = ihour - 0.75f;
        }
        utcCal.add(Calendar.MINUTE, (int) (timezone * 60));

        SummerTime dstTime = new SummerTime();
        dstTime.makeSummertime(isDst, originalTimezone);
        if (dstTime.active) {
            utcCal.add(Calendar.HOUR, +1);
        }
        return sdf.format(utcCal.getTime());
    }

    /**
     * Calculates the actual Local Time (at the station)
     * for the given timezone
     *
     * @param timezone in float (not with mins) e.g -3.5 for -3 and 30 min
     * @return local time
     */
    public static String processLT(float timezone, int isDst) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // The formatter is pinned to UTC and the current instant is shifted by the station offset,
        // so UTC formatting prints the station's local time. For 12:00 UTC and timezone 5.3, 330
        // minutes are added and the result is "LT 17:30".
        sdf.setTimeZone(TimeZone.getTimeZone("utc"));
        Calendar calendar = Calendar.getInstance();
        Date utc = new Date();
        calendar.setTime(utc);

        float originalTimezone = timezone;
        int hour = (int) timezone;
        int minute = Math.round((timezone - hour) * 100);
        if (timezone > 0) {
            if (minute == 15) timezone = hour + 0.25f;
            if (minute == 30) timezone = hour + 0.5f;
            if (minute == 45) timezone = hour + 0.75f;
        } else {
            if (minute == -15) timezone = hour - 0.25f;
            if (minute == -30) timezone = hour - 0.50f;
            if (minute == -45) timezone = hour - 0.75f;
        }
        calendar.add(Calendar.MINUTE, (int) (timezone * 60));

        SummerTime dstTime = new SummerTime();
        dstTime.makeSummertime(isDst, originalTimezone);
        if (dstTime.active) {
            int hh = 1;
            calendar.add(Calendar.HOUR, hh);
            return "LT " + sdf.format(calendar.getTime());
        }
        return "LT " + sdf.format(calendar.getTime());
    }

    /**
     * Processes the moon phase, illumination, age and moon times into a display string
     *
     * @return processed moon data as string
     */
    public static String processMoon(Context context, double latitude, double longitude,
                                     float timezone, int isDst){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With the moon preference off, the method returns an empty string and computes nothing.
        Boolean isActiveMoonData = prefs.getBoolean("show_moon_data_format",false);
        String moonData = "";

        if(!isActiveMoonData)
            return  moonData;

        Date today = new Date();
        MoonPosition moonPosition =
                MoonPosition.compute().on(today).at(latitude,longitude).execute();
        // Stepping back 30 days, more than one lunar cycle of about 29.5 days, makes the following
        // computation land on the previous new moon rather than the next one.
        Date moonphaseDateNew = MoonPhase.compute().now().execute().getTime();
        Calendar moonphaseCalNew = Calendar.getInstance();
        moonphaseCalNew.setTimeZone(TimeZone.getTimeZone("utc"));
        moonphaseCalNew.setTime(moonphaseDateNew);
        // - 30 days period = NEW moon phase date
        moonphaseCalNew.add(Calendar.DATE, -30);
        Date moonphaseDate = MoonPhase.compute().on(moonphaseCalNew).execute().getTime();
        // An age up to 14 days is treated as the waxing half of the cycle, and anything later as
        // waning.
        double MOON_CYCLE_HALF = 14;
        // Age in days since the previous new moon
        double age = (today.getTime() - moonphaseDate.getTime()) / (1000.0*60*60*24);
        MoonIllumination moonIllumination = MoonIllumination.compute().now().execute();
        MoonTimes moonTimes = MoonTimes.compute().now().at(latitude,longitude).execute();

        String mphase = "";
        // The illuminated fraction is scaled to percent. Within each branch the ranges do not
        // overlap, so at most one symbol is appended.
        double mfrac = moonIllumination.getFraction() * 100.0;
        if(age <= MOON_CYCLE_HALF) {// CALCULATIED PHASE IS OF TYPE NEW MOON
            if (mfrac >= 0 && mfrac < 7) {
                mphase+="\uD83C\uDF11"; // new moon
            }
            if (mfrac >= 7 && mfrac < 37) {
                mphase+="\uD83C\uDF12"; // waxing crescent moon
            }
            if (mfrac >= 37 && mfrac < 55) {
                mphase+="\uD83C\uDF13"; // first quarter moon
            }
            if (mfrac >= 55 && mfrac < 98) {
                mphase+="\uD83C\uDF14"; // waxing gibbous moon
            }
            if (mfrac >= 98 && mfrac < 100) {
                mphase+="\uD83C\uDF15"; // full moon
            }
        }
        else {
            if (mfrac >= 98 && mfrac < 100) {
                mphase+="\uD83C\uDF15"; // full moon
            }
            if (mfrac >= 55 && mfrac < 98) {
                mphase+="\uD83C\uDF16"; // waning gibbous moon
            }
            if (mfrac >= 37 && mfrac < 55) {
                mphase+="\uD83C\uDF17"; // last quarter moon
            }
            if (mfrac >= 7 && mfrac < 37) {
                mphase+="\uD83C\uDF18"; // waning crescent moon
            }
            if (mfrac >= 0 && mfrac < 7) {
                mphase+="\uD83C\uDF11"; // new moon
            }
        }
        // Decimal format is locale specific
        DecimalFormat df = new DecimalFormat("0.0");
        moonData += mphase + " " + df.format(moonIllumination.getFraction() * 100.0) + "% ";
        moonData += "(" + df.format(age) + " " + context.getResources().getString(R.string.general_days) + "), ";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // The formatter is pinned to UTC. When local times are chosen, converUTCToLT has already
        // shifted the instant, so the output shows station time; otherwise it shows plain UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("utc"));
        Date moonLocalTimeRise = null;
        Date moonLocalTimeSet = null;
        Date moonTimeUTC = null;
        String moonrise = "";
        String moonset = "";

        // getSet is null when the moon does not set in the computed window. The set part then
        // stays an empty string.
        moonTimeUTC = moonTimes.getSet();
        if(moonTimeUTC != null) {
            if (prefs.getBoolean("local_times_format", true)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(moonTimeUTC);
                moonTimeUTC = converUTCToLT(calendar, timezone, isDst).getTime();
                moonset = sdf.format(moonTimeUTC);
                moonset +=  "\u2198 ";
            } else {
                moonset = sdf.format(moonTimeUTC) + "\u2198 ";
            }
            // Rise and set are shifted by the same offset, so comparing them below still gives the
            // real order.
            moonLocalTimeSet = moonTimeUTC;
        }
        moonTimeUTC = moonTimes.getRise();
        if(moonTimeUTC != null) {
            if (prefs.getBoolean("local_times_format", true)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(moonTimeUTC);
                moonTimeUTC = converUTCToLT(calendar, timezone, isDst).getTime();
                moonrise = sdf.format(moonTimeUTC);
                moonrise += "\u2197 ";
            } else {
                moonrise = sdf.format(moonTimeUTC) + "\u2197 ";
            }
            moonLocalTimeRise = moonTimeUTC;
        }
        // Case: moon rise or moon set missing today
        if(moonLocalTimeRise == null || moonLocalTimeSet == null) {
            moonData += moonrise;
            moonData += moonset;
        }
        else { // moon is rised and setted today
            // MoonRise or MoonSet first
            if(moonLocalTimeSet.getTime() > moonLocalTimeRise.getTime()){ // Moon rised before it sets
                moonData += moonrise;
                moonData += moonset;
            }
            else{ // Moon setted before it rises
                moonData += moonset;
                moonData += moonrise;
            }
        }
        return moonData;
    }

    /**
     * Processes the SummerTime data
     *
     * @return the summer time period or the text for no summer time
     */
    public static String processSummertime(Context context, int isDst, float timezone){

        // Summer Time
        SimpleDateFormat sdf_summertime = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        SummerTime dstTime  =  new SummerTime();
        dstTime.makeSummertime(isDst, timezone);
        String dst = "";
        if(dstTime.hasDst){
            // Both dates use the device default zone and the dd.MM.yyyy pattern.
            dst = sdf_summertime.format(dstTime.getFrom()) + " - "
                    + sdf_summertime.format(dstTime.getTo());
            if(dstTime.active){
                // The note follows an HTML line break, so it appears on its own line when the text
                // is rendered as HTML.
                dst += "<br/>(" + context.getResources().getString(R.string.station_currently_observed) + ")";
            }
        } else {
            dst = context.getResources().getString(R.string.station_no_summertime);
        }
        return dst;
    }

    /**
     * Processes today's sunrise and sunset times, with twilight times when selected.
     *
     * @return the sunset and sunrises times
     */
    public static String processSunriseSunset(Context context, double lat, double lon,
                                              float timezone, int isDst){

        // The calculator works in UTC, so every result is a UTC "HH:mm" string until it is
        // converted below.
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(
                new Location(lat,lon), TimeZone.getTimeZone("UTC"));
        String officialSunrise = calculator.getOfficialSunriseForDate(Calendar.getInstance());
        String officialSunset = calculator.getOfficialSunsetForDate(Calendar.getInstance());
        String civilSunrise = "";
        String civilSunset = "";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // "0" shows only official sunrise and sunset, and "1" to "4" add a twilight time. Any
        // other value leaves the twilight strings empty.
        String twilightDefinition = prefs.getString("twilight_format", "0");

        switch (twilightDefinition) {
            case "1": // Civil
                civilSunrise = calculator.getCivilSunriseForDate(Calendar.getInstance());
                civilSunset = calculator.getCivilSunsetForDate(Calendar.getInstance());
                break;
            case "2": // Nautical twilight
                civilSunrise = calculator.getNauticalSunriseForDate(Calendar.getInstance());
                civilSunset = calculator.getNauticalSunsetForDate(Calendar.getInstance());
                break;
            case "3": // Astronomical twilight
                civilSunrise = calculator.getAstronomicalSunriseForDate(Calendar.getInstance());
                civilSunset = calculator.getAstronomicalSunsetForDate(Calendar.getInstance());
                break;
            case "4": // 30 minutes
                civilSunrise = calculator.get30SunriseForDate(Calendar.getInstance());
                civilSunset = calculator.get30SunsetForDate(Calendar.getInstance());
                break;
        }
        // Don't format 99:99, show it as --:--
        if(civilSunrise.equals("99:99"))
            civilSunrise = "--:--";
        if(civilSunset.equals("99:99"))
            civilSunset = "--:--";
        if(officialSunrise.equals("99:99"))
            officialSunrise = "--:--";
        if(officialSunset.equals("99:99"))
            officialSunset = "--:--";

        if(prefs.getBoolean("local_times_format", true)) {
            // Empty twilight strings come back as "--:--", but with option "0" they are not
            // displayed.
            civilSunrise = convertUTCToLocaltimeForTodayHHMM(civilSunrise, timezone, isDst);
            civilSunset = convertUTCToLocaltimeForTodayHHMM(civilSunset, timezone, isDst);
            officialSunrise = convertUTCToLocaltimeForTodayHHMM(officialSunrise, timezone, isDst);
            officialSunset = convertUTCToLocaltimeForTodayHHMM(officialSunset, timezone, isDst);
        }
        String sun = "";
        if(prefs.getString("twilight_format", "0").equals("0")) {
            sun += officialSunrise + " \u2600 " + officialSunset;
        } else {
            sun += civilSunrise + " \u2197 " + officialSunrise + " \u2600 "
                    + officialSunset + " \u2198 " + civilSunset;
        }
        return sun;
    }

    /**
     * Processes the timezone as string from float, formats it and gets the processed
     * value back. Also does the output of DST when activated.
     *
     * @param timezone e.g -3
     * @return the processed time zone value
     */
    public static String processTimezone(float timezone, int isDst){

        String t = "";
        if (timezone >= 0)
            t = "UTC+";
        else
            t = "UTC";
        // This relies on the minute-digit encoding: 5.3 prints as "5.3" and becomes "5:30", 5.45
        // becomes "5:45", and 2.0 becomes "2:00". A negative value keeps its own minus sign after
        // "UTC", so -3.0 gives "UTC-3:00".
        String tzone =("" + timezone).replace(".0", ":00")
                .replace(".15", ":15").replace(".3", ":30")
                .replace(".45", ":45");
        t += tzone;
        SummerTime dstTime  =  new SummerTime();

        dstTime.makeSummertime(isDst, timezone);
        // Output to the screen time zone with DST
        if (dstTime.active) {
            t += " (DST";
            // One is added to the encoded value, which changes the hour and keeps the minute
            // digits, so 5.3 becomes 6.3 and then "6:30".
            timezone+=1;
            tzone =("" + timezone).replace(".0", ":00")
                    .replace(".15", ":15").replace(".3", ":30")
                    .replace(".45", ":45");
            if(timezone >= 0)
                t += "+";
            t += tzone + ")";
        }
        return t;
    }

    /**
     * Formats the current UTC time.
     * @return the processed UTC
     */
    public static String processUTC(){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Pinned to UTC, so the result does not depend on the device zone.
        sdf.setTimeZone(TimeZone.getTimeZone("utc"));
        return "UTC " + sdf.format(new Date());
    }

    /**
     * Formats the timezone with a leading zero below 10, e.g. UTC02:00.
     *
     * @return the processed formatted timezone
     */
    public static String processTimezoneStandardFormat(float timezone){
        String t = "";
        // Adds the leading zero for values below 10: 2.0 gives "UTC02:00", 10.0 gives
        // "UTC10:00" and -3.0 gives "UTC-03:00".
        if (timezone < 0)
            t = "UTC-";
        else
            t = "UTC";
        if (Math.abs(timezone) < 10)
            t += "0";
        return t + (""+Math.abs(timezone)).replace(".0", ":00")
                .replace(".15", ":15").replace(".3", ":30")
                .replace(".45", ":45");
    }
}
