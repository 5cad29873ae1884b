package com.evsavio.android.aeroweather.network;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.network.util.WebserviceConstants;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.parser.DataParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Business Logic for loading Metar Data From the Web (without the TAF)
 */
public class MetarWebservice {

    private static final String TAG = "MetarWebservice";

    private static final ExecutorService RESPONSE_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    public MetarWebservice(Context context,
                           UserDatabase userDatabase,
                           MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    /**
     * Gets the METARs of the stations, stores them and, when reload is set, reloads the view of
     * refreshPathType once they are stored. A failed request changes nothing; it is not handed on
     * to the combined service, which falls back to this one.
     *
     * @param stations        one station or several separated by ','
     * @param refreshPathType "default", "single", "group", "allGroups", "nearby", "widgets" or "widgetsV2"
     */
    public void refreshMetarData(String stations, String refreshPathType, Location location, String locationCode, int groupId, boolean reload) {
        if (stations == null || stations.isEmpty()) {
            if (reload) loadData("", refreshPathType, location, groupId);
            return; // Empty Webrequest
        }

        int history = WebserviceHelper.getHistoryPreference(mContext, 4, 12);
        String url = WebserviceHelper.buildUrl(WebserviceConstants.PATH_METAR, stations,
                WebserviceHelper.generateSignature(stations), WebserviceHelper.getDeviceInfo(),
                WebserviceHelper.getVersionInfo()) + "&history=" + history;
        String nowFinal = WebserviceHelper.getXDate();

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url,
                response -> RESPONSE_EXECUTOR.execute(() -> {
                    try {
                        // Parse the response and save the metars to the DB
                        new DataParser(mContext, mUserDatabase, mMainRepository, response,
                                refreshPathType, location, groupId).parseMetars().get();
                    } catch (InterruptedException | ExecutionException e) {
                        Log.e(TAG, "METAR response not stored", e);
                        return;
                    }
                    setLastUpdate(stations, refreshPathType, groupId);
                    if (reload) loadData(stations, refreshPathType, location, groupId);
                }), error -> Log.w(TAG, "METAR request failed: " + error))
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Date", nowFinal);
                return headers;
            }
        };

        queue.add(stringRequest);
    }

    private void setLastUpdate(String stations, String data, int group) {
        if (data.equals("group")) mMainRepository.setLastUpdate("last_update_group_" + group);
        if (data.equals("default")) mMainRepository.setLastUpdate("last_update_default_group");
        if (data.equals("nearby")) {
            for (String code : stations.split(",")) mMainRepository.setLastUpdate("last_update_nearby_" + code);
        }
        if (data.equals("widgets")) mMainRepository.setLastUpdate("last_update_widgets");
        if (data.equals("widgetsV2")) mMainRepository.setLastUpdate("last_update_widgets_v2");
    }

    /**
     * Reloads the view of the path type from the local repository, as DataWebservice.loadData.
     */
    private void loadData(String stations, String data, Location location, int group) {
        if (data.equals("group")) mMainRepository.loadGroup(group);
        if (data.equals("single")) mMainRepository.loadLocationDetail(stations, false);
        if (data.equals("widgets")) mMainRepository.loadWidgets(stations);
        if (data.equals("widgetsV2")) mMainRepository.loadWidgetsV2(stations);
        if (data.equals("default")) mMainRepository.loadDefaultGroup();
        if (data.equals("nearby")) mMainRepository.loadNearBy(location);
    }
}
