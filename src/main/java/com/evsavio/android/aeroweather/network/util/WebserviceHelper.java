package com.evsavio.android.aeroweather.network.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WebserviceHelper {

    /**
     * The setting that points every web service at another base URL, such as
     * http://127.0.0.1:8080 for the local replacement server. Unset or empty: BASE_URL.
     */
    public static final String PREF_BASE_URL = "webservice_base_url";

    private static Context sContext;
    private static RequestQueue sRequestQueue;

    /**
     * Gives the helper the application's context, through which getBaseUrl reads the setting.
     * A new application starts with a request queue of its own.
     */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        if (sRequestQueue != null) sRequestQueue.stop();
        sRequestQueue = null;
    }

    /**
     * The one Volley queue of all web services, made on first use; its threads serve every
     * request, so none is left behind by a call.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * The base URL of all web services, without a trailing slash. This is the one place that reads
     * the PREF_BASE_URL setting.
     */
    public static String getBaseUrl() {
        String url = "";
        if (sContext != null) {
            url = PreferenceManager.getDefaultSharedPreferences(sContext).getString(PREF_BASE_URL, "");
        }
        if (url == null || url.trim().isEmpty()) {
            return WebserviceConstants.BASE_URL;
        }
        return url.trim().replaceAll("/+$", "");
    }

    /**
     * Hours of METAR history to ask for: 0 while the "metar_history_format" setting is off ("0"),
     * else its hours kept between minHours and maxHours.
     */
    public static int getHistoryPreference(Context context, int minHours, int maxHours) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int hours = Integer.parseInt(prefs.getString("metar_history_format", "0"));
        if (hours <= 0) {
            return 0;
        }
        return Math.min(Math.max(hours, minHours), maxHours);
    }

    public static String getDeviceInfo() {
        return "Android";
    }

    public static String getVersionInfo() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Stands for the real service's request signature, whose secret the project doesn't have: a
     * plain placeholder whatever the stations. The local replacement server doesn't check it.
     */
    public static String generateSignature(String stations) {
        return "unsigned";
    }

    /**
     * The URL of the combined METAR and TAF service.
     */
    public static String buildUrl(String stations, String sign, int history, String device, String version) {
        return buildUrl(WebserviceConstants.PATH_DATA, stations, sign, device, version) + "&history=" + history;
    }

    /**
     * A service URL with the parameters every request carries. Values go in as given, so the
     * signed station string reaches the server unchanged.
     */
    public static String buildUrl(String path, String stations, String sign, String device, String version) {
        return getBaseUrl() + path
                + "?compression=gzip&prod=yes&background=no&appID=com.evsavio.android.aeroweather"
                + "&device=" + device
                + "&version=" + version
                + "&key=" + WebserviceConstants.publicKey
                + "&signature=" + sign
                + "&station=" + stations;
    }

    /**
     * The X-Date header value: now as "EEE, dd MMM yyyy HH:mm:ss GMT", in English and UTC.
     */
    public static String getXDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return String.format("%s GMT", format.format(new Date()));
    }
}
