/*
 * enqueueWork queues an intent under the fixed job id. onHandleWork ignores the intent's contents
 * and walks every WidgetProvider widget in turn: it loads the widget's station, fetches reports
 * when needed and pushes the RemoteViews that render builds. render reads the widget's settings
 * from the default shared preferences on each call, so settings the provider saves before queuing
 * work show on the next pass. tap wires the buttons back to the provider.
 */
package com.evsavio.android.aeroweather.widget.v1;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.Metar;

/**
 * Draws the first (RemoteViews) widgets from the repository's stored data: for each WidgetProvider
 * widget the station of "widgetCode_&lt;id&gt;" with its METAR, decoded or raw
 * ("widgetVisible_&lt;id&gt;"), light or dark ("widgetColor_&lt;id&gt;"), a progress bar while
 * "widgetLoading_&lt;id&gt;" is set, and the taps WidgetProvider.onReceive handles. A widget whose
 * refresh was tapped ("widgetLoading_&lt;id&gt;") or whose station has no stored report yet (one
 * just configured) gets its station's reports first; the work runs off the main thread, so it
 * waits for them.
 */
public class WidgetJobIntentService extends JobIntentService {
    private static final String TAG = "WidgetJobIntentService";
    /**
     * JobIntentService expects one job id per service class, and every enqueue of this service
     * uses this value.
     */
    static final int JOB_ID = 1031;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, WidgetJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Widgets are handled one after another on the service's worker thread, so a slow fetch
        // for one delays the rest.
        for (int id : manager.getAppWidgetIds(new ComponentName(this, WidgetProvider.class))) {
            String code = prefs.getString("widgetCode_" + id, "");
            LocationDetail detail = load(code);
            boolean loading = prefs.getBoolean("widgetLoading_" + id, false);
            // An empty code means the widget has no station, so it is drawn with a blank code and
            // never fetched. Example: a widget just configured for a station with no stored METAR
            // has a null detail or a null METAR, so it is fetched even without a tap.
            if (!code.isEmpty() && (loading || detail == null || detail.getMetar() == null)) {
                // A tapped refresh is drawn once first, so its progress bar shows during the
                // fetch.
                if (loading) manager.updateAppWidget(id, render(id, prefs, detail));
                ((BasicApp) getApplication()).getMainRepository().refreshMetarAndTafSync("widgets", true, code, null, 0);
                // The flag is cleared before the final render, so the second draw hides the
                // progress bar.
                prefs.edit().putBoolean("widgetLoading_" + id, false).apply();
                // The station is reloaded so that render uses the reports the fetch just stored.
                detail = load(code);
            }
            manager.updateAppWidget(id, render(id, prefs, detail));
        }
    }

    /**
     * Any exception while reading or decoding becomes null, which onHandleWork treats like a
     * missing report and so triggers a fetch.
     */
    private LocationDetail load(String code) {
        try {
            return ((BasicApp) getApplication()).getMainRepository().getLocationWidget(code);
        } catch (Exception e) {
            Log.e(TAG, "Cannot decode the METAR of " + code, e);
            return null;
        }
    }

    private RemoteViews render(int id, SharedPreferences prefs, LocationDetail detail) {
        String code = prefs.getString("widgetCode_" + id, "");
        // Any value but "raw" shows the decoded pane; likewise any colour but "dark" gives the
        // light look.
        boolean raw = prefs.getString("widgetVisible_" + id, "decoded").equals("raw");
        boolean dark = prefs.getString("widgetColor_" + id, "light").equals("dark");

        RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget);
        views.setInt(R.id.layout, "setBackgroundColor", dark ? Color.rgb(33, 33, 33) : Color.WHITE);
        int text = dark ? Color.WHITE : Color.BLACK;
        for (int view : new int[]{R.id.icao, R.id.title, R.id.wind, R.id.windGusts, R.id.temperatur, R.id.humidity,
                R.id.pressure, R.id.weatherCondition, R.id.visibility, R.id.conditions, R.id.raw, R.id.lastUpdate}) {
            views.setTextColor(view, text);
        }
        views.setTextViewText(R.id.icao, code);
        views.setViewVisibility(R.id.progressBar, prefs.getBoolean("widgetLoading_" + id, false) ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.contentDecoded, raw ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.contentRaw, raw ? View.VISIBLE : View.GONE);

        // With no detail, the texts keep the layout's defaults, but the code, colours, panes and
        // taps are still set.
        if (detail != null) {
            views.setTextViewText(R.id.title, detail.getName());
            Metar metar = detail.getMetar();
            if (metar != null) {
                views.setTextViewText(R.id.wind, metar.getWindShort());
                views.setTextViewText(R.id.windGusts, metar.gusts);
                views.setViewVisibility(R.id.windGusts, metar.showGusts ? View.VISIBLE : View.GONE);
                views.setViewVisibility(R.id.windGustsIcon, metar.showGusts ? View.VISIBLE : View.GONE);
                views.setTextViewText(R.id.temperatur, metar.getTemperature());
                views.setTextViewText(R.id.humidity, metar.getDewpointShort());
                views.setTextViewText(R.id.pressure, metar.getPressure());
                views.setTextViewText(R.id.weatherCondition, metar.getWeatherOneLine());
                views.setTextViewText(R.id.visibility, metar.getVisibilityOneLine());
                views.setTextViewText(R.id.conditions, metar.getCloudsOneLine());
                views.setTextViewText(R.id.raw, metar.getRaw_text());
                views.setTextViewText(R.id.lastUpdate, metar.getDateString());
            }
            // Only a bitmap can be passed here, so any other drawable kind leaves the layout's
            // arrow unchanged.
            if (detail.windDirectionIcon instanceof BitmapDrawable) {
                views.setImageViewBitmap(R.id.windDirection, ((BitmapDrawable) detail.windDirectionIcon).getBitmap());
            }
            // The flight rule picks a drawable named border_ plus the rule in lower case.
            // Locale.ROOT keeps the device language from changing the letters, so "VFR" looks up
            // border_vfr. getIdentifier gives 0 when no such drawable exists. That includes a null
            // rule, which String.valueOf turns into "null".
            int rule = getResources().getIdentifier("border_" + String.valueOf(detail.getFlightrule()).toLowerCase(Locale.ROOT), "drawable", getPackageName());
            views.setImageViewResource(R.id.flightrule, rule != 0 ? rule : R.drawable.border_default);
        }

        views.setOnClickPendingIntent(R.id.refresh, tap(id, "refresh", 0));
        views.setOnClickPendingIntent(R.id.color, tap(id, "color", 1));
        views.setOnClickPendingIntent(R.id.buttonRaw, tap(id, "raw", 2));
        views.setOnClickPendingIntent(R.id.buttonDecoded, tap(id, "decoded", 3));
        return views;
    }

    /** A broadcast to WidgetProvider with the extras its onReceive reads. */
    private PendingIntent tap(int id, String action, int n) {
        Intent intent = new Intent(this, WidgetProvider.class);
        intent.putExtra("action", action);
        intent.putExtra("widgetId", id);
        // Each widget gets four request codes, id * 4 + n with n from 0 to 3, so widget 5 uses 20
        // to 23. Extras don't make two PendingIntents differ, so distinct codes keep
        // FLAG_UPDATE_CURRENT from overwriting one button's extras with another's.
        return PendingIntent.getBroadcast(this, id * 4 + n, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
