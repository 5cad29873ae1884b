package com.evsavio.android.aeroweather.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.network.util.WebserviceConstants;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.parser.MeteogramParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Business Logic for loading meteogram texts (MOSMIX, NBM, Open-Meteo) From the Web
 */
public class MeteogramWebservice {

    private static final String TAG = "MeteogramWebservice";

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    public MeteogramWebservice(Context context,
                               UserDatabase userDatabase,
                               MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    /**
     * Gets the meteograms of the stations, stores them and reloads each station's detail, which
     * decodes them. Blocks the calling thread for up to 30 seconds, so it must not run on the main
     * thread. Failures change nothing.
     *
     * @param icaoCodes one station or several separated by ','
     */
    public void refreshMeteogramForListOfLocations(String icaoCodes) {
        if (icaoCodes == null || icaoCodes.isEmpty()) {
            return; // Empty Webrequest
        }

        String url = WebserviceHelper.buildUrl(WebserviceConstants.PATH_METEOGRAM, icaoCodes,
                WebserviceHelper.generateSignature(icaoCodes), WebserviceHelper.getDeviceInfo(),
                WebserviceHelper.getVersionInfo());
        String nowFinal = WebserviceHelper.getXDate();

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Date", nowFinal);
                return headers;
            }
        };
        queue.add(stringRequest);
        try {
            String response = future.get(30, TimeUnit.SECONDS);
            for (String code : new MeteogramParser(mContext, mUserDatabase, mMainRepository, response).parse()) {
                mMainRepository.loadLocationDetail(code, false);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.w(TAG, "Meteogram request failed", e);
        }
    }
}
