/*
 * Keeps every placed single-METAR widget current from a background job. It lists the widget
 * instances and reads each one's Glance preferences state. For each widget marked configured with
 * a non-blank code, it refreshes METAR and TAF through the app repository, writes a last_update
 * timestamp and redraws that widget. A failure on one widget is logged and the loop moves on to
 * the next. Only errors outside the loop ask WorkManager to retry.
 */
package com.evsavio.android.aeroweather.widget.v2

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evsavio.android.aeroweather.BasicApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleMetarUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {

    private val TAG = "MetarUpdateWorker"

    /**
     * A widget whose Glance state lacks either key is treated as unconfigured and is skipped.
     */
    private val SESSION_CODE_KEY = stringPreferencesKey("session_code")
    private val IS_CONFIGURED_KEY = booleanPreferencesKey("is_configured")

    override suspend fun doWork(): Result {
        return try {
            val appContext = applicationContext
            val glanceIds = GlanceAppWidgetManager(appContext).getGlanceIds(SingleMetarWidget::class.java)

            // The cast throws if the application is not BasicApp; the outer catch then returns
            // retry.
            val mainRepository = (appContext as BasicApp).mainRepository

            // State reads, the repository refresh and the state writes all run on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                glanceIds.forEach { id ->
                    try {
                        val state = getAppWidgetState(appContext, PreferencesGlanceStateDefinition, id)
                        val code = state[SESSION_CODE_KEY] ?: ""
                        val isConfigured = state[IS_CONFIGURED_KEY] ?: false

                        // Seuls les widgets configurés avec un code sont rafraîchis
                        if (isConfigured && code.isNotBlank()) {
                            // The refresh runs before the timestamp is written, so last_update
                            // changes only when this call returns without throwing.
                            mainRepository.refreshMetarAndTafSync("widgetsV2", true, code, null, 0)

                            // Mise à jour du timestamp
                            updateAppWidgetState(appContext, PreferencesGlanceStateDefinition, id) { prefs ->
                                prefs.toMutablePreferences().apply {
                                    this[longPreferencesKey("last_update")] = System.currentTimeMillis()
                                }
                            }
                            // The redraw comes after the state write so the widget shows the new
                            // timestamp.
                            SingleMetarWidget().update(appContext, id)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Refresh failed for widget $id: ${e.message}")
                    }
                }
            }
            // This is success even if every widget failed, because the inner catch swallows those
            // errors.
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Worker execution failed", e)
            Result.retry()
        }
    }

}
