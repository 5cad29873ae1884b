package com.evsavio.android.aeroweather.widget.v2

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.glance.GlanceTheme
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evsavio.android.aeroweather.AppExecutors
import com.evsavio.android.aeroweather.db.LocalDatabase

class ConfigurationActivity : ComponentActivity() {
    companion object {
        val NAME_LOCATION = "LOCATION_NAME"
        val CODE_LOCATION = "LOCATION_CODE"
        val IS_DECODED = "yes"
    }

    /**
     * Placeholder until onCreate reads the real id from the intent.
     */
    private var appWidgetId: Int = 0
    private val TAG = "SearchActivity"

    /**
     * The ViewModel needs the location DAO, so it must be built through a custom factory;
     * checkNotNull throws if the database returns no DAO.
     */
    private val viewModel: SearchViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                val locationDao = LocalDatabase.getInstance(applicationContext, AppExecutors()).locationDao()
                return SearchViewModel(checkNotNull(locationDao)) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the activity result to RESULT_CANCELED by default.
        val intent = getIntent()
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // The cancelled result is set first, so backing out at any point cancels the widget
        // placement.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        // With no valid widget id there is nothing to configure or report a result for.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // Use the location passed in the intent, else an empty string.
        val codeLocationName = intent.getStringExtra(CODE_LOCATION) ?: ""
        val locationName = intent.getStringExtra(NAME_LOCATION) ?: ""
        // True only when the extra is exactly "yes"; a missing or different value gives false.
        val isDecoded = intent.getStringExtra(IS_DECODED) == "yes"

        // The code is prefilled only when one was passed; the same emptiness check goes to
        // SearchScreen as a flag.
        if (codeLocationName.isNotEmpty())
            viewModel.updateCode(codeLocationName)

        enableEdgeToEdge()
        setContent {
            GlanceTheme {
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    Column (
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SearchScreen(viewModel, appWidgetId, codeLocationName.isNotEmpty(), codeLocationName, locationName, isDecoded)
                    }
                }
            }
        }
    }
}
