/*
 * Formats positions and magnetic variation as display strings with localized compass letters.
 * processCoordinates reads the "coordinates_unit" preference to choose decimal degrees,
 * degrees-minutes or degrees-minutes-seconds. Each converter prints absolute values and turns the
 * sign into N/S and E/W letters. processVariation either computes declination from the magnetic
 * model for today's date or uses a supplied chart value, depending on another preference.
 */
package com.evsavio.android.aeroweather.processing;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.utils.TSAGeoMag;

import java.util.GregorianCalendar;

import static android.preference.PreferenceManager.getDefaultSharedPreferences;
import static com.evsavio.android.aeroweather.utils.FormatUtils.format2digits;
import static com.evsavio.android.aeroweather.utils.FormatUtils.format3digits;

public class GeoProcessing {

    /**
     * Location.convert with FORMAT_MINUTES returns "degrees:minutes", which is split at the colon.
     * Latitude -33.5 becomes "33:30", printed as 33°, then the minutes through format2digits, then
     * the south letter. The absolute value is converted because the hemisphere letter carries the
     * sign.
     */
    private static String convertDDToDM(double latitude, double longitude, Context context) {
        StringBuilder position = new StringBuilder();
        // Use latitude to process latitude info
        String coord_str = Location.convert(Math.abs(latitude), Location.FORMAT_MINUTES);
        String[] coord_togs = coord_str.split(":");

        // Use location for Latitude Part
        position.append(coord_togs[0]);
        position.append("\u00B0 ");
        // Location.convert can write a comma as decimal separator under some locales, and
        // Double.parseDouble accepts only a dot, so commas are replaced first.
        position.append(format2digits(Double.parseDouble(coord_togs[1].replace(",", "."))));
        position.append("' ");
        if (latitude < 0) {
            position.append(context.getResources().getString(R.string.dirS));
        } else {
            position.append(context.getResources().getString(R.string.dirN));
        }
        position.append(" / ");

        // Use longitude for Longitude Part
        coord_str = Location.convert(Math.abs(longitude), Location.FORMAT_MINUTES);
        coord_togs = coord_str.split(":");
        position.append(coord_togs[0]);
        position.append("\u00B0 ");
        position.append(format2digits(Double.parseDouble(coord_togs[1].replace(",", "."))));
        position.append("' ");
        if (longitude < 0) {
            position.append(context.getResources().getString(R.string.dirW));
        } else {
            position.append(context.getResources().getString(R.string.dirE));
        }
        return position.toString();
    }

    /**
     * FORMAT_SECONDS yields "degrees:minutes:seconds". For 12.5125 that is 12 degrees, 30 minutes
     * (0.5125 × 60 = 30.75) and 45 seconds (0.75 × 60). Minutes are whole and copied as they are;
     * only the fractional seconds go through format2digits.
     */
    private static String convertDDToDMS(double latitude, double longitude, Context context) {
        StringBuilder position = new StringBuilder();
        // Use latitude to process latitude info
        String coord_str = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
        String[] coord_togs = coord_str.split(":");
        // Use location for Latitude Part
        position.append(coord_togs[0]);
        position.append("\u00B0 ");
        position.append(coord_togs[1]);
        position.append("' ");
        position.append(format2digits(Double.parseDouble(coord_togs[2].replace(",", "."))));
        position.append("\" ");
        if (latitude < 0) {
            position.append(context.getResources().getString(R.string.dirS));
        } else {
            position.append(context.getResources().getString(R.string.dirN));
        }
        position.append(" / ");

        // Use longitude for Longitude Part
        coord_str = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
        coord_togs = coord_str.split(":");
        position.append(coord_togs[0]);
        position.append("\u00B0 ");
        position.append(coord_togs[1]);
        position.append("' ");
        position.append(format2digits(Double.parseDouble(coord_togs[2].replace(",", "."))));
        position.append("\" ");
        if (longitude < 0) {
            position.append(context.getResources().getString(R.string.dirW));
        } else {
            position.append(context.getResources().getString(R.string.dirE));
        }
        return position.toString();
    }

