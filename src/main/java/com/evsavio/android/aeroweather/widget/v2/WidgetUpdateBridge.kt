package com.evsavio.android.aeroweather.widget.v2

import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

public object WidgetUpdateBridge {
    const val TAG = "WidgetUpdateBridge"

    // Create a CoroutineScope that is not directly tied to a ViewModel's scope or lifecycle
    // This is usually done by taking advantage of Dispatcher.IO or default
    // A failed update (a widget removed meanwhile) is logged and leaves the scope to later updates.
    private val bgScope = CoroutineScope(SupervisorJob() + Dispatchers.Default +
            CoroutineExceptionHandler { _, e -> Log.e(TAG, "Widget update failed", e) })

    /**
     * Lets Java call WidgetUpdateBridge.updateAllInstances directly. It returns before any widget
     * is redrawn.
     */
    @JvmStatic
    public fun updateAllInstances(context: Context){
        // Launch the coroutine on the background scope
        bgScope.launch {
            val manager = GlanceAppWidgetManager(context)
            val glanceIds = manager.getGlanceIds(SingleMetarWidget::class.java)
            // One widget object serves every id.
            val widget  = SingleMetarWidget()

            // Instances are redrawn one after another inside this one coroutine. With no widgets
            // placed the list is empty and nothing runs.
            glanceIds.forEach { glanceId ->
                widget.update(context, glanceId)
            }
        }
    }

    @JvmStatic
    public fun updateOneInstances(context: Context, glanceId: GlanceId){
        // Launch the coroutine on the background scope
        bgScope.launch {
            val widget  = SingleMetarWidget()
            widget.update(context, glanceId)
        }
    }
}
