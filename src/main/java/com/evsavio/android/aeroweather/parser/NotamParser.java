/*
 * Applies a NOTAM XML response to the stored NOTAMs on one shared background thread. For each
 * station element it deletes stored NOTAMs whose ids are missing from valid_ids, inserts the
 * NOTAMs sent, then marks the station's last update. When the loop ends, normally or by failure,
 * it reloads NOTAMs for display: those of the given LocationDetail if there is one, else the
 * station code's in single mode.
 */
package com.evsavio.android.aeroweather.parser;

import android.content.Context;
import android.util.Log;

import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.NotamEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.parser.meteogram.XMLParser;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores the NOTAMs of the response. Response: &lt;notams&gt; with one &lt;station&gt; a station
 * asked for, holding icao_id, last_id, valid_ids (the ids of all its current NOTAMs, separated by
 * ',') and a &lt;notam&gt; for each NOTAM newer than the one the app holds: id (the row id, which
 * the next request sends back as the last id), notam_id, notam_qcode, notam_a to notam_g (B and C
 * as yyMMddHHmm, WIE, UFN, PERM or with EST), notam_text, notam_report, ... in snake case.
 */
public class NotamParser {
    private static final String TAG = "NotamParser";
    /**
     * Static, so responses are applied one after another and a deletion pass never overlaps
     * another response's inserts.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final UserDatabase mUserDatabase;
    private final MainRepository mMainRepository;
    private final String mResponse;
    private final String mMode;
    private final LocationDetail mLocation;
    private final String mIcaoCode;

    public NotamParser(Context context, UserDatabase userDatabase, MainRepository mainRepository, String response,
                       String mode, LocationDetail location, String icaoCode) {
        mContext = context;
        mUserDatabase = userDatabase;
        mMainRepository = mainRepository;
        mResponse = response;
        mMode = mode;
        mLocation = location;
        mIcaoCode = icaoCode;
    }

    public void parse() {
        EXECUTOR.execute(() -> {
            try {
                NodeList stations = XMLParser.parse(mResponse).getElementsByTagName("station");
                for (int s = 0; s < stations.getLength(); s++) {
                    Node station = stations.item(s);
                    Map<String, String> f = XMLParser.fields(station);
                    String icao = f.get("icao_id");
                    // A station element without an icao_id is skipped whole, its NOTAMs included.
                    if (icao == null || icao.isEmpty()) continue;

                    // NOTAMs the server no longer lists are withdrawn or expired: delete them.
                    List<String> valid = Arrays.asList(f.getOrDefault("valid_ids", "").split(","));
                    // A missing or empty valid_ids splits to one empty string, which matches no
                    // id, so every stored NOTAM of the station is deleted. For example, valid_ids
                    // "12,15" with stored ids 12 and 13 gives obsolete [13].
                    List<Integer> obsolete = new ArrayList<>();
                    // Loads the stored NOTAMs of all stations and filters by station here, before
                    // this response's NOTAMs are inserted, so only rows stored earlier are
                    // candidates for deletion.
                    for (NotamEntity stored : mUserDatabase.userDao().loadAllNotams()) {
                        if (icao.equals(stored.getIcaoId()) && !valid.contains(String.valueOf(stored.getId()))) {
                            obsolete.add(stored.getId());
                        }
                    }
                    mMainRepository.clearNotams(icao, obsolete);

                    NodeList children = station.getChildNodes();
                    // Only the direct children named notam are stored; other child nodes are
                    // passed over.
                    for (int i = 0; i < children.getLength(); i++) {
                        if (children.item(i).getNodeName().equals("notam")) {
                            mUserDatabase.userDao().insertNotam(notam(icao, XMLParser.fields(children.item(i))));
                        }
                    }
                    // The time is set per station, after its NOTAMs are in, so a failure partway
                    // leaves the failing station's time unchanged.
                    mMainRepository.setLastUpdate("last_update_notams_" + icao);
                }
            } catch (Exception e) {
                Log.e(TAG, "NOTAM response not stored", e);
            }

            // Runs even after a failure, and a LocationDetail takes priority. With none given,
            // mode must not be null, and an "all" refresh posts nothing.
            if (mLocation != null) {
                mMainRepository.loadNotams(mLocation);
            } else if (mMode.equals("single")) {
                mMainRepository.loadNotams(mIcaoCode);
            }
        });
    }

    private static NotamEntity notam(String icao, Map<String, String> f) {
        NotamEntity notam = new NotamEntity();
        // A missing or non-numeric id throws here, and the caller's catch then drops this NOTAM
        // and every later one and station.
        notam.setId(Integer.parseInt(f.get("id")));
        notam.setIcaoId(icao);
        notam.setIcaoName(f.get("icao_name"));
        notam.setNotamId(f.get("notam_id"));
        notam.setUniqueNotamId(f.get("unique_notam_id"));
        // A NOTAM without part numbers counts as part 1 of 1.
        notam.setNotamPart(Integer.parseInt(f.getOrDefault("notam_part", "1")));
        notam.setTotalParts(Integer.parseInt(f.getOrDefault("total_parts", "1")));
        notam.setSourceId(f.get("source_id"));
        notam.setAccountId(f.get("account_id"));
        notam.setXoveraccountid(f.get("xoveraccountid"));
        notam.setXovernotamid(f.get("xovernotamid"));
        notam.setNotamQcode(f.getOrDefault("notam_qcode", ""));
        notam.setNotamA(f.get("notam_a"));
        notam.setNotamB(f.getOrDefault("notam_b", ""));
        notam.setNotamC(f.getOrDefault("notam_c", ""));
        notam.setNotamD(f.get("notam_d"));
        notam.setNotamE(f.getOrDefault("notam_e", ""));
        notam.setNotamF(f.get("notam_f"));
        notam.setNotamG(f.get("notam_g"));
        // The effective and expiry strings take notam_b and notam_c as sent, so they can be null
        // where notamB and notamC hold an empty string.
        notam.setNotamEffectiveDtg(f.get("notam_b"));
        notam.setNotamExpireDtg(f.get("notam_c"));
        notam.setNotamReport(f.get("notam_report"));
        notam.setNotamText(f.getOrDefault("notam_text", ""));
        notam.setDataProvider(f.get("data_provider_name"));
        return notam;
    }
}
