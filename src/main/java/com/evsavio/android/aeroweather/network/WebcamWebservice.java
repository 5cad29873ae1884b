package com.evsavio.android.aeroweather.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.network.util.WebserviceConstants;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.parser.WebcamParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Business Logic for loading the webcams near a station From the Web
 */
public class WebcamWebservice {

    private static final String TAG = "WebcamWebservice";

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    /**
     * Picasso holds the parser's image targets weakly, so the last parser is kept here until its
     * images are stored.
     */
    private WebcamParser mWebcamParser;

    public WebcamWebservice(Context context,
                            UserDatabase userDatabase,
                            MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    /**
     * Gets the webcams within radius km of the position; WebcamParser stores each with its images
     * and reloads the station's webcams. Failures change nothing.
     */
    public void refresh(double latitude, double longitude, int radius, String icaoCode) {
        String url = WebserviceHelper.buildUrl(WebserviceConstants.PATH_WEBCAM, icaoCode,
                WebserviceHelper.generateSignature(icaoCode), WebserviceHelper.getDeviceInfo(),
                WebserviceHelper.getVersionInfo())
                + "&lat=" + latitude + "&lon=" + longitude + "&radius=" + radius;
        String nowFinal = WebserviceHelper.getXDate();

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        // Volley answers on the main thread, where WebcamParser has to start Picasso.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url,
                response -> {
                    mWebcamParser = new WebcamParser(mContext, mUserDatabase, mMainRepository,
                            response, latitude, longitude, icaoCode);
                    mWebcamParser.parse();
                    mMainRepository.setLastUpdate("last_update_webcam_" + icaoCode);
                }, error -> Log.w(TAG, "Webcam request failed: " + error))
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
