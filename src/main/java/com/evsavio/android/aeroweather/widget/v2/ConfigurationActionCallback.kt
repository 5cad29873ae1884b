/*
 * Opens the widget's configuration screen when a widget action fires. It maps the Glance id to the
 * platform widget id, then passes the location code, display-mode flag and location name from the
 * action parameters as intent extras, which ConfigurationActivity reads back in onCreate.
 */
package com.evsavio.android.aeroweather.widget.v2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback

class ConfigurationActionCallback : ActionCallback
{
    private val TAG = "ConfigurationAction"

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        var intent = Intent(context, ConfigurationActivity::class.java)
        // NEW_TASK is needed because the activity is started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        val id = parameters[destinationKey]
        val isDecoded = parameters[decodedIs]
        val locationName = parameters[destinationName]

        intent.putExtra(ConfigurationActivity.CODE_LOCATION, id)
        intent.putExtra(ConfigurationActivity.IS_DECODED, isDecoded)
        intent.putExtra(ConfigurationActivity.NAME_LOCATION, locationName)

        context.startActivity(intent)
    }
}
