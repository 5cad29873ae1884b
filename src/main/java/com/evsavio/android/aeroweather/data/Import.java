package com.evsavio.android.aeroweather.data;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a file that {@link Export} wrote back into the groups, through MainRepository.doFullAdd
 * (mode "full": a "backup" file replaces all groups) and doGroupAdd (mode "group": a "group" file
 * replaces the group it is imported into). Runs on the main thread: doGroupAdd shows a toast there.
 */
public class Import {

    private static final String TAG = "Import";

    private final MainRepository mRepository;
    private final Context mContext;

    public Import(Application application, Context context) {
        mRepository = ((BasicApp) application).getMainRepository();
        mContext = context;
    }

    public void doImport(String json, String mode, int groupId) {
        try {
            JSONObject reader = new JSONObject(json);
            if ("full".equals(mode)) {
                // Only a backup is added, so only a backup clears the groups it replaces.
                boolean backup = "backup".equals(reader.getJSONObject("metadata").optString("contentType"));
                mRepository.doFullAdd(reader, backup);
            } else {
                mRepository.doGroupAdd(reader, true, groupId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "not an export file", e);
            Toast.makeText(mContext, mContext.getResources().getString(R.string.import_export_no_export_file), Toast.LENGTH_LONG).show();
        }
    }
}
