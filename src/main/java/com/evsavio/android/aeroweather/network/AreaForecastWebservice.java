/*
 * Fetches a text area forecast for one station from the app's web service and hands the raw
 * response to AreaForecastParser, along with the user database, the main repository and the
 * background flag. Each refresh call builds a fresh signed GET URL and a timestamp header, queues
 * the request on the shared Volley queue and returns at once. The parse happens later, in the
 * response callback.
 */
package com.evsavio.android.aeroweather.network;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.network.util.WebserviceConstants;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.parser.AreaForecastParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AreaForecastWebservice {
    private final boolean DEBUG = false;
    private static final String TAG = "AreaForecastWebservice";

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    public AreaForecastWebservice(Context context,
                                  UserDatabase userDatabase,
                                  MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    public void refresh(String station, boolean background) {

        String buildVersion = Build.VERSION.RELEASE;
        String device = "Android";
        // fcType is fixed to text, so this call always asks for the text form of the forecast.
        String fcType = "text";

        // Locale.US keeps day and month names in English whatever the device language, and the UTC
        // zone makes the literal GMT suffix added below correct.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String sign = WebserviceHelper.generateSignature(station);
        String date = format.format(new Date());
        // The value is captured once here, so the X-Date header carries the time the request was
        // built, and any Volley retry resends that same value.
        String nowFinal = String.format("%s GMT", date);
        String url = WebserviceHelper.getBaseUrl() + "/api/areaForecast/v2/areaforecast.php"
                + "?compression=gzip&prod=yes&background=no&appID=com.evsavio.android.aeroweather"
                + "&device=" + device
                + "&version=" + buildVersion
                + "&key=" + WebserviceConstants.publicKey
                + "&signature=" + sign
                + "&station=" + station + "&fcType=" + fcType;

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url,
                response -> {
                    AreaForecastParser areaForecastParser = new AreaForecastParser(
                            mContext, mUserDatabase,
                            mMainRepository, response
                    );
                    // Volley delivers successful responses on the main thread by default, so the
                    // parser is built and run there.
                    areaForecastParser.parse(background);
                }, error -> {
        })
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
