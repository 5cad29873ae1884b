/*
 * Reads each item of an area-forecast XML response on a background thread. For each usable item it
 * builds an AreaForecastEntity, saves it through the user DAO, records the station's area code in
 * shared preferences and, if asked, posts the forecast to MainRepository. Each call to parse makes
 * its own executor, so two calls can run at the same time. Within one call, items are handled in
 * document order.
 */
package com.evsavio.android.aeroweather.parser;

import android.content.Context;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.AreaForecastEntity;
import com.evsavio.android.aeroweather.parser.meteogram.XMLParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.w3c.dom.NodeList;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores the area forecasts of the response, one per area, and remembers each requesting
 * station's area in the setting "af_&lt;station&gt;" that MainRepository and the detail screen read.
 * Response: &lt;areaforecasts&gt;&lt;item&gt; with the AreaForecastEntity columns in snake case
 * (icao_id is the area code, icao_station the station, issue_date "yyyy-MM-dd HH:mm:ss" UTC).
 */
public class AreaForecastParser {
    private static final String TAG = "AreaForecastParser";

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;
    private final String mResponse;

    public AreaForecastParser(Context context, UserDatabase userDatabase, MainRepository mainRepository, String response) {
        mContext = context;
        mUserDatabase = userDatabase;
        mMainRepository = mainRepository;
        mResponse = response;
    }

    /**
     * @param background true when a station's screen waits for it: the forecast is posted once stored
     */
    public void parse(boolean background) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // Any exception, from the XML or the database, ends the loop and is only logged:
                // items handled before it stay stored and later ones are dropped.
                NodeList items = XMLParser.parse(mResponse).getElementsByTagName("item");
                for (int i = 0; i < items.getLength(); i++) {
                    Map<String, String> f = XMLParser.fields(items.item(i));
                    String areaCode = f.get("icao_id");
                    String station = f.get("icao_station");
                    // Only a null or empty area code or a null station skips the item; an empty
                    // station string is still stored and written to the setting "af_".
                    if (areaCode == null || areaCode.isEmpty() || station == null) {
                        continue;
                    }
                    AreaForecastEntity forecast = new AreaForecastEntity();
                    // An area keeps one row: a newer forecast replaces the stored one.
                    List<AreaForecastEntity> stored = mUserDatabase.userDao().getAreaForecastByAreaCode(areaCode);
                    // With a stored row, its id goes on the new forecast; with none, the id keeps
                    // the entity's default.
                    if (stored != null && !stored.isEmpty()) forecast.setId(stored.get(0).getId());
                    forecast.setIcaoId(areaCode);
                    forecast.setAreaName(f.get("area_name"));
                    forecast.setIcaoStation(station);
                    forecast.setIcaoStationId(f.get("icao_station_id"));
                    forecast.setFirId(f.get("fir_id"));
                    forecast.setCountryCode(f.get("country_code"));
                    forecast.setStateCode(f.get("state_code"));
                    forecast.setStateName(f.get("state_name"));
                    forecast.setSubareaName(f.get("subarea_name"));
                    forecast.setLanguageCode(f.get("language_code"));
                    forecast.setIssueDate(f.get("issue_date"));
                    forecast.setValidToDate(f.get("valid_to_date"));
                    forecast.setTitle(f.get("title"));
                    forecast.setSynopsis(f.get("synopsis"));
                    forecast.setShortterm(f.get("shortterm"));
                    forecast.setAviation(f.get("aviation"));
                    forecast.setRawText(f.get("raw_text"));
                    forecast.setRecordCreated(f.get("record_created"));
                    forecast.setDataProviderName(f.get("data_provider_name"));
                    mUserDatabase.userDao().insertAreaForecast(forecast);

                    // apply() writes in the background. If one response names a station twice, the
                    // later item wins: EDDF with area A, then EDDF with area B, leaves af_EDDF =
                    // B.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("af_" + station, areaCode).apply();

                    // The forecast is posted per item, only after its row is inserted and the
                    // setting is edited.
                    if (background) mMainRepository.postAreaForecast(forecast);
                }
            } catch (Exception e) {
                Log.e(TAG, "Area forecast response not stored", e);
            }
        });
        // shutdown lets the queued task run to its end and then lets the thread exit; without it
        // each call would leave an idle thread alive.
        executor.shutdown();
    }
}
