/*
 * Converts a stored area forecast entity into the display model. It copies the text fields,
 * reformats the issue date for display and flags the forecast valid or not from its age in
 * minutes.
 */
package com.evsavio.android.aeroweather.processing;

import android.util.Log;

import com.evsavio.android.aeroweather.db.entity.AreaForecastEntity;
import com.evsavio.android.aeroweather.model.AreaForecast;
import com.evsavio.android.aeroweather.respository.MainRepository;
import com.evsavio.android.aeroweather.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AreaForecastProcessing {
    private static String TAG = "AreaForecastProcessing";
    private boolean DEBUG = false;

    // Instance of Repository
    private MainRepository mMainRepository;

    public AreaForecastProcessing(MainRepository repository) {
        mMainRepository = repository;
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and reprints it as "dd.MM.yy, HH:mm UTC". Both formatters use
     * the default time zone, so the clock time is kept: "2021-03-04 05:06:07" becomes "04.03.21,
     * 05:06 UTC". If parsing fails, the error is logged and date keeps its initial value, the
     * current time.
     */
    private String processTime(String date_in) {
        Date date = new Date();
        String dayDate = "";

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdfDate.parse(date_in);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }

        dayDate = new SimpleDateFormat("dd.MM.yy, HH:mm").format(date.getTime()) + " UTC";

        return dayDate;
    }

    public AreaForecast process(AreaForecastEntity forecast){
        AreaForecast areaForecast = new AreaForecast();
        areaForecast.setRaw(forecast.getRawText());
        areaForecast.setDataProviderName(forecast.getDataProviderName());
        areaForecast.setShortterm(forecast.getShortterm());
        areaForecast.setSynopsis(forecast.getSynopsis());
        areaForecast.setShortterm(forecast.getShortterm());
        areaForecast.setAreaName(forecast.getAreaName());
        areaForecast.setAviation(forecast.getAviation());
        areaForecast.setStationCode(forecast.getIcaoStation());
        areaForecast.setAreaCode(forecast.getIcaoId());
        areaForecast.setDate(processTime(forecast.getIssueDate()));
        // 2160 minutes is 36 hours. A forecast issued up to that long ago counts as valid, and any
        // older one does not.
        if (TimeUtils.getAgeInMinutes(forecast.getIssueDate()) <= 2160){
            areaForecast.setValid(true);
        }else {
            areaForecast.setValid(false);
        }

        return  areaForecast;
    }
}
