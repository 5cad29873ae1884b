package com.evsavio.android.aeroweather.network;

import android.content.Context;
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
 * Business Logic for loading Taf Data From the Web (without the METAR)
 */
public class TafWebservice {

    private static final String TAG = "TafWebservice";

    private static final ExecutorService RESPONSE_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    public TafWebservice(Context context,
                         UserDatabase userDatabase,
                         MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    /**
     * Gets the TAFs of the stations, stores them, then reloads the view of refreshPathType. The
     * request carries no group id or position, so "group" and "nearby" are only stored: their
     * lists are reloaded by the METAR refresh that goes with this one. Failures change nothing.
     */
    public void retreshTafData(String stations, String refreshPathType) {
        if (stations == null || stations.isEmpty()) {
            return; // Empty Webrequest
        }

        String url = WebserviceHelper.buildUrl(WebserviceConstants.PATH_TAF, stations,
                WebserviceHelper.generateSignature(stations), WebserviceHelper.getDeviceInfo(),
                WebserviceHelper.getVersionInfo());
        String nowFinal = WebserviceHelper.getXDate();
        boolean listWithoutKey = refreshPathType.equals("group") || refreshPathType.equals("nearby");

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url,
                response -> RESPONSE_EXECUTOR.execute(() -> {
                    try {
                        // Parse the response and save the tafs to the DB
                        new DataParser(mContext, mUserDatabase, mMainRepository, response,
                                listWithoutKey ? "allGroups" : refreshPathType, null, -1).parseTafs().get();
                    } catch (InterruptedException | ExecutionException e) {
                        Log.e(TAG, "TAF response not stored", e);
                        return;
                    }
                    if (refreshPathType.equals("single")) mMainRepository.loadLocationDetail(stations, false);
                    if (refreshPathType.equals("default")) mMainRepository.loadDefaultGroup();
                    if (refreshPathType.equals("widgets")) mMainRepository.loadWidgets(stations);
                    if (refreshPathType.equals("widgetsV2")) mMainRepository.loadWidgetsV2(stations);
                }), error -> Log.w(TAG, "TAF request failed: " + error))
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
}
