/*
 * Turns a stored NOTAM row into a display model, filling text, validity times, Q code names, Q
 * line details and coloured backgrounds. processNotam is the only public entry point apart from
 * isInteger. It copies the entity fields and formats the B and C times through processTime, and it
 * looks up the Q code names with processQCode. It then finds the last "Q)" line in the raw text
 * and hands it to processQLine, which may also fill the Q code if it is still empty. For accounts
 * marked SNOWTAM, the decoded runway report replaces the E text. The repository passed to the
 * constructor supplies the Android context for drawables, strings and preferences, and the Q code
 * name tables.
 */
package com.evsavio.android.aeroweather.processing;

import android.content.SharedPreferences;
import android.text.Html;

import androidx.preference.PreferenceManager;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.entity.NotamEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.processing.utils.WeatherUnits;
import com.evsavio.android.aeroweather.respository.MainRepository;
import com.evsavio.android.aeroweather.utils.snowtam.Snowtam;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Converts stored NOTAM entities into display models, decoding the Q code,
 * the Q line (traffic, purpose, scope, limits, position and radius) and SNOWTAM contents.
 */
public class NotamProcessing {

    private static String TAG = "NotamProcessing";
    /**
     * Used for both the Q code name lookups and every context access, so it must be non-null
     * before any processing method runs.
     */
    private MainRepository mMainRepository;
    private boolean DEBUG = false;

    public NotamProcessing(MainRepository mainRepository) {
        mMainRepository = mainRepository;
    }

    /**
     * Extract from Q Code the Name of the Notam ex: AP/OB for apron obstacles
     * @param notam - Notam object
     * @param qCode - QCode
     * @return - Notam object
     */
    private Notam processQCode(Notam notam, String qCode) {
        String qCode_FirstPart = "";
        String qCode_SecondPart = "";
        // Index 0 is skipped, so for "QOBCE" the two lookups receive "OB" and "CE"; a code of
        // three or four characters leaves the second part as an empty string, and a shorter one
        // leaves both parts empty.
        if (qCode.length() >= 3) qCode_FirstPart = qCode.substring(1, 3);
        if (qCode.length() >= 5) qCode_SecondPart = qCode.substring(3,5);
        String nameQCode_FirstPart = mMainRepository.getqCodeNameByQCode(qCode_FirstPart);
        String nameQCode_SecondPart = mMainRepository.getqCodeNameByQCodeSecondPart(qCode_SecondPart);
        String qCodeDescription = "";
        // Null lookups are dropped, and the space is added only when both names were found, so one
        // missing name gives a single name with no stray separator.
        if (nameQCode_FirstPart != null) qCodeDescription += nameQCode_FirstPart;
        if (nameQCode_SecondPart != null) {
            if (nameQCode_FirstPart != null) qCodeDescription += " ";
            qCodeDescription += nameQCode_SecondPart;
        }
        notam.setqCodeName(qCodeDescription);
        return notam;

    }

