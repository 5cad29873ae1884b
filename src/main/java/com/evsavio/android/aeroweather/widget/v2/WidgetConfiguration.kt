package com.evsavio.android.aeroweather.widget.v2

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.evsavio.android.aeroweather.BasicApp

/**
 * Saves the station and mode chosen in the Glance widget's configuration screen where the widget
 * and its worker read them (the Glance state) and where the receiver and
 * MainRepository.loadWidgetsV2 read the station ("widget_v2" / "code_<id>"), redraws the widget,
 * asks for the station's reports (once stored, loadWidgetsV2 redraws the widget with them) and
 * ends the configuration screen with RESULT_OK.
 */
suspend fun updateAppWidgetById(context: Context, appWidgetId: Int, caller: String, code: String, isDecoded: Boolean) {
    val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
    updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
        prefs.toMutablePreferences().apply {
            this[SingleMetarWidget.SESSION_CODE_KEY] = code
            this[SingleMetarWidget.IS_DECODED_KEY] = isDecoded
            this[SingleMetarWidget.IS_CONFIGURED_KEY] = true
        }
    }
    context.getSharedPreferences("widget_v2", Context.MODE_PRIVATE).edit()
        .putString("code_$appWidgetId", code).apply()
    Log.d("WidgetConfiguration", "$caller configured widget $appWidgetId: $code")

    SingleMetarWidget().update(context, glanceId)
    (context.applicationContext as BasicApp).mainRepository.refreshMetarAndTaf("widgetsV2", true, code, null, 0)

    if (context is Activity) {
        context.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        context.finish()
    }
}
