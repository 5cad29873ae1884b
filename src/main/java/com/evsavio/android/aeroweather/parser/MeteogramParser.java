/*
 * Parses a meteogram XML response on the calling thread and keeps one MeteogramEntity per station
 * and product type through the user DAO, inserting or updating as needed. It returns the distinct
 * stations it wrote, in the order they first appear. It starts no thread of its own, so the caller
 * decides where the database work runs.
 */
package com.evsavio.android.aeroweather.parser;

import android.content.Context;
import android.util.Log;

import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.MeteogramEntity;
import com.evsavio.android.aeroweather.parser.meteogram.XMLParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.w3c.dom.NodeList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stores the meteograms of the response, one per station and product type. Response:
 * &lt;meteograms&gt;&lt;meteogram&gt; with icao_id, product_type (MOSMIX, NBH, NBS or Forecast),
 * product_range, cycle_date and created_date ("yyyy-MM-dd HH:mm:ss"), data_provider_name and
 * raw_text in the format of the type's decoder.
 */
public class MeteogramParser {
    private static final String TAG = "MeteogramParser";

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;
    private final String mResponse;

    public MeteogramParser(Context context, UserDatabase userDatabase, MainRepository mainRepository, String response) {
        mContext = context;
        mUserDatabase = userDatabase;
        mMainRepository = mainRepository;
        mResponse = response;
    }

    /**
     * Runs on the calling thread, which must not be the main thread.
     *
     * @return the stations whose meteograms were stored
     */
    public List<String> parse() {
        List<String> stations = new ArrayList<>();
        // The formatter is local because SimpleDateFormat is not thread-safe; its pattern matches
        // the response's own dates, and it prints in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            NodeList items = XMLParser.parse(mResponse).getElementsByTagName("meteogram");
            for (int i = 0; i < items.getLength(); i++) {
                Map<String, String> f = XMLParser.fields(items.item(i));
                String icao = f.get("icao_id");
                String type = f.get("product_type");
                // An item needs a station, a product type and a cycle date; any other field may be
                // absent, and a missing raw text becomes an empty string.
                if (icao == null || type == null || f.get("cycle_date") == null) {
                    continue;
                }
                MeteogramEntity meteogram = new MeteogramEntity();
                meteogram.setIcaoId(icao);
                meteogram.setProductType(type);
                meteogram.setProductRange(f.get("product_range"));
                meteogram.setCycleDate(f.get("cycle_date"));
                meteogram.setCreatedDate(f.get("created_date"));
                meteogram.setRawText(f.getOrDefault("raw_text", ""));
                meteogram.setDataProvider(f.get("data_provider_name"));
                // The record time is the device clock at parse time, in UTC, not a value from the
                // response.
                meteogram.setRecordCreated(sdf.format(new Date()));

                List<MeteogramEntity> stored = mUserDatabase.userDao().getMeteogramByIcaoIdAndProducttype(icao, type);
                // With no stored row, the meteogram is inserted. Otherwise it takes the first
                // stored row's id and updates that row, so repeated refreshes add no rows.
                if (stored.isEmpty()) {
                    mUserDatabase.userDao().insertMeteogram(meteogram);
                } else {
                    meteogram.setId(stored.get(0).getId());
                    mUserDatabase.userDao().updateMeteogram(meteogram);
                }
                // contains keeps duplicates out: EDDF MOSMIX followed by EDDF NBH returns just
                // [EDDF].
                if (!stations.contains(icao)) stations.add(icao);
            }
        } catch (Exception e) {
            // A failure stops the loop, but the stations stored before it are still returned.
            Log.e(TAG, "Meteogram response not stored", e);
        }
        return stations;
    }
}
