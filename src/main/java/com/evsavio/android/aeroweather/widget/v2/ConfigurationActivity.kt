/*
 * Lets the user pick or change the location and display mode of a home-screen widget.
 * ConfigurationActivity reads the widget id and any existing configuration from its intent,
 * reports cancellation by default, and hosts SearchScreen. SearchScreen drives a search bar backed
 * by SearchViewModel and renders its query, expanded flag and results. A tapped result is kept in
 * local state and, together with the Decoded/Raw choice, is passed to updateAppWidgetById when
 * Save is pressed. An existing configuration is shown and reused until the user selects a
 * different location.
 */
package com.evsavio.android.aeroweather.widget.v2

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceTheme
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evsavio.android.aeroweather.AppExecutors
import com.evsavio.android.aeroweather.db.LocalDatabase
import com.evsavio.android.aeroweather.model.LocationList
import kotlinx.coroutines.launch

class ConfigurationActivity : ComponentActivity() {
    /**
     * Intent extra keys. ConfigurationActionCallback writes these three extras, and onCreate reads
     * them back under the same keys.
     */
    companion object {
        val NAME_LOCATION = "LOCATION_NAME"
        val CODE_LOCATION = "LOCATION_CODE"
        val IS_DECODED = "yes"
    }

    private var appWidgetId: Int = 0
    private val TAG = "SearchActivity"

    /**
     * The viewModels delegate creates the SearchViewModel lazily on first access through this
     * factory and keeps it across configuration changes.
     */
    private val viewModel: SearchViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                // The location DAO comes from the shared LocalDatabase instance. If it is null,
                // checkNotNull throws IllegalStateException, so the screen fails at creation
                // rather than searching without a data source.
                val locationDao = LocalDatabase.getInstance(applicationContext, AppExecutors()).locationDao()
                return SearchViewModel(checkNotNull(locationDao)) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the activity result to RESULT_CANCELED by default.
        val intent = getIntent()
        // An intent without a widget id yields INVALID_APPWIDGET_ID, which is handled just below.
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // RESULT_CANCELED is set before anything else, so if the user leaves without saving, the
        // widget host gets a cancellation for this widget id.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        // Without a valid widget id there is nothing to configure, so the activity closes before
        // any UI is set.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // Use the location passed in the intent, else an empty string.
        val locationCode = intent.getStringExtra(CODE_LOCATION) ?: ""
        val locationName = intent.getStringExtra(NAME_LOCATION) ?: ""
        // The mode counts as decoded only when the extra is the string "yes". A missing extra
        // gives null and so false, which means Raw.
        val isDecoded = intent.getStringExtra(IS_DECODED) == "yes"

        // A non-empty code means an existing widget is being edited. Only in that case is the
        // stored code handed to the view model.
        if (locationCode.isNotEmpty())
            viewModel.updateCode(locationCode)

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
                        // Whether the widget counts as configured depends on the code alone. A
                        // stored code with an empty name still shows the edit state.
                        SearchScreen(viewModel, appWidgetId, locationCode.isNotEmpty(), locationCode, locationName, isDecoded)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    appWidgetId: Int,
    isConfigured: Boolean = false,
    codeConfigured: String = "",
    nameConfigured: String = "",
    isDecodedModeConfigured: Boolean = true // Default to decoded mode
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // collectAsState turns the view model's results into Compose state, so the list recomposes
    // whenever new results are published.
    val searchResults by viewModel.searchResults.collectAsState()

    // Main state for the mode: true for Decoded, false for Raw. Default is Decoded.
    val isDecodedMode = remember { mutableStateOf(true) }
    // Holds the location tapped in the result list. It stays null until the user picks one, and it
    // decides both the label shown below and whether Save is enabled for a new widget.
    val location = remember { mutableStateOf<LocationList?>(null) }

    // Effect to sync initial configuration (if from an existing widget)
    LaunchedEffect(isConfigured, isDecodedModeConfigured) {
        // The effect reruns only when its keys change. The stored mode is therefore applied on
        // first composition, and later radio taps are not overwritten on recomposition.
        if (isConfigured) {
            isDecodedMode.value = isDecodedModeConfigured
    }
    // Note: If not configured, isDecodedMode defaults to true as set by remember { mutableStateOf(true) }
    // and isDecodedModeConfigured defaults to true in the function signature.
}

