/*
 * Handles a tap on a Glance widget by reading a session code from the action parameters and asking
 * the application's repository to refresh with it on the IO dispatcher. It then redraws only the
 * tapped widget instance. Any exception from the refresh or the redraw is logged and dropped, so
 * the widget keeps showing what it had before.
 */
package com.evsavio.android.aeroweather.widget.v2

import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.evsavio.android.aeroweather.BasicApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshActionCallback : ActionCallback {
    private val TAG = "RefreshActionCallback"

    companion object {
        /**
         * The caller must put the code under this key, because onAction returns without refreshing
         * when it is absent.
         */
        val CodeKey = ActionParameters.Key<String>("session_code")
    }

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val code = parameters[CodeKey] ?: return

        // The cast expects the application class to be BasicApp; any other class throws here,
        // outside the try block.
        val appContext = context.applicationContext as BasicApp
        val repository = appContext.mainRepository

        withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "DO REFRESH")
                repository.refreshMetarAndTafSync(
                    "widgetsV2",
                    true,
                    code,
                    null,
                    0
                )
                Log.d(TAG, "DONE REFRESH")

                // A fresh widget instance is enough because update re-renders only the given
                // glanceId, and it runs only after the refresh call returns without throwing.
                val myGlanceAppWidget = SingleMetarWidget()
                myGlanceAppWidget.update(context, glanceId)
                Log.d(TAG, "DONE UPDATE")
            } catch (e: Exception) {
                Log.e(TAG, "Refresh failed: ${e.message}")
            }
        }
    }
}
