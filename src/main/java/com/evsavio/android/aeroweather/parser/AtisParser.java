/*
 * Turns an ATIS XML response into AtisEntity rows on one shared background thread, so parses
 * queued by several calls run one after another in call order. Each usable item first clears the
 * stored ATIS of its station and type, then is inserted through MainRepository. The stations
 * touched are collected and, when background is true, reloaded afterwards.
 */
package com.evsavio.android.aeroweather.parser;

import android.content.Context;
import android.util.Log;

import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.AtisEntity;
import com.evsavio.android.aeroweather.parser.meteogram.XMLParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.w3c.dom.NodeList;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores the ATIS of the response: one per station and type, replacing the one stored before.
 * Response: &lt;atis&gt;&lt;item&gt; with icao_id, atis_type (atis, arr, dep, arr_dep), info,
 * atis_time, data_header, raw_text, record_created, data_provider_name.
 */
public class AtisParser {
    private static final String TAG = "AtisParser";
    /**
     * Static, so every AtisParser instance queues on the same thread and their clear-then-insert
     * steps never interleave.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;
    private final String mResponse;

    public AtisParser(Context context, UserDatabase userDatabase, MainRepository mainRepository, String response) {
        mContext = context;
        mUserDatabase = userDatabase;
        mMainRepository = mainRepository;
        mResponse = response;
    }

    /**
     * @param background true when a station's screen waits for it: its ATIS is posted once stored
     */
    public void parse(boolean background) {
        EXECUTOR.execute(() -> {
            // An insertion-ordered set reloads a station with several types only once, in
            // first-seen order: EDDF atis, EDDF arr, LSZH dep gives two loads, EDDF then LSZH.
            Set<String> stations = new LinkedHashSet<>();
            try {
                NodeList items = XMLParser.parse(mResponse).getElementsByTagName("item");
                for (int i = 0; i < items.getLength(); i++) {
                    Map<String, String> f = XMLParser.fields(items.item(i));
                    AtisEntity atis = new AtisEntity();
                    atis.setIcaoId(f.get("icao_id"));
                    atis.setAtisType(f.get("atis_type"));
                    atis.setInfo(f.get("info"));
                    atis.setAtisTime(f.get("atis_time"));
                    atis.setDataHeader(f.get("data_header"));
                    atis.setRawText(f.get("raw_text"));
                    atis.setRecordCreated(f.get("record_created"));
                    atis.setDataProviderName(f.get("data_provider_name"));
                    // Items lacking station, type or raw text are skipped, which leaves the stored
                    // ATIS of that station and type untouched.
                    if (atis.getIcaoId() == null || atis.getAtisType() == null || atis.getRawText() == null) {
                        continue;
                    }
                    // Clearing must come before the insert or it would delete the row just added;
                    // two items of one station and type in a response leave only the later one.
                    mUserDatabase.userDao().clearAtis(atis.getIcaoId(), atis.getAtisType());
                    mMainRepository.insertAtis(atis);
                    stations.add(atis.getIcaoId());
                }
            } catch (Exception e) {
                Log.e(TAG, "ATIS response not stored", e);
            }
            // Runs after the catch, so stations stored before a failure are still reloaded.
            if (background) {
                for (String station : stations) mMainRepository.loadAtis(station);
            }
        });
    }
}
