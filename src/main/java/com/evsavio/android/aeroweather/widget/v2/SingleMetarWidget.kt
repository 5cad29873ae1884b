/*
 * Shows one station's METAR as a Glance home-screen widget that can switch between decoded rows
 * and the raw report text. provideGlance reads the widget's own Preferences (session code, decoded
 * flag, configured flag) and loads a LocationDetail through the app repository on the IO
 * dispatcher before composing. Inside the content, those Preferences are read again on every state
 * change, and the detail is reloaded when the code changes or Room reports a change to the Metar
 * table. The widget shows one of three screens: a setup prompt, a loading message, or the full
 * station view. Taps open the main activity for the station, or run the configuration and refresh
 * callbacks.
 */
package com.evsavio.android.aeroweather.widget.v2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.room.invalidationTrackerFlow
import com.evsavio.android.aeroweather.AppExecutors
import com.evsavio.android.aeroweather.BasicApp
import com.evsavio.android.aeroweather.R
import com.evsavio.android.aeroweather.db.UserDatabase
import com.evsavio.android.aeroweather.model.LocationDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleMetarWidget : GlanceAppWidget() {

    companion object {
        private const val TAG = "SingleMetarWidget"
        /**
         * These keys are public, so code outside this class can read and write the same per-widget
         * entries. provideGlance falls back to an empty code, decoded = true and configured =
         * false when an entry is missing.
         */
        val SESSION_CODE_KEY = stringPreferencesKey("session_code")
        val IS_DECODED_KEY = booleanPreferencesKey("is_decoded")
        val IS_CONFIGURED_KEY = booleanPreferencesKey("is_configured")
        /**
         * In Responsive mode, Glance composes the content once for each of these three sizes, and
         * the launcher shows the version that best fits the widget's current bounds.
         */
        private val SMALL_SQUARE = DpSize(100.dp, 100.dp)
        private val HORIZONTAL_RECTANGLE = DpSize(250.dp, 100.dp)
        private val BIG_SQUARE = DpSize(250.dp, 250.dp)
    }

    /**
     * Keeps state as a Preferences store per GlanceId, which is why getAppWidgetState<Preferences>
     * and currentState<Preferences> both work below.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override val sizeMode: SizeMode.Responsive = SizeMode.Responsive(
        setOf(SMALL_SQUARE, HORIZONTAL_RECTANGLE, BIG_SQUARE)
    )

    /**
     * Only called with a non-null detail, but detail.metar itself may be null. Each METAR-derived
     * string then falls back to "--" (the date to "--:--"), so a station with no report still lays
     * out every row.
     */
    @Composable
    private fun SingleMetarContent(detail: LocationDetail, context: Context, code: String, isDecoded: Boolean) {
        val appCtx = context.applicationContext
        // Datenaufbereitung
        val m = detail.metar
        val windLine = m?.cloudsOneLine ?: "--"
        val windShort = m?.windShort?.toString() ?: "--"
        // The gust suffix gets a leading space only when showGusts is true. For example, windShort
        // "W" with gusts "G" renders as "W G", and with gusts null as "W --". When showGusts is
        // false the suffix is empty and only "W" is shown.
        val gustString = if (m?.showGusts == true) " ${m.gusts ?: "--"}" else ""
        val windDirectionIcon = detail.windDirectionIcon
        val sunsetSunriseTime = detail.getSunriseSunsetAsText(context)
        val temperature = "${m?.temperature?.toString() ?: "--"}"
        val sunTime = sunsetSunriseTime
        val flightRule = detail.flightrule
        val weather = m?.weatherOneLine ?: "--"
        val dewpoint = "${m?.dewpointShort?.toString() ?: "--"}"
        val visibility = m?.visibilityOneLine ?: "--"
        val pressure = m?.pressure ?: "--"
        val metarCode = m?.raw_text ?: "--"
        val dateTime = m?.dateString ?: "--:--"
        val size = LocalSize.current // Erkennt jede Veränderung der Größe

        // Hauptlayout
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(
                    start = 5.dp,
                    top = 10.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .clickable(
                    actionStartActivity(
                        Intent().apply {
                            // The activity is addressed by its class name as a string under the
                            // app's own package. The "code" extra carries the session code, so the
                            // activity can open this station. NEW_TASK is set because the start
                            // comes from the widget host, not from an activity.
                            action = "location"
                            component = ComponentName(context.packageName, "com.evsavio.android.aeroweather.ui.MainActivity")
                            putExtra("code", code)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                )
        ) {
            // Header
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // defaultWeight lets the station name take all width left over, which keeps the
                // settings and refresh buttons pinned to the right end of the header.
                Text(
                    text = "${detail.getNameAsText(appCtx)} (${detail.icaoCode})",
                    modifier = GlanceModifier.defaultWeight(),
                    style = TextStyle(
                        color = GlanceTheme.colors.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The button takes the tap, so the action with the station and decoded flag is its
                // own. The decoded state travels as the strings "yes" or "no", not as a Boolean.
                Box(
                    modifier = GlanceModifier
                        .size(32.dp)
                        .background(ImageProvider(R.drawable.circle_background))
                ,
                    contentAlignment = Alignment.Center // Wichtig fuer die Zentrierung
                ) {
                    // The button has the same 32 dp size as the Box around it, so
                    // circle_background shows as a round backdrop exactly behind the icon.
                    androidx.glance.appwidget.components.CircleIconButton(
                        imageProvider = ImageProvider(R.drawable.ic_settings_24dp),
                        contentDescription = "Setting",
                        onClick = actionRunCallback<ConfigurationActionCallback>(
                            parameters = actionParametersOf(
                                decodedIs to (if (isDecoded) "yes" else "no"),
                                destinationKey to detail.icaoCode,
                                destinationName to detail.getNameAsText(context)
                            )
                        ),
                        modifier = GlanceModifier.size(32.dp)
                    )
                }
                // A fixed 12 dp gap separates the settings and refresh buttons.
                Spacer(modifier = GlanceModifier.width(12.dp))
                // Refresh passes only the session code, under RefreshActionCallback.CodeKey.
                androidx.glance.appwidget.components.CircleIconButton(
                    imageProvider = ImageProvider(R.drawable.ic_refresh_black_48dp),
                    contentDescription = "Refresh",
                    onClick = actionRunCallback<RefreshActionCallback>(
                        parameters = actionParametersOf(RefreshActionCallback.CodeKey to code)
                    ),
                    modifier = GlanceModifier.size(32.dp)
                )
            }

            // Sonnenzeit & Datum
            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 2.dp)
            ) {
                Row(
                    modifier = GlanceModifier.background(Color.Transparent)
                ) {
                    Text(text = sunTime!!)
                }
                // Each row below uses this pattern: a left group, a weighted spacer that takes the
                // free width, and a right group. This pushes the right value against the right
                // edge whatever the text lengths are.
                Spacer(modifier = GlanceModifier.defaultWeight())
                Row(
                    modifier = GlanceModifier.background(Color.Transparent)
                ) {
                    Text(text = dateTime)
                }
            }

            /**  Metar Code */
            if (isDecoded) {
                // In decoded mode the report is split into labelled-by-position rows: wind on the
                // left with temperature and flight rule on the right, then weather/dewpoint,
                // visibility/pressure, a single left value, and the redraw time.
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 2.dp)
                ) {
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is drawn only when the drawable is a BitmapDrawable, because it
                        // is passed to Glance as a bitmap. For any other drawable type, or null,
                        // the image is skipped, but the 4 dp spacer after it is still added.
                        val windBitmap = (windDirectionIcon as? BitmapDrawable)?.bitmap
                        if (windBitmap != null) {
                            Image(
                                provider = ImageProvider(windBitmap),
                                contentDescription = "Wind Direction",
                                modifier = GlanceModifier.size(20.dp)
                            )
                        }
                        Spacer(modifier = GlanceModifier.width(4.dp))

                        Text(
                            text = "$windShort$gustString",
                            style = TextStyle(
                                color = ColorProvider(Color.Black),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    Spacer(modifier = GlanceModifier.defaultWeight())
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent)
                    ) {
                        Text(
                            text = temperature,
                            style = TextStyle(
                                color = ColorProvider(Color.Black),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // Temperature and flight rule sit in the same row with no spacer between
                        // them, so they render directly one after the other.
                        Text(
                            text = flightRule!!,
                            style = TextStyle(
                                color = ColorProvider(Color.Black),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }

                // Wetter & Taupunkt
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(0.dp)
                ) {
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent)
                    ) {
                        Text(text = weather)
                    }
                    Spacer(modifier = GlanceModifier.defaultWeight())
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent)
                    ) {
                        Text(text = dewpoint)
                        Text(text = "")
                    }
                }

                // Sicht & Druck
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(0.dp)
                ) {
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent)
                    ) {
                        Text(text = visibility)
                    }
                    Spacer(modifier = GlanceModifier.defaultWeight())
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent)
                    ) {
                        // pressure is either the METAR value or the "--" fallback, so toString
                        // gives a displayable text in both cases.
                        Text(text = pressure.toString())
                    }
                }

                // Wolken
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(0.dp)
                ) {
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent)
                    ) {
                        Text(text = windLine)
                    }
                    Spacer(modifier = GlanceModifier.defaultWeight())
                }

                // Letzte Aktualisierung
                val lastUpdate = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(0.dp)
                ) {
                    Row(
                        modifier = GlanceModifier.background(Color.Transparent)
                    ) {
                        Text(text = "LAST UPDATE: $lastUpdate")
                    }
                    Spacer(modifier = GlanceModifier.defaultWeight())
                }
            } else { // - arrangement b: pure MetarText
                // In raw mode only raw_text is shown; wind, temperature and the other decoded rows
                // are not built at all.
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 2.dp),
                ) {
                    Text(
                        text = metarCode,
                        style = TextStyle(
                            color = ColorProvider(Color.Black),
                            fontSize = 16.sp,
                        )
                    )
                }
            }

        }
    }

    /**
     * Used for both the "Tap to configure" and "Loading ..." screens. The whole area is clickable
     * and runs ConfigurationActionCallback with an empty parameter set, unlike the header button,
     * which passes the decoded flag, station code and name.
     */
    @Composable
    private fun SingleMetarContentEmpty(context: Context,status: String) {
        // Hauptlayout
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = 5.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .clickable(
                    actionRunCallback<ConfigurationActionCallback>(
                        parameters = actionParametersOf( )
                    )
                )
        ,
            verticalAlignment = Alignment.CenterVertically,          // Y-Achse (mittig)
            horizontalAlignment = Alignment.CenterHorizontally       // X-Achse (mittig)
        ) {
            Text(
                text = status,
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    /**
     * The settings are read inside the content and the station's data is loaded again for a new
     * code and whenever the stored METARs change, so an update() that reaches a session still
     * running shows the new station, mode and report.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // 1. Lade Widget-spezifische Daten inkl. des Konfigurations-Status
        val prefs = getAppWidgetState<Preferences>(context, id)
        // A missing code becomes the empty string, and loadDetail returns null for it without
        // contacting the repository.
        val firstCode = prefs[SESSION_CODE_KEY] ?: ""
        // Loading once before provideContent lets the first composition show the station right
        // away instead of the loading screen.
        val firstData = loadDetail(context, firstCode)
        // This flow emits whenever Room marks the Metar table as changed. Each emission triggers a
        // fresh loadDetail in the producer below.
        val metarChanges = UserDatabase.getInstance(context, AppExecutors()).invalidationTrackerFlow("Metar")

        provideContent {
            // currentState is re-read on each recomposition, so once Preferences are written and
            // the widget is updated, a running session picks up the new code, mode and configured
            // flag.
            val state = currentState<Preferences>()
            val code = state[SESSION_CODE_KEY] ?: ""
            val isDecoded = state[IS_DECODED_KEY] ?: true
            val isConfigured = state[IS_CONFIGURED_KEY] ?: false
            // produceState is keyed on code, so a new code restarts the producer and cancels the
            // previous collect. The initial value is the preloaded firstData only while code still
            // equals firstCode. Example: a session started with "ABCD" then switched to "WXYZ"
            // starts from null and shows "Loading WXYZ..." until the flow yields data for WXYZ.
            val liveData = produceState(if (code == firstCode) firstData else null, code) {
                metarChanges.collect { value = loadDetail(context, code) }
            }.value

            GlanceTheme {
                Scaffold {
                    // Logik fuer die Anzeige:
                    if (!isConfigured || code.isBlank()) {
                        // Noch nicht konfiguriert -> Setup Optik
                        SingleMetarContentEmpty(context, "Tap to configure")

                    } else if (liveData == null) {
                        // Ist konfiguriert, aber Daten aus der DB/Repo sind noch nicht da
                        SingleMetarContentEmpty(context, "Loading $code...")
                    } else {
                        // Daten sind da -> Voller Inhalt
                        SingleMetarContent(liveData, context, code, isDecoded)
                    }
                }
            }
        }
    }

    // 2. Repository vorbereiten und Daten im IO-Dispatcher laden; Fehler werden geloggt
    private suspend fun loadDetail(context: Context, code: String): LocationDetail? = if (code.isNotBlank()) {
                // Any Throwable is caught here, including a failed cast of the application context
                // to BasicApp and repository errors. Only the message is logged, and null is
                // returned, so the widget stays on the loading screen instead of failing to
                // render.
                try {
                    val app = (context.applicationContext as BasicApp)
                    val repository = app.mainRepository
                    // The repository call is moved to Dispatchers.IO, so the database read does
                    // not run on the caller's dispatcher.
                    withContext(Dispatchers.IO) {
                        repository.getLocationWidget(code)
                    }
                } catch (e: Throwable) {
                    Log.e(TAG, "Kritischer Fehler beim Laden: ${e.message}")
                    null
                }
            } else null
}
