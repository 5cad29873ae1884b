/*
 * Provides the home-screen weather widget: it reacts to widget clicks and to system update
 * broadcasts, then hands the actual rendering to WidgetJobIntentService. Click handling records
 * each widget's state in the default SharedPreferences under keys suffixed with the widget id,
 * such as loading flag, visible mode and colour, before enqueuing the service so it can read that
 * state. Updates either ask MainRepository to refresh every widget or reload the stations already
 * stored per widget. A delayed service start follows each update.
 */
package com.evsavio.android.aeroweather.widget.v1;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.respository.MainRepository;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetProvider extends AppWidgetProvider {
    static boolean DEBUG = false;
    final static String TAG = "WidgetProvider";
    /**
     * Re-fetched in both onReceive and onUpdate before use, since the system may call either first
     * on a new provider instance.
     */
    SharedPreferences mSharedPref;
    /**
     * Static so one repository reference is shared by all instances; each caller reassigns it from
     * the application before use.
     */
    private static MainRepository mMainRepository;


    /**
     * Shared by the click actions and the delayed start in onUpdate; the service reads the
     * preference state written just before.
     */
    private void startService(Context context ) {
        Intent serviceIntent = new Intent(context, WidgetJobIntentService.class);
        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WidgetJobIntentService.enqueueWork(context, serviceIntent);
    }

    /**
     * Widget Update
     *
     * @param context
     * @param appWidgetManager
     * @param appWidgetId
     * @param code
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId, String code) {
        // Enqueues the service first, then asks the repository to refresh only the widget for the
        // given code.
        Intent serviceIntent = new Intent(context, WidgetJobIntentService.class);
        serviceIntent.addFlags(32768);
        WidgetJobIntentService.enqueueWork(context, serviceIntent);
        mMainRepository = ((BasicApp) context.getApplicationContext()).getMainRepository();
        mMainRepository.refreshWidget(code, false, false);


    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    /**
     * Widget clicks
     *
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        SharedPreferences.Editor editor;
        mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String action = intent.getStringExtra("action");
        if (action == null) {
            action = "";
        }
        // A missing id falls back to 0, so writes then go to keys such as "widgetLoading_0".
        int appWidgetId = intent.getIntExtra("widgetId", 0);
        mSharedPref.getString("widgetCode_" + appWidgetId, "");

        // Each recognised action writes its preference with apply() before enqueuing the service;
        // unknown or absent actions, normalised to "", change nothing.
        if (action.equals("refresh")) {
            editor = mSharedPref.edit();
            editor.putBoolean("widgetLoading_" + appWidgetId, true);
            editor.apply();
            startService(context);
        }

        if (action.equals("raw")) {
            editor = mSharedPref.edit();
            editor.putString("widgetVisible_" + appWidgetId,"raw");
            editor.apply();
            startService(context);
        }

        if (action.equals("decoded")) {
            editor = mSharedPref.edit();
            editor.putString("widgetVisible_" + appWidgetId,"decoded");
            editor.apply();
            startService(context);
        }

        if (action.equals("color")) {
            // An unset colour counts as "light", so the first tap on a new widget stores "dark".
            boolean light = mSharedPref.getString("widgetColor_" + appWidgetId,
                    "light").equals("light");
            if (light) {
                editor = mSharedPref.edit();
                editor.putString("widgetColor_" + appWidgetId, "dark");
                editor.apply();
            } else {
                editor = mSharedPref.edit();
                editor.putString("widgetColor_" + appWidgetId, "light");
                editor.apply();
            }
            startService(context);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Get repository
        mMainRepository = ((BasicApp) context.getApplicationContext()).getMainRepository();
        // There may be multiple widgets active, so update all of them
        mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context,
                WidgetProvider.class));

        // Refresh all widgets if the last update is older than a minute, otherwise load existing data.
        if (mMainRepository.getPeriodLastUpdateWidgets() > 60000) {
            //refresh all
            mMainRepository.refreshAllWidgets(allWidgetIds,
                    mSharedPref.getBoolean("abo",false));
        } else {
            //load existing data - no new calls
            String codeArray = "";
            // Joins the stored codes with commas. Leading empty codes vanish, later ones leave
            // gaps: codes "", "A", "", "B" give "A", then "A,", then "A,,B".
            for (int appWidgetId : allWidgetIds) {
                String code = mSharedPref.getString("widgetCode_" + appWidgetId, "");
                if (codeArray.isEmpty()) {
                    codeArray += code;
                } else {
                    codeArray += "," + code;
                }
            }
            // If every widget has an empty code, no load is requested.
            if (!codeArray.isEmpty()) {
                mMainRepository.loadWidgets(codeArray);
            }
        }
        // Handler() binds to the current thread's looper, so the service start runs 2500 ms later
        // on that thread, after the refresh or load has been requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startService(context);
            }
        }, 2500);
    }




}