    Text("AeroWeather Metar Widget", modifier = Modifier.padding(20.dp, 40.dp, 0.dp, 0.dp), style = MaterialTheme.typography.headlineSmall)
    Text("Search for a location for which you want to see weather information in the widget.", modifier = Modifier.padding(20.dp, 20.dp, 0.dp, 0.dp), style = MaterialTheme.typography.bodyMedium)
    // The query text and expanded state live in the view model. This composable only forwards
    // input and expansion events, and submitting a search collapses the bar.
    SearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = viewModel.query,
                onQueryChange = { viewModel.onQueryChange(it) },
                onSearch = { viewModel.onExpandedChange(false) },
                expanded = viewModel.expanded,
                onExpandedChange = { viewModel.onExpandedChange(it) },
                placeholder = { Text("Search") }
            )
        },
        expanded = viewModel.expanded,
        onExpandedChange = { viewModel.onExpandedChange(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each row shows the name and ICAO code. For example, a result named Heathrow with
            // code EGLL reads "Heathrow (EGLL)".
            items(searchResults) {
                Text(text = "${it.name} (${it.icaoCode})",
                    modifier = Modifier.clickable {
                        location.value = it // Store the selected location
                        // Collapsing the bar after a tap returns the user to the form, which now
                        // shows the choice.
                        viewModel.onExpandedChange(false)
                    })
            }
        }
    }
    // Display the selected location if available, otherwise display the configuration
    Spacer(Modifier.height(20.dp))
    // When editing, the stored name and code stay visible until the user taps a new result, which
    // then replaces them.
    if (isConfigured && location.value == null){
        Text(nameConfigured +" ("+ codeConfigured + ")", modifier = Modifier.padding(20.dp, 0.dp, 20.dp, 0.dp), style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
    } else {
        // For a new widget, no label appears until a location is chosen.
        location.value?.let {
            Text("${it.name} (${it.icaoCode})", modifier = Modifier.padding(20.dp, 0.dp, 20.dp, 0.dp), style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
        }
    }
    Spacer(Modifier.height(20.dp))

    // Widget type (Decoded or Raw)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // Both labelled radio rows write to isDecodedMode, so exactly one is selected at a time.
        // Tapping the label row has the same effect as tapping the button.
        Row(
            verticalAlignment = Alignment.CenterVertically, // Vertically center radio buttons and their labels
            modifier = Modifier.padding(bottom = 5.dp), // Bottom padding below the row
            horizontalArrangement = Arrangement.spacedBy(16.dp) // Adds space between the Decoded and Raw groups
        ) {
            // Decoded Button + Label
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start, // Align label to the start of this sub-row
                modifier = Modifier.clickable {
                    isDecodedMode.value = true
                }
            ) {
                RadioButton(
                    selected = isDecodedMode.value == true,
                    onClick = {
                        isDecodedMode.value = true
                    }
                )
                Text(
                    text = "Decoded",
                    modifier = Modifier.padding(start = 4.dp) // Small space between button and text
                )
            }

            // Raw Button + Label
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start, // Align label to the start of this sub-row
                modifier = Modifier.clickable {
                    isDecodedMode.value = false
                }
            ) {
                RadioButton(
                    selected = isDecodedMode.value == false,
                    onClick = {
                        isDecodedMode.value = false
                    }
                )
                Text(
                    text = "Raw",
                    modifier = Modifier.padding(start = 4.dp) // Small space between button and text
                )
            }
        }
    }

    // Save button
    Button(
        onClick = {
            var lc: String = location.value?.icaoCode ?: ""
            if (isConfigured) {
                // A new selection takes priority; when editing with nothing new picked, the stored
                // code is used. For example, stored "KJFK" with no pick gives "KJFK", and picking
                // EGLL gives "EGLL". A new widget with no pick gives "".
                lc = location.value?.icaoCode ?: codeConfigured
            }
            // If the location code is empty, we cannot proceed with saving or editing configuration
            if (lc.isNotEmpty()) {
                // Save does nothing when no code is available or the widget id is invalid.
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    // The update runs in a coroutine from the composition's scope, which is
                    // cancelled when SearchScreen leaves the composition.
                    coroutineScope.launch {
                        updateAppWidgetById(
                            context, appWidgetId = appWidgetId, "SearchScreen",
                            lc, isDecodedMode.value
                        )
                    }
                }
            }
        },
        enabled = if (isConfigured) {
            // When editing, Save stays enabled because the stored code can be saved again, for
            // instance to change only the Decoded/Raw mode.
            true // If already configured, enabled is true
        } else {
            location.value != null // If not configured, enable only if a location is selected
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
    ) {
        Text("Save")
    }
}
