package com.evsavio.android.aeroweather.network;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.parser.DataParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Business Logic for loading Metar & Taf Data From the Web
 * METAR and FORECAST TAF
 */
public class DataWebservice {

    private final boolean DEBUG = false;

    private static final String TAG = "DataWebservice";
    // Volley answers on the main thread; a response waits here until its reports are stored.
    private static final ExecutorService RESPONSE_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;

    public DataWebservice(Context context,
                          UserDatabase userDatabase,
                          MainRepository mainRepository) {
        this.mContext = context;
        this.mUserDatabase = userDatabase;
        this.mMainRepository = mainRepository;
    }

    /**
     * get Data from the local repository
     */
    public void loadData(String stations, String data, Location defaultLocation, int group) {
        // Each type is tested separately rather than in an else chain. An unknown type loads
        // nothing.
        if (data.equals("group")) mMainRepository.loadGroup(group);
        // "single" loads the station detail and then the V2 widget data for the same stations.
        if (data.equals("single")) {
            mMainRepository.loadLocationDetail(stations, true);
            mMainRepository.loadWidgetsV2(stations);
        }
        // "widgets" loads the station detail first, then the widget data.
        if (data.equals("widgets")) mMainRepository.loadLocationDetail(stations, true);
        if (data.equals("widgets")) mMainRepository.loadWidgets(stations);
        if (data.equals("widgetsV2")) mMainRepository.loadWidgetsV2(stations);
        if (data.equals("default")) mMainRepository.loadDefaultGroup();
        if (data.equals("nearby")) mMainRepository.loadNearBy(defaultLocation);
    }

    /**
     * get Data from Server and save in local repository
     *
     * @param stations Station to refresh. Can be a single station OR multiple stations separated by ','
     * @param data     Type of data to load (Group or single)
     */
    public void refreshData(String stations, String data, Location defaultLocation, int group) {

        // With no stations no request is made. Only "default" still reloads its group from the
        // local store; every other type returns without loading anything.
        if (stations.isEmpty()) {
            if (data.equals("default")) mMainRepository.loadDefaultGroup();
            return; // Empty Webrequest
        }

        int history = WebserviceHelper.getHistoryPreference(mContext, 4, 12);
        String device = WebserviceHelper.getDeviceInfo();       // Info about the device
        String version = WebserviceHelper.getVersionInfo();     // App Version
        // The signature covers the stations string exactly as passed, including any commas between
        // stations.
        String sign = WebserviceHelper.generateSignature(stations);
        String url = WebserviceHelper.buildUrl(stations, sign, history, device, version);

        // Locale.US and UTC keep the X-Date header in English GMT form on any device. It is fixed
        // here, so a retried request repeats this value.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        String nowFinal = String.format("%s GMT", date);
        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url,
                response -> RESPONSE_EXECUTOR.execute(() -> {
                    // Parse the response - PARSE AND SAVE to DB
                    DataParser dataParser = new DataParser(mContext, mUserDatabase,
                            mMainRepository, response, data, defaultLocation, group);
                    // Metars are saved before tafs, and both are written before the last-update
                    // time and the reload below. The group key carries the group number, e.g.
                    // group 3 gives last_update_group_3.
                    try {
                        dataParser.parseMetars().get();                                     // Parse return data and save metars to DB
                        dataParser.parseTafs().get();                                       // Parse return data and save taf to DB
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        Log.e(TAG, "Fehler beim Speichern der Daten", e);
                        return;
                    } catch (ExecutionException e) {
                        Log.e(TAG, "Fehler beim Speichern der Daten", e);
                        return;
                    }

                    // Store the time of the last update
                    if (data.equals("group")) mMainRepository.setLastUpdate("last_update_group_" + group);
                    if (data.equals("default")) mMainRepository.setLastUpdate("last_update_default_group");
                    // Each station of the list gets its own nearby key, e.g. stations "A,B" give
                    // last_update_nearby_A and last_update_nearby_B.
                    if (data.equals("nearby")) {
                        if (stations == null) mMainRepository.setLastUpdate("last_update_nearby");
                        else for (String code : stations.split(",")) mMainRepository.setLastUpdate("last_update_nearby_" + code);
                    }
                    if (data.equals("widgets")) mMainRepository.setLastUpdate("last_update_widgets");
                    if (data.equals("widgetsV2")) mMainRepository.setLastUpdate("last_update_widgets_v2");

                    // Load data from local repository
                    loadData(stations, data, defaultLocation, group);
                }), error -> {
            // On failure the repository's own refresh for that type runs instead, and no
            // last-update time is recorded. Types without a branch here, such as "widgetsV2", get
            // no fallback.
            if (data.equals("single")) {           // Single Metar
                mMainRepository.refreshMetarDataDefault(stations, data);
            }
            if (data.equals("widgets")) {           // Single Metar for Widget
                mMainRepository.refreshMetarDataDefault(stations, data);
            }

            if (data.equals("default")) {           // Default Group
                mMainRepository.refreshMetarDataDefault();
            }
            if (data.equals("nearby")) {            // Near By
                mMainRepository.refreshNearBy(false, defaultLocation, stations);
            }
            if (data.equals("group")) {             // Group
                mMainRepository.refreshMetarDataGroup(group);
            }
            // "allGroups" is handled only on failure. On success it records no last-update time,
            // and loadData loads nothing for it.
            if (data.equals("allGroups")) {           // All Groups
                mMainRepository.refreshAllGroups(false);
            }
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

    /**
     * Load data from the server synchronously and save it in the local repository
     */
    public synchronized void refreshDataSync(String ids, String data, Location location, int id) {

        // Blocks the calling thread for up to 30 seconds. Because it is synchronized, only one
        // sync refresh runs per instance at a time. Volley delivers results on the main thread, so
        // calling this from the main thread waits out the full timeout.
        int history = WebserviceHelper.getHistoryPreference(mContext, 4, 12);
        String device = WebserviceHelper.getDeviceInfo();
        String version = WebserviceHelper.getVersionInfo();
        // Unlike refreshData, this sends a request even for empty ids, records no last-update time
        // and does not reload local data.
        String sign = WebserviceHelper.generateSignature(ids);
        String url = WebserviceHelper.buildUrl(ids, sign, history, device, version);

        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        final String now = String.format("%s GMT", date);

        RequestQueue queue = WebserviceHelper.getRequestQueue(mContext);
        RequestFuture<String> future = RequestFuture.newFuture();
        // The future serves as both success and error listener, so a failed request surfaces from
        // get() as ExecutionException.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Date", now);
                return headers;
            }
        };
        queue.add(stringRequest);
        try {
            // On timeout, interruption or error, nothing is parsed or saved; the exception is only
            // logged.
            String response = future.get(30, TimeUnit.SECONDS); // Time out after 30 secs

            DataParser dataParser = new DataParser(mContext, mUserDatabase, mMainRepository,
                    response, data, location, id);
            dataParser.parseMetars().get();             // Parse return data and save to DB
            dataParser.parseTafs().get();               // Parse return data and save to DB

        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.e(TAG, "Netzwerkfehler beim Laden der Daten", e);
        } catch (ExecutionException e) {
            Log.e(TAG, "Netzwerkfehler beim Laden der Daten", e);
        } catch (TimeoutException e) {
            Log.e(TAG, "Timeout beim Laden der Daten", e);
        }
    }
}
