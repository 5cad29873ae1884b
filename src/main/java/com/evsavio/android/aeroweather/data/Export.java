package com.evsavio.android.aeroweather.data;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Writes the groups as the JSON file that {@link Import} reads back through
 * MainRepository.doFullAdd (contentType "backup": every group) and doGroupAdd (contentType "group":
 * one group): {"metadata":{"contentType":…},"groups":[{"name","sortOrder","locationCodeType":"ICAO",
 * "locations":[ICAO codes in the group's order]}]}. Every method reads the user database, so it
 * runs off the main thread.
 */
public class Export {

    private static final String TAG = "Export";

    private final MainRepository mRepository;
    private final Context mContext;

    public Export(Application application, Context context) {
        mRepository = ((BasicApp) application).getMainRepository();
        mContext = context;
    }

    /** Writes every group to the document; false when it can't be written. */
    public boolean doFullExport(Uri uri) {
        return write(uri, toJson("backup", mRepository.getAllGroups()));
    }

    /** Writes the one group to the document; false when it can't be written. */
    public boolean doGroupExport(Uri uri, int groupId) {
        return write(uri, toJson("group", group(groupId)));
    }

    /** Hands every group, as the file's text, to the app the user picks. */
    public void doFullShare() {
        share(mContext.getString(R.string.import_allgroups), toJson("backup", mRepository.getAllGroups()));
    }

    /** Hands the one group, as the file's text, to the app the user picks. */
    public void doGroupShare(int groupId, String groupName) {
        share(groupName, toJson("group", group(groupId)));
    }

    /** The group, or none when it is gone (an import into it replaces it by a new one). */
    private List<GroupEntity> group(int groupId) {
        GroupEntity group = mRepository.getGroupById(groupId);
        return group == null ? Collections.emptyList() : Collections.singletonList(group);
    }

    private String toJson(String contentType, List<GroupEntity> groups) {
        try {
            JSONArray groupsArray = new JSONArray();
            for (GroupEntity group : groups) {
                JSONArray locations = new JSONArray();
                for (String code : mRepository.getLocationsCodeByGroupId(group.getId())) {
                    locations.put(code);
                }
                groupsArray.put(new JSONObject()
                        .put("name", group.getName())
                        .put("sortOrder", group.getSortOrder())
                        .put("locationCodeType", "ICAO")
                        .put("locations", locations));
            }
            return new JSONObject()
                    .put("metadata", new JSONObject().put("contentType", contentType))
                    .put("groups", groupsArray)
                    .toString(2);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean write(Uri uri, String json) {
        try (OutputStream out = mContext.getContentResolver().openOutputStream(uri, "wt")) {
            if (out == null) {
                return false;
            }
            out.write(json.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "export to " + uri + " failed", e);
            return false;
        }
    }

    private void share(String subject, String json) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.import_export) + " (" + subject + ")")
                .putExtra(Intent.EXTRA_TEXT, json);
        mContext.startActivity(Intent.createChooser(send, null));
    }
}
