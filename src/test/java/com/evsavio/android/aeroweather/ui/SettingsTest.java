/*
 * Exercises the settings screens opened from the favourites list's top menu, using two stations
 * whose METARs the setup writes before it waits for LFPG's 12°C to show. openSettings() opens the
 * settings and optionally one section, choose() scrolls a preference list to a title and picks an
 * entry from its dialog, and back() steps out one screen at a time. Every step idles the main
 * looper so that the next lookup finds the new fragment. The tests read results both from the
 * list's text and from the default shared preferences, and the language test swaps the activity
 * controller for one built from the restart intents.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screens from the favourites list's menu: what a changed unit, format or language
 * does to the other screens, and the consents row.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        write("metar.txt", "LFPG " + time(20) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG",
                "LSZH " + time(20) + " 27008KT 9999 BKN007 10/04 Q1019 NOSIG");
        activity = start(data.getRoot());
        // Waiting for the decoded temperature ensures the list holds LFPG's report before any test
        // begins.
        await(() -> list().contains("12°C"));
    }

    @Test
    public void aChangedUnitAndFormatShowInTheList() throws Exception {
        openSettings(R.id.settings_units);
        choose("Temperature", "°F");
        // Two backs are needed: one out of the units section and one out of the settings.
        back();
        back();
        // 12°C converts as 12 × 9/5 + 32 = 53.6°F.
        await(() -> list().contains("53.6°F"));
        assertFalse(list().contains("12°C"));

        openSettings(R.id.settings_format);
        choose("Weather data", "Raw");
        choose("Twilight", "Civil");
        assertEquals("1", settings().getString("twilight_format", "")); // what the sun's times read as civil
        back();
        back();
        // With the raw format the list shows the METAR groups themselves, and the decoded text for
        // SCT040 is gone.
        await(() -> list().contains("24012KT 9999 FEW025"));
        assertEquals("1", settings().getString("data_format", ""));
        assertFalse(list().contains("Scattered at 4000 feet"));
    }

    @Test
    public void aLanguageChangeRestartsTheApp() throws Exception {
        openSettings(R.id.settings_general);
        choose("Language", "Deutsch");
        assertEquals("de", settings().getString("language_general", ""));
        // The language switch is announced by a toast before the restart.
        assertEquals(activity.getString(R.string.settings_InfoLanguageSwitch), ShadowToast.getTextOfLatestToast());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // The language change schedules an alarm in the future; its pending intent carries the
        // restart action and targets MainActivity.
        ShadowAlarmManager.ScheduledAlarm restart = alarms.getNextScheduledAlarm();
        assertTrue(restart.getTriggerAtMs() > System.currentTimeMillis());
        Intent intent = shadowOf(restart.operation).getSavedIntent();
        assertEquals("restart", intent.getAction());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        // the alarm starts the activity, which starts the app anew in a new task
        MainActivity restarting = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The activity started by the alarm starts one more activity. That intent becomes the new
        // app instance once the old controller has been torn down.
        Intent task = shadowOf(restarting).getNextStartedActivity();
        // The old activity is paused, stopped and destroyed before the new controller replaces it,
        // so only one MainActivity stays live.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, task).setup();
        activity = controller.get();
        await(() -> list().contains("Aufgelockert bei 4000 Fuß")); // Scattered at 4000 feet
        assertEquals("Stationen", ((Toolbar) activity.findViewById(R.id.toolbar_top)).getTitle().toString());
    }

    @Test
    public void theConsentsRowShowsOnlyInTheEaaWhileAdsShow() throws Exception {
        // Row 0 opens only the settings screen itself.
        openSettings(0);
        assertEquals(View.GONE, activity.findViewById(R.id.settings_consents).getVisibility());

        // The consent flags are written straight to the preferences, and the settings are reopened
        // so the row's visibility is worked out again.
        settings().edit().putBoolean("consent_in_eaa", true).putBoolean("consent_personalized_ads", true).commit();
        back();
        openSettings(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_consents).getVisibility());

        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        // Recreating the activity applies the purchase; with the ads gone, the row hides again.
        controller.recreate();
        activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.settings_consents).getVisibility());
    }

    /** Opens the settings from the list's menu, then the row given (or none). */
    private void openSettings(int row) {
        ((Toolbar) activity.findViewById(R.id.toolbar_top)).getMenu().performIdentifierAction(R.id.settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        if (row != 0) {
            activity.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the preference with the title, scrolled to, and the entry in its dialog. */
    private void choose(String title, String entry) throws Exception {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The preferences live in a child fragment of the shown screen, inside pref_container.
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) host.getChildFragmentManager().findFragmentById(R.id.pref_container);
        RecyclerView rows = screen.getListView();
        // Each polling pass that misses the title scrolls half a list height down, so titles below
        // the first screenful are found on later passes. startsWith is used because a row's text
        // continues after its title.
        View row = await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (screenText(rows.getChildAt(i)).startsWith(title)) return rows.getChildAt(i);
            }
            rows.scrollBy(0, rows.getHeight() / 2); // a row further down
            return null;
        });
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preference opens an AlertDialog whose list holds the entries, and the entry with
        // matching text is clicked by position.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView entries = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (entry.equals(entries.getAdapter().getItem(i).toString())) {
                entries.performItemClick(entries.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing an entry closes the dialog, so a dialog still showing fails the test when no
        // entry with that text was clicked.
        assertFalse(dialog.isShowing());
    }

    /** Taps the toolbar's back icon. */
    private void back() {
        back(activity.findViewById(R.id.toolbar_top));
    }

    private String list() {
        RecyclerView list = activity.findViewById(R.id.location_list);
        // Returns empty while the list is not on screen, such as on a settings page, so awaits
        // keep polling.
        return list == null ? "" : screenText(list);
    }

    private static android.content.SharedPreferences settings() {
        // The app's default preferences, the same store that the settings screens write to.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
