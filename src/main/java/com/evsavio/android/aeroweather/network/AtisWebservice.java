/*
 * Requests the digital ATIS for a station from the app's web service and passes the raw reply to
 * AtisParser together with the database, repository and background flag. The work happens in two
 * steps: refresh signs the station, stamps the time and enqueues a GET on the shared Volley queue,
 * and later the success callback parses the reply.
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
import com.evsavio.android.aeroweather.parser.AtisParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Business Logic for loading Atis Data From the Web
 */
public class AtisWebservice {

    private final boolean DEBUG = false;
    private static final String TAG = "AtisWebservice";

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    public AtisWebservice(Context context,
                          UserDatabase userDatabase,
                          MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    /**
     *
     * @param ids    Station to get the ATIS information
     */
    public void refresh(String ids, boolean background) {
        // The date is formatted with US English names in UTC, so the header reads the same on
        // every device and matches its GMT suffix.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Only the station value is signed; the rest of the query string is not part of the
        // signature input passed here.
        String sign = WebserviceHelper.generateSignature(ids);
        String buildVersion = Build.VERSION.RELEASE;
        String device = "Android";
        String date = format.format(new Date());
        String nowFinal = String.format("%s GMT", date);
        // Unlike the area forecast endpoint, this one takes no forecast type, only the station.
        String url = WebserviceHelper.getBaseUrl() + "/api/datis/v1/datis.php"
                + "?compression=gzip&prod=yes&background=no&appID=com.evsavio.android.aeroweather"
                + "&device=" + device
                + "&version=" + buildVersion
                + "&key=" + WebserviceConstants.publicKey
                + "&signature=" + sign
                + "&station=" + ids;

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url,
                response -> {
                    AtisParser atisParser = new AtisParser(
                            mContext,
                            mUserDatabase,
                            mMainRepository,
                            response
                    );
                    atisParser.parse(background);
                }, error -> {
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // getHeaders returns the timestamp fixed when refresh ran, not the time of
                // sending, so a slow queue or a retry sends an older value.
                headers.put("X-Date", nowFinal);
                return headers;
            }
        };

        queue.add(stringRequest);
    }
}
