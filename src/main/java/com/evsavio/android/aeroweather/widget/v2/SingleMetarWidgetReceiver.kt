/*
 * Ties the widget to a periodic update job and filters which instances get redrawn. When the first
 * instance appears, one unique job is scheduled to run every 15 minutes. When the last instance is
 * removed, that job is cancelled. The update pass forwards only the ids that have a non-empty
 * code_ entry in the widget_v2 shared preferences.
 */
package com.evsavio.android.aeroweather.widget.v2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class SingleMetarWidgetReceiver : GlanceAppWidgetReceiver() {

    val TAG = "SingleMetarWidgetReceiver"
    override val glanceAppWidget: GlanceAppWidget = SingleMetarWidget()

    /**
     * The same name lets onDisabled cancel exactly the work that onEnabled enqueued.
     */
    private val UNIQUE_WORK_NAME = "PeriodicMetarWidgetUpdateWork"

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(UNIQUE_WORK_NAME)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Planifier la récupération périodique
        val workRequest = PeriodicWorkRequestBuilder<SingleMetarUpdateWorker>(
            15, TimeUnit.MINUTES
        ).setInitialDelay(15, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            UNIQUE_WORK_NAME,
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val sharedPreferences = context.getSharedPreferences("widget_v2", Context.MODE_PRIVATE)
        // For example, with ids [3, 7] and only code_7 stored, only [7] is passed on and widget 3
        // is not redrawn.
        val filteredIds = appWidgetIds.filter { id ->
            // On ne continue que si le code_ est présent ET non vide
            !sharedPreferences.getString("code_$id", "").isNullOrEmpty()
        }.toIntArray()

        // When no id passes the filter, the base update is not called at all.
        if (filteredIds.isNotEmpty()) {
            super.onUpdate(context, appWidgetManager, filteredIds)
        }
    }

}
