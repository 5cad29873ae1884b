/*
 * Fills a webcam model with derived display data: its distance from a given position, formatted in
 * the unit chosen in preferences, and its age measured against the current system clock. process
 * computes the distance, hands it to processDistance for the short text, then sets age strings and
 * a validity flag on the same object it returns. Both methods read resources and preferences
 * through the context given to the constructor.
 */
package com.evsavio.android.aeroweather.processing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.processing.utils.GeoCalculations;
import com.evsavio.android.aeroweather.processing.utils.WeatherUnits;
import com.evsavio.android.aeroweather.utils.FormatUtils;

public class WebcamProcessing {

    private Context mContext;

    // Development flag that keeps old webcams from being shown as expired. Not used in production.
    private boolean DEBUG = false;

    public WebcamProcessing(Context context){
        mContext = context;
    }


    public Webcam process(Webcam webcam, double positionLatitudeNew, double positionLongitudeNew){

        // The raw distance is kept on the webcam as well as its formatted text; processDistance
        // treats it as kilometres, since its metre branch multiplies by 1000.
        double distance =  GeoCalculations.calculateDistance(positionLatitudeNew,
                positionLongitudeNew, webcam.getLatitude(), webcam.getLongitude());

        webcam.setDistanceShort(processDistance(distance));
        webcam.setDistance(distance);

        // Calculate difference of system time to report date. Result in seconds.
        String currentSystemDateTimeString = Long.toString(System.currentTimeMillis()/1000L);
        // The update value is subtracted from whole epoch seconds, so it is taken as epoch
        // seconds; an update later than the clock gives a negative age.
        double webcamDateAgeInSeconds = Long.parseLong(currentSystemDateTimeString) - webcam.getUpdate();
        double webcamDateAgeInMinutes = webcamDateAgeInSeconds / 60.0;

        // Obsolete webcam. More than 12 hours old.
        if ( webcamDateAgeInSeconds > 12*3600 && !DEBUG ) {
                webcam.setAgeShort(mContext.getResources().getString(R.string.general_exp));
                webcam.setAgeLong(mContext.getResources().getString(R.string.general_expired));
        }
        else {
            webcam.setAgeShort(FormatUtils.format0digits(webcamDateAgeInMinutes) +"'");
            webcam.setAgeLong(FormatUtils.format0digits(webcamDateAgeInMinutes) +" min");
        }

        // The one-hour validity limit is stricter than the 12-hour expiry, so the 5400-second
        // webcam still shows its age but is marked invalid.
        if(webcamDateAgeInSeconds <= 3600){
            webcam.setValid(true);
        } else{
            webcam.setValid(false);
        }
        return webcam;
    }


    /**
     * Processes the distance into short and long readable form.
     *
     * @param distance station distance
     * @return station distance as string value localized
     */
    public String processDistance(double distance) {

        WeatherUnits weatherUnits = new WeatherUnits(mContext);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String unitDistance = prefs.getString("distance_unit", "0"); // defining default value
        // A missing preference falls back to "0", nautical miles; any unknown value yields "?".
        switch (unitDistance) {
            case "0":
                return (FormatUtils.format0digits(weatherUnits.convertMeterToNauticMiles(distance * 1000)) + " " +
                        mContext.getResources().getString(R.string.unitNM));
            case "1": // km
                return (FormatUtils.format0digits(distance)  + mContext.getResources().getString(R.string.unitKm));
            case "2":
                return (FormatUtils.format0digits(distance * 1000) + " " +
                        mContext.getResources().getString(R.string.unitMeter));
            case "3":
                return (FormatUtils.format0digits(weatherUnits.convertMeterToMiles(distance) * 1000) + " " +
                        mContext.getResources().getString(R.string.unitMiles));
            default:
                return "?";
        }
    }

}