    private Notam processQLine(Notam notam, String qLine) {
        // Spaces are removed before splitting, so a scope written as "W " still matches "W" below
        // and the radius digits stay contiguous.
        qLine = qLine.replace(" ", "");
        // Limits are reset first so a Q line with fewer than seven fields leaves them empty rather
        // than keeping earlier values.
        notam.setLimitLower("");
        notam.setLimitUpper("");
        // Fields are read by position, so an extra '/' inside an entry shifts every later field by
        // one; field 0 is never read.
        String[] qLineArray = qLine.split("/");

        for(int i=0; i<qLineArray.length;i++)
        {
            String qLineEntry = qLineArray[i];

            // The Q code from the line is used only when processNotam left it empty; a code
            // already stored on the entity always takes precedence.
            if (i==1 && notam.getqCode().equals("")) {
                notam.setqCode(qLineEntry); // Q Code
                notam = processQCode(notam, qLineEntry);
            }

            if (i==2) {
                // check if IFR is valid by checking "I" in the string
                if (qLineEntry.contains("I")) notam.setIFR(true);
                else notam.setIFR(false);
                if (qLineEntry.contains("V")) notam.setVFR(true);
                else notam.setVFR(false);
            }

            if (i==3) {
                notam.setPurpose(qLineEntry);
            }

            if (i==4) {
                notam.setScope(qLineEntry);
                // Scopes other than A, AE, AW and W leave the scope background unchanged.
                if (qLineEntry.equals("A") || qLineEntry.equals("AE")) {
                    // Aerodrome specific color
                    notam.setScopeBackground(mMainRepository.getContext().getDrawable(R.drawable.border_blue));
                }
                if (qLineEntry.equals("AW")) {
                    notam.setScopeBackground(mMainRepository.getContext().getDrawable(R.drawable.border_yellow));
                }
                if (qLineEntry.equals("W")) {
                    notam.setScopeBackground(mMainRepository.getContext().getDrawable(R.drawable.border_yellow));
                }
            }

            if (i==5) {
                notam.setLimitLower(qLineEntry);
            }
            if (i==6) {
                notam.setLimitUpper(qLineEntry);
            }

            if (i==7) {
                // Only the exact form DDMMhDDDMMhRRR is decoded; any other length zeroes position
                // and radius together.
                if (qLineEntry.length() == 14) {

                    double longitude, latitude;
                    // Only the digit groups are checked; the hemisphere letters at positions 4 and
                    // 10 are compared afterwards, and anything other than S or W counts as north
                    // or east.
                    if(isInteger(qLineEntry.substring(0,2)) && isInteger(qLineEntry.substring(2,4)) && isInteger(qLineEntry.substring(5,8)) && isInteger(qLineEntry.substring(8,10))) {
                        // Degrees plus minutes over sixty: "3625N03519E037" gives latitude 36 +
                        // 25/60 ≈ 36.417 and longitude 35 + 19/60 ≈ 35.317, both positive.
                        latitude = Integer.parseInt(qLineEntry.substring(0, 2)) + (Integer.parseInt(qLineEntry.substring(2, 4))) / 60.0;
                        if (qLineEntry.substring(4, 5).equals("S")) {
                            latitude *= -1;
                        }
                        longitude = Integer.parseInt(qLineEntry.substring(5, 8)) + ((Integer.parseInt(qLineEntry.substring(8, 10))) / 60.0);
                        if (qLineEntry.substring(10, 11).equals("W")) {
                            longitude *= -1;
                        }
                        notam.setLongitude(longitude);
                        notam.setLatitude(latitude);
                    } else {
                        notam.setLongitude(0);
                        notam.setLatitude(0);
                    }
                    // The radius is the last three digits in nautical miles, for example "037"
                    // gives 37, which is passed to convertToMeter with the unit "NM".
                    if(isInteger(qLineEntry.substring(11,14))) {
                        int radius = Integer.parseInt(qLineEntry.substring(11, 14));
                        notam.setRadius(new WeatherUnits().convertToMeter("NM", radius));
                    } else {
                        notam.setRadius(0);
                    }

                } else {
                    notam.setLongitude(0);
                    notam.setLatitude(0);
                    notam.setRadius(0);
                }
            }
        }

        // build string with Lower and Upper limits
        if (notam.getLimitLower()!=null) {
            // With lower "000" and upper "150" this builds the notam_Lower text plus " FL000, "
            // followed by the notam_Upper text plus " FL150".
            String limitString = mMainRepository.getContext().getResources().getString(R.string.notam_Lower) + " FL" + notam.getLimitLower();
            notam.setLimit(limitString);
            if (notam.getLimitUpper()!=null) {
                limitString = notam.getLimit() + ", " + mMainRepository.getContext().getResources().getString(R.string.notam_Upper) + " FL" + notam.getLimitUpper();
                notam.setLimit(limitString);
                // The pair 000/999 spans every level, so the limit text is cleared instead of
                // showing the full range.
                if (notam.getLimitLower().equals("000") && notam.getLimitUpper().equals("999")) {
                    notam.setLimit("");
                }
            }
        } else {
            notam.setLimit("");
        }
        return notam;
    }

    /**
     * Convert UTC to LT date and return formated String
     * @param time - UTC time
     * @param dfmt - format used for the output
     * @param rawGmtOffset - timezone offset of the location
     * @param dstOffet - daylight saving offset of the location
     * @return - formatted time with " LT" or " UTC" suffix
     */
    private String processTime(Date time, DateFormat dfmt, float rawGmtOffset, int dstOffet) {
        // The "local_times_format" preference defaults to true, so local time is shown unless the
        // user turned it off.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mMainRepository.getContext());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // The date is treated as UTC before any conversion, which matches the UTC parsing done in
        // processNotam.
        calendar.setTimeZone(TimeZone.getTimeZone("utc"));

        if (prefs.getBoolean("local_times_format", true)) {
            String d = "";
            // The calendar returned by TimeProcessing.converUTCToLT, built from the location's raw
            // offset and DST offset, is printed with the caller's format and marked " LT".
            d += dfmt.format(TimeProcessing.converUTCToLT(calendar, rawGmtOffset, dstOffet).getTime());
            d += " LT";
            return d;
        } else {
            String d = dfmt.format(calendar.getTime());
            d += " UTC";
            return d;
        }
    }

