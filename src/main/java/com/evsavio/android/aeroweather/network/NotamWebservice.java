package com.evsavio.android.aeroweather.network;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.network.util.WebserviceConstants;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.parser.NotamParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Business Logic for loading NOTAMs From the Web
 */
public class NotamWebservice {

    private static final String TAG = "NotamWebservice";

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    public NotamWebservice(Context context,
                           UserDatabase userDatabase,
                           MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    /**
     * Gets the NOTAMs newer than the ones stored and stores them; the NOTAMs the server no longer
     * lists are deleted. Failures change nothing.
     *
     * @param tokens         one token a station: its code followed by the last NOTAM id stored,
     *                       e.g. "EDDF0,LSZH1234", separated by ','
     * @param mode           "single" for one station's screen, "all" for a background refresh
     * @param locationDetail when given, its NOTAMs are posted for display once stored
     * @param icaoCode       the station of "single", whose NOTAMs are posted once stored
     */
    public void retreshNotamsForListOfLocations(String tokens, String mode, Location location, int group,
                                                LocationDetail locationDetail, String icaoCode) {
        if (tokens == null || tokens.isEmpty()) {
            return; // Empty Webrequest
        }

        String url = WebserviceHelper.buildUrl(WebserviceConstants.PATH_NOTAM, tokens,
                WebserviceHelper.generateSignature(tokens), WebserviceHelper.getDeviceInfo(),
                WebserviceHelper.getVersionInfo());
        String nowFinal = WebserviceHelper.getXDate();

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url,
                response -> new NotamParser(mContext, mUserDatabase, mMainRepository, response,
                        mode, locationDetail, icaoCode).parse(),
                error -> Log.w(TAG, "NOTAM request failed: " + error))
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