    /**
     * The preference is stored as a string. "0" or a missing value gives decimal degrees, "1"
     * gives degrees-minutes and "2" gives degrees-minutes-seconds. Any other value yields an empty
     * string.
     */
    public static String processCoordinates(Context context, double latitude, double longitude) {
        SharedPreferences prefs = getDefaultSharedPreferences(context);
        String coord_unit = prefs.getString("coordinates_unit", "0");
        StringBuilder position = new StringBuilder("");
        switch (coord_unit) {
            case "0":
                position.append(processDD(latitude, longitude, context));
                break;
            case "1":
                position.append(convertDDToDM(latitude, longitude, context));
                break;
            case "2":
                position.append(convertDDToDMS(latitude, longitude, context));
                break;
        }

        return position.toString();
    }


    /**
     * Prints each coordinate's absolute value through format3digits followed by its hemisphere
     * letter, latitude first.
     */
    private static String processDD(double latitude, double longitude, Context context) {
        StringBuilder position = new StringBuilder();
        position.append(format3digits(Math.abs(latitude)));
        position.append(" ");
        if (latitude < 0) {
            position.append(context.getResources().getString(R.string.dirS));
        } else {
            position.append(context.getResources().getString(R.string.dirN));
        }
        position.append(" / ");
        position.append(format3digits(Math.abs(longitude)));
        position.append(" ");
        if (longitude < 0) {
            position.append(context.getResources().getString(R.string.dirW));
        } else {
            position.append(context.getResources().getString(R.string.dirE));
        }

        return position.toString();
    }

    /**
     * The model path ignores magDeviation. The chart path ignores latitude, longitude, altitude
     * and short_format.
     */
    public static String processVariation(Context context, float latitude, float longitude, float altitude, double magDeviation, boolean short_format) {
        // Degree symbol\u00B0
        SharedPreferences prefs = getDefaultSharedPreferences(context);
        TSAGeoMag tsaGeoMag = new TSAGeoMag();
        double magnetic_variation, altitude_km;

        // altitude is divided by 1000 for the kilometre argument, so 1500 gives 1.5. The division
        // is done in floating point, so no fraction is lost.
        altitude_km = altitude / 1000;
        // The declination is evaluated at the current date, expressed as a decimal year.
        magnetic_variation = tsaGeoMag.getDeclination(latitude, longitude, tsaGeoMag.decimalYear(new GregorianCalendar()), altitude_km);
        StringBuilder strVar = new StringBuilder();
        // An unset preference selects the model. Positive declination is east. Negative
        // declination is west and is printed negated, so -3.2 shows the formatted 3.2 with the
        // west letter. Zero gets no letter. The long format also appends the model label.
        if (prefs.getBoolean("world_magnetic_model_format", true)) {
            // global magnetic model
            if (magnetic_variation == 0) {
                strVar.append(format2digits(magnetic_variation)).append("\u00B0");
            }
            if (magnetic_variation > 0) {
                if (short_format) {
                    strVar.append(format2digits(magnetic_variation)).append("\u00B0 ").append(context.getResources().getString(R.string.dirE));
                } else {
                    strVar.append(format2digits(magnetic_variation)).append("\u00B0 ").append(context.getResources().getString(R.string.dirE)).append(" (WMM 2020)");
                }
            }
            if (magnetic_variation < 0) {
                if (short_format) {
                    strVar.append(format2digits(magnetic_variation * -1)).append("\u00B0 ").append(context.getResources().getString(R.string.dirW));
                } else {
                    strVar.append(format2digits(magnetic_variation * -1)).append("\u00B0 ").append(context.getResources().getString(R.string.dirW)).append(" (WMM 2020)");
                }
            }
        } else {
            // official chart (airport variation)
            if (magDeviation == 0) {
                // The chart value follows the same sign rules as the model branch, but always in
                // the short form.
                strVar.append(format2digits(magDeviation)).append("\u00B0");
            }
            if (magDeviation > 0) {
                strVar.append(format2digits(magDeviation)).append("\u00B0 ").append(context.getResources().getString(R.string.dirE));
            }
            if (magDeviation < 0) {
                strVar.append(format2digits(magDeviation * -1)).append("\u00B0 ").append(context.getResources().getString(R.string.dirW));
            }
        }

        return strVar.toString();
    }
}