    /**
     * Accepts anything Integer.valueOf parses, including a leading sign, so "-1" passes; the
     * parsed value is thrown away.
     */
    public boolean isInteger( String input ) {
        try {
            Integer.valueOf( input );
            return true;
        }
        catch( NumberFormatException e ) {
            return false;
        }
    }

    /**
     * Process the notam object information and returns a Notam object for display
      */
    public Notam processNotam(NotamEntity notamEntity, LocationDetail location) {
        Notam notam = new Notam();
        notam.setIcaoCode(notamEntity.getIcaoId());

        // if notam is long mark it as split notam
        if(notamEntity.getTotalParts() > 1){
            // Multi-part NOTAMs get a suffix built from the notam_part and notam_of2 strings with
            // the part number and total count, so each part is told apart in the list.
            notam.setIcaoCode(notamEntity.getIcaoId() + " " + mMainRepository.getContext().getString(R.string.notam_part) + " " + notamEntity.getNotamPart() + " " + mMainRepository.getContext().getString(R.string.notam_of2) + "  " + notamEntity.getTotalParts());
        }

        notam.setId(notamEntity.getId());
        notam.setNotamId(notamEntity.getNotamId());
        notam.setqCode(notamEntity.getNotamQcode());
        // The E field is stored as HTML and converted to styled text here; a valid SNOWTAM
        // replaces it later.
        notam.setqText(Html.fromHtml(notamEntity.getNotamE()));
        notam.setText(notamEntity.getNotamReport());
        notam.setRaw(notamEntity.getNotamText());

        notam.setProvider(notamEntity.getDataProvider());

        if(notamEntity.getHide()==0) notam.setHide(false);
        else notam.setHide(true);

        notam.setNotamIdBackground(mMainRepository.getContext().getDrawable(R.drawable.border_purple));

        // All three formats use UTC: dfmt_orig parses the ten-digit yyMMddHHmm B and C fields, and
        // dfmt_local formats output through processTime.
        DateFormat dfmt = new SimpleDateFormat("dd.MM.yy HH:mm");
        DateFormat dfmt_orig = new SimpleDateFormat("yyMMddHHmm");
        DateFormat dfmt_local = new SimpleDateFormat("dd.MM.yy, HH:mm");
        dfmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        dfmt_orig.setTimeZone(TimeZone.getTimeZone("UTC"));
        dfmt_local.setTimeZone(TimeZone.getTimeZone("UTC"));


        Date from = null;
        Date to = null;
        String time_from = "";
        String time_to = "";

        time_from = notamEntity.getNotamB();
        notam.setStartTime("");

        // A B field that fails to parse leaves "from" null, so no start text is set and the period
        // check below treats the NOTAM as not started.
        if (time_from.length() == 10) {
            try {
                from = dfmt_orig.parse(time_from);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            notam.setFrom(from);
            if (from != null) notam.setStartTime(mMainRepository.getContext().getResources().getString(R.string.notam_TimeFrom) + " " + processTime(from, dfmt_local, location.getTimezone(), location.getDst()));
        }

        if (time_from.equals("WIE")) {
            // "With immediate effect" is taken as starting now, which makes the period background
            // active.
            from = new Date();
            notam.setFrom(from);
            notam.setStartTime(mMainRepository.getContext().getResources().getString(R.string.notam_TimeFrom) + " " + mMainRepository.getContext().getResources().getString(R.string.notam_with_immediate_effect));
        }

        time_to = notamEntity.getNotamC();
        notam.setEndTime("");

        if (time_to.length() == 10) {
            try {
                to = dfmt_orig.parse(time_to);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            notam.setTo(to);
            notam.setEndTime(mMainRepository.getContext().getResources().getString(R.string.notam_TimeTo) + " " + processTime(to, dfmt_local, location.getTimezone(), location.getDst()));
        }

        if (time_to.equals("UFN")) {
            // "Until further notice" gets a fixed far-future end date so date comparisons still
            // have a value.
            to = new GregorianCalendar(2099, 11, 31).getTime();
            notam.setTo(to);
            notam.setEndTime(mMainRepository.getContext().getResources().getString(R.string.notam_TimeTo) + " " + mMainRepository.getContext().getResources().getString(R.string.notam_until_further_notice));
        }

        // estimated end time, marked with an "EST" suffix
        if ((time_to.length() == 14 && time_to.substring(11,14).equals("EST")) || (time_to.length() == 13 && time_to.substring(10,13).equals("EST"))) {
            try {
                to = dfmt_orig.parse(time_to.substring(0, 10));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            notam.setTo(to);
            notam.setEndTime(mMainRepository.getContext().getResources().getString(R.string.notam_TimeTo) + " " + processTime(to, dfmt_local, location.getTimezone(), location.getDst()) + " " + mMainRepository.getContext().getResources().getString(R.string.notam_Estimated));
        }

        // PERM sets only the end text, so getTo stays null for permanent NOTAMs.
        if (time_to.equals("PERM")) {
            notam.setEndTime(mMainRepository.getContext().getResources().getString(R.string.notam_TimeTo) + " " + mMainRepository.getContext().getResources().getString(R.string.notam_Permanent));
        }

        notam.setDaily(notamEntity.getNotamD());

        /*
         * Example of Q line Caution: some waypoints or other entries might contain a ‘/’ character.
         *     Q)LTAA/QOBCE/IV/NBO/W /000/150/3625N03519E037
         */
        if (notamEntity.getNotamQcode()!= null && !notamEntity.getNotamQcode().equals("")){
            // This runs before the Q line is read, so processQLine takes its own Q code only when
            // the entity had none.
            notam = processQCode(notam, notamEntity.getNotamQcode());
        } else {
            notam.setqCode("");
        }

        // Splits on the platform line separator, so text stored with other line endings stays as a
        // single line and may not yield a Q line.
        final String[] notamLines = notamEntity.getNotamText().split(Objects.requireNonNull(System.getProperty("line.separator")));
        for(int s=0; s < notamLines.length; s++) {
            notamLines[s] = notamLines[s].trim();
        }
        String qLine = "";
        // Every line is scanned, and a later "Q)" line replaces an earlier one.
        for(int s=0; s < notamLines.length; s++) {
            if (notamLines[s].startsWith("Q)") && notamLines[s].length() > 3){
                // Dropping three characters also cuts the first letter of the first field, which
                // has no effect because processQLine never reads field 0.
                qLine = notamLines[s].substring(3, notamLines[s].length());
            }
        }

        // process the q line if not empty
        if (!qLine.equals("")) {
            notam = processQLine(notam, qLine);
        }else {
            // Without a Q line every Q line value is reset to a neutral default and the scope gets
            // the default NOTAM border.
            notam.setIFR(false);
            notam.setVFR(false);
            notam.setLimitLower("");
            notam.setLimitUpper("");
            notam.setLongitude(0);
            notam.setLatitude(0);
            notam.setRadius(0);
            notam.setPurpose("");
            notam.setScope("");
            notam.setScopeBackground(mMainRepository.getContext().getDrawable(R.drawable.border_notam_default));
        }

        Date start_date = notam.getFrom();
        Date end_date = notam.getTo();

        Date now = new Date();
        Calendar calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long timeMilliSeconds = calendarUTC.getTimeInMillis();

        // A null start gives Long.MAX_VALUE, so none of the windows below match and the "none"
        // background stays.
        long diff = start_date != null ? start_date.getTime() - now.getTime() : Long.MAX_VALUE;

        notam.setPeriodBackground(mMainRepository.getContext().getDrawable(R.drawable.notam_period_none));
        // Only the start is checked: diff is start minus now in milliseconds, so a start 90
        // minutes ahead (5,400,000 ms) falls in the 2-hour window, and any start in the past
        // counts as active.
        if (diff <= 0) {
            // notam is now in progress
            notam.setPeriodBackground(mMainRepository.getContext().getDrawable(R.drawable.notam_period_active));
        } else if(diff <= 1000 * 60 * 60) {
            // within the next hour we flag this notam
            notam.setPeriodBackground(mMainRepository.getContext().getDrawable(R.drawable.notam_period_1h));
        } else if(diff <= 1000 * 60 * 60 * 2) {
            // within the next 2 hours we flag this notam
            notam.setPeriodBackground(mMainRepository.getContext().getDrawable(R.drawable.notam_period_2h));
        } else if(diff <= 1000 * 60 * 60 * 4) {
            // within the next 4 hours we flag this notam
            notam.setPeriodBackground(mMainRepository.getContext().getDrawable(R.drawable.notam_period_4h));
        } else if(diff <= 1000 * 60 * 60 * 12) {
            // within the next 12 hours we flag this notam
            notam.setPeriodBackground(mMainRepository.getContext().getDrawable(R.drawable.notam_period_12h));
        } else if(diff <= 1000 * 60 * 60 * 24) {
            // within the next 24 hours we flag this notam
            notam.setPeriodBackground(mMainRepository.getContext().getDrawable(R.drawable.notam_period_24h));
        }

        notam.setFormat("ICAO/US"); // fallback if format detection fails
        // The format is read from sourceId only when both cross-reference ids are present and the
        // notam id contains '/'; any other source id keeps the fallback.
        if(notamEntity.getXoveraccountid() != null && notamEntity.getXovernotamid() != null && !notamEntity.getXoveraccountid().equals("") && notamEntity.getXovernotamid().contains("/")) {
            // I = ICAO format, D and F = US format
            String sourceId = notamEntity.getSourceId();
            if (sourceId != null) {
                if(sourceId.equals("I")) notam.setFormat("ICAO");
                if(sourceId.equals("D") || sourceId.equals("F")) notam.setFormat("US");
            }
        }

        if(notamEntity.getAccountId()!=null && notamEntity.getAccountId().equals("SNOWTAM")) {
            if (notam.getqCode().equals("")) {
                notam.setqCodeName("SNOWTAM");
            } else {
                notam.setqCodeName("SNOWTAM - " + notam.getqCode());
            }

            // SNOWTAMs show their timing inside the decoded text, so the list start and end lines
            // are blanked.
            notam.setStartTime("");
            notam.setEndTime("");
            // disable time information for snowtam there is no start and end

            String snowtamText = notamEntity.getNotamText().substring(notamEntity.getNotamText().indexOf("(")+1);
            snowtamText = snowtamText.substring(0, snowtamText.length()-1);
            // Line breaks of any style become spaces so the Snowtam parser sees one continuous
            // line.
            snowtamText = snowtamText.replaceAll("(?:\\r\\n|\\n\\r|\\n|\\r)", " ");

            Snowtam snowtam = new Snowtam(snowtamText);
            // An invalid parse keeps the original E text set earlier.
            if (snowtam.getValid()) {
                StringBuilder htmlText = new StringBuilder();
                // The start time text was cleared above, but the B time, when present, is still
                // shown inside the decoded body.
                if (start_date != null) htmlText.append(mMainRepository.getContext().getResources().getString(R.string.notam_TimeFrom) + " " + processTime(start_date, dfmt_local, location.getTimezone(), location.getDst()) + "<br><br>");
                List<Snowtam.Runway> runways = snowtam.getRunways();
                for(int i=0; i<runways.size(); i++) {
                    List<Snowtam.RwyData> entries = runways.get(i).getData();
                    // Each runway gets a bold heading followed by one line per decoded entry.
                    htmlText.append("<b>Runway: " + runways.get(i).getId() + "</b><br>");

                    for(int j=0; j<entries.size(); j++) {
                        if (entries.get(j).getValues() != null) {
                            //check size of values
                            String rwyValuesText = "";
                            // The content is a format with a number and a unit per value, filled
                            // with metres, for example "800 m"; more than two values leave only the
                            // title and an empty value.
                            if (entries.get(j).getValues().size()==1) {
                                rwyValuesText = String.format(entries.get(j).getContent(), entries.get(j).getValues().get(0), "m");
                            }

                            if (entries.get(j).getValues().size()==2) {
                                // Two values fill four format slots, alternating value and the "m"
                                // unit.
                                rwyValuesText = String.format(entries.get(j).getContent(), entries.get(j).getValues().get(0), "m", entries.get(j).getValues().get(1), "m");
                            }

                            htmlText.append(entries.get(j).getType().getTitle() + ": " + rwyValuesText + "<br>");
                        } else {
                            // Entries without a value list are shown with their content as plain
                            // text.
                            htmlText.append(entries.get(j).getType().getTitle() + ": " + entries.get(j).getContent() + "<br>");
                        }
                    }
                }
                htmlText.append("<br>");
                // Now process apron information if set
                if(snowtam.getApron() != null && !snowtam.getApron().equals("")){
                    htmlText.append("Apron: " + snowtam.getApron() + "<br>");
                }

                // if we have an next observation date we add it here
                if(snowtam.getNextObservation() != null) {
                    // The next observation time goes through the same LT or UTC preference as the
                    // NOTAM times.
                    htmlText.append("Next Oberservation: " + processTime(snowtam.getNextObservation(), dfmt_local, location.getTimezone(), location.getDst()) + "<br>");
                }

                if(snowtam.getInformation() != null){
                    htmlText.append(snowtam.getInformation() + "<br>");
                }

                // now add problems with the snowtam parsing if we have some
                if (snowtam.getNotDecoded().size() > 0) {
                    // Fragments the parser could not decode are listed last so the user can still
                    // read them.
                    htmlText.append("Not decoded: " + snowtam.getNotDecoded() + "<br>");
                }

                // The assembled HTML becomes the display text only here, after every section has
                // been appended.
                notam.setqText(Html.fromHtml(htmlText.toString()));
            }
        }
        return notam;
    }
}
