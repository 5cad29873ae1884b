/*
 * Drives the NOTAM screens end to end under Robolectric. The setup writes one METAR and three
 * NOTAMs for LFPG, marks the subscription as bought, and clicks from the favourites list into the
 * station's detail and then its NOTAM list, waiting after each step. Each test then works the list
 * through its menus and rows and reads the result back as text: rows() joins the laid-out rows
 * with "--\n" separators, ids() keeps each row's first line, and hideOf() reads the stored hide
 * flag from the database off the main thread. at() builds the NOTAM times from the current clock,
 * so the crane's start stays three hours ahead whenever the test runs.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.NotamEntity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Executors;

/**
 * A station's NOTAMs, reached as a user reaches them (favourites list, the station's detail, its
 * NOTAM menu item), from the replacement server holding an expired NOTAM, an obstacle NOTAM for
 * IFR traffic that starts in three hours, and a SNOWTAM.
 */
@RunWith(RobolectricTestRunner.class)
public class NotamTest extends AppTestBase {

    /**
     * Its C) end time lies in the past, so the list must leave it out, and the counter and row
     * counts below depend on that.
     */
    private static final String EXPIRED = "A0100/24 NOTAMN\nQ) LFFF/QMXLC/IV/M/A/000/999/4901N00233E005\n"
            + "A) LFPG B) 2401010600 C) 2401311800\nE) TWY A CLSD.";
    private static final String CRANE = "A0200/24 NOTAMN\nQ) LFFF/QOBCE/I/M/AW/000/012/4901N00233E001\n"
            + "A) LFPG B) " + at(3) + " C) " + at(24 * 30) + "\nE) CRANE ERECTED 1100FT AMSL.";
    /**
     * The header and B) time take at(-1) without its two year digits, so "yyMMdd1307" becomes
     * "MMdd1307" and the SNOWTAM started an hour ago. It has no E) item, which the detail test
     * relies on.
     */
    private static final String SNOWTAM = "SWLF0124 LFPG " + at(-1).substring(2) + "\n(SNOWTAM 0124 A) LFPG B) "
            + at(-1).substring(2) + " C) 27 F) 47/47/47 G) XX/05/- H) 5/3/5 GRT T) RWY 27 CLOSED)";

    /**
     * Set by the setup and read by every helper; no test here recreates it.
     */
    private MainActivity activity;

    /**
     * Each await gates the next step: the row click needs a laid-out child, the menu action needs
     * the detail fragment's view, and the list is complete only once the SNOWTAM row shows.
     */
    @Before
    public void openTheNotams() throws Exception {
        write("metar.txt", "LFPG " + time(20) + " 24012KT 9999 FEW025 12/06 Q1017 NOSIG");
        write("notam.txt", EXPIRED, "", CRANE, "", SNOWTAM);
        // The NOTAM item on the detail is reached with the subscription set as bought;
        // PurchaseTest checks that the item is visible under the same purchase.
        Billing.setPurchasedForTest(Billing.ABO, true);
        activity = start(data.getRoot());
        RecyclerView favourites = activity.findViewById(R.id.location_list);
        await(() -> favourites.getChildCount() > 0);
        favourites.getChildAt(0).performClick();
        await(() -> shown() instanceof DetailFragment && shown().getView() != null);
        toolbar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.notam, 0);
        await(() -> shown() instanceof NotamListFragment && rows().contains("SNOWTAM"));
    }

    @Test
    public void theListShowsTheCurrentNotamsDecodedAndRefreshes() throws Exception {
        // The counter reads shown / total: the expired NOTAM counts in neither, so three NOTAMs in
        // the file give 2 / 2.
        assertEquals("2 / 2", ((TextView) shown().getView().findViewById(R.id.counter)).getText().toString());
        String[] rows = rows().split("--\n");
        assertEquals(2, rows.length); // the expired one is left out
        // A decoded row gives id, location, subject, scope, traffic, purpose, the E) text, then
        // the Q) limits (000 and 012 shown as FL000 and FL012) and the period. Only the fixed part
        // before "From" is compared because the times move with the clock.
        assertTrue(rows[0], rows[0].startsWith("A0200/24\nLFPG\nObstacle erected\nAW\nIFR\nM\n"
                + "CRANE ERECTED 1100FT AMSL.\nLimits:\nLower FL000, Upper FL012\nFrom "));
        assertTrue(rows[1], rows[1].startsWith("SWLF0124\nLFPG\nSNOWTAM\nFrom "));
        assertTrue(rows[1], rows[1].contains("\nRunway: 27\nDeposits: dry snow over ice (x3)\n"
                + "Depth: not significant / 05mm / none\nFriction: good / medium / good measured with Grip Tester\n\n"
                + "RWY 27 CLOSED\n"));

        // Adds a fourth NOTAM that started two hours ago and ends in 48 hours, with a subject that
        // sorts ahead of the others.
        write("notam.txt", EXPIRED, "", CRANE, "", SNOWTAM, "", "A0300/24 NOTAMN\n"
                + "Q) LFFF/QFAXX/IV/NBO/A/000/999/4901N00233E005\nA) LFPG B) " + at(-2) + " C) " + at(48) + "\nE) BIRDS.");
        PreferenceManager.getDefaultSharedPreferences(activity).edit() // two minutes since the last fetch
                .putLong("last_update_notams_LFPG", System.currentTimeMillis() - 120_000).commit();
        // The refresh runs after the stored last-fetch time has been moved two minutes back, and
        // A0300/24 can appear only if the file is fetched again.
        toolbar(R.id.toolbar_bottom).getMenu().performIdentifierAction(R.id.refresh, 0);
        await(() -> ids().contains("A0300/24"));
        // In the default order the rows sort by decoded subject, which here is alphabetical.
        assertEquals("A0300/24 A0200/24 SWLF0124", ids()); // Aerodrome, Obstacle erected, SNOWTAM
        // Proves that the new row came from a fresh request to the NOTAM endpoint for this station
        // and not from stored data.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.contains("notam.php") && r.endsWith("station=LFPG3")));
    }

    @Test
    public void theOrderAndEachFilterChoiceApply() throws Exception {
        // The latest and subject buttons sit outside the RecyclerView, so they are found from its
        // root view.
        list().getRootView().findViewById(R.id.latest).performClick();
        await(() -> ids().equals("SWLF0124 A0200/24")); // the newest first
        list().getRootView().findViewById(R.id.subject).performClick();
        await(() -> ids().equals("A0200/24 SWLF0124"));

        // filter() toggles each clicked control once per opening. VFR alone matches neither NOTAM,
        // so the empty view appears. VFR off and IFR on keeps only the crane, whose Q) traffic is
        // I. IFR off again brings both back, including the SNOWTAM, which has no Q) line.
        filter(R.id.notam_filter_trafic_vfr);
        await(() -> shown().getView().findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        filter(R.id.notam_filter_trafic_vfr, R.id.notam_filter_trafic_ifr);
        await(() -> ids().equals("A0200/24"));
        filter(R.id.notam_filter_trafic_ifr);
        await(() -> ids().equals("A0200/24 SWLF0124"));

        // The crane starts in three hours: "active" and "2h" leave it out. Each choice is the
        // one checked when the filter opens again.
        int[] periods = {R.id.notam_filter_period_active, R.id.notam_filter_period_2h, R.id.notam_filter_period_4h,
                R.id.notam_filter_period_12h, R.id.notam_filter_period_24h, R.id.notam_filter_period_all};
        String[] shown = {"SWLF0124", "SWLF0124", "A0200/24 SWLF0124", "A0200/24 SWLF0124", "A0200/24 SWLF0124",
                "A0200/24 SWLF0124"};
        // filter() returns the period that was checked when the dialog opened, so from the second
        // pass on it must equal the previous choice. expected is copied into a local so the lambda
        // captures a final value.
        for (int i = 0; i < periods.length; i++) {
            int checkedOnOpening = filter(periods[i]);
            if (i > 0) assertEquals(periods[i - 1], checkedOnOpening);
            String expected = shown[i];
            await(() -> ids().equals(expected));
        }
    }

    @Test
    public void aNotamWithoutAStartTimeCountsAsStarted() throws Exception {
        // A0300/24 has no B) item, only a C) 48 hours ahead.
        write("notam.txt", EXPIRED, "", CRANE, "", SNOWTAM, "", "A0300/24 NOTAMN\n"
                + "Q) LFFF/QFAXX/IV/NBO/A/000/999/4901N00233E005\nA) LFPG C) " + at(48) + "\nE) BIRDS.");
        // Moves the last fetch back two minutes, as the first test does, before refreshing.
        backdate(120_000, "last_update_notams_LFPG");
        toolbar(R.id.toolbar_bottom).getMenu().performIdentifierAction(R.id.refresh, 0);
        await(() -> ids().equals("A0300/24 A0200/24 SWLF0124"));
        filter(R.id.notam_filter_period_active);
        // Under "active" the crane, which starts in three hours, drops out while the NOTAM without
        // a start stays, so a missing B) counts as already begun.
        await(() -> ids().equals("A0300/24 SWLF0124"));
    }

    @Test
    public void aNotamIsHiddenAndShownAgain() throws Exception {
        // A tap on a row toggles its stored hide flag between 1 and 0 and folds the row to id,
        // subject and E) text. The await checks both the view and the database.
        list().getChildAt(0).performClick();
        await(() -> !rows().contains("Limits:") && hideOf("A0200/24") == 1); // folded to one line
        assertTrue(rows().startsWith("A0200/24\nObstacle erected\nCRANE ERECTED 1100FT AMSL.\n"));
        list().getChildAt(0).performClick();
        await(() -> rows().contains("Limits:") && hideOf("A0200/24") == 0);

        list().getChildAt(0).performClick();
        await(() -> hideOf("A0200/24") == 1);
        // Reloading leaves out rows whose flag is 1, so only the SNOWTAM remains and the counter
        // falls to 1 / 1.
        list().getRootView().findViewById(R.id.subject).performClick(); // loads the list again
        await(() -> ids().equals("SWLF0124"));
        assertEquals("1 / 1", ((TextView) shown().getView().findViewById(R.id.counter)).getText().toString());
    }

    @Test
    public void aNotamOpensWithItsAreaOnTheMapAndIsShared() throws Exception {
        // detailWrap is the area inside a row that opens the detail; a tap on the row itself hides
        // the NOTAM instead.
        list().getChildAt(0).findViewById(R.id.detailWrap).performClick();
        await(() -> shown() instanceof NotamDetailFragment && shown().getView() != null);
        View detail = shown().getView();
        assertEquals("A0200/24 (LFPG)", toolbar(R.id.toolbar_top).getTitle().toString());
        assertEquals("Local replacement server", ((TextView) detail.findViewById(R.id.sourceText)).getText().toString());
        TextView report = detail.findViewById(R.id.report);
        // The report starts as the full raw NOTAM; button_report switches it to the E) text alone.
        assertEquals(CRANE, report.getText().toString());
        detail.findViewById(R.id.button_report).performClick();
        assertEquals("CRANE ERECTED 1100FT AMSL.", report.getText().toString());

        // getMapAsync delivers the map through a callback, so a one-element array carries it out
        // of the lambda. The await waits until the area circle has been drawn.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) detail.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null && !map[0].getCircles().isEmpty());
        LatLng at = map[0].getMarkers().get(0).getPosition();
        // The Q) position 4901N00233E is in degrees and minutes: 49°01' N is 49 + 1/60, and
        // 002°33' E is 2 + 33/60.
        assertEquals(49 + 1 / 60.0, at.latitude, 1e-9);
        assertEquals(2 + 33 / 60.0, at.longitude, 1e-9);
        // The radius digits 001 are nautical miles, drawn in metres at 1852 per mile.
        assertEquals(1852, map[0].getCircles().get(0).getRadius(), 1e-9); // 1 NM

        toolbar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.share, 0);
        // Sharing starts a chooser that wraps a send intent whose text is the raw NOTAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(CRANE, send.getStringExtra(Intent.EXTRA_TEXT));

        // Goes back from the detail to the list and waits until both rows are laid out again
        // before tapping the second one.
        navigate(toolbar(R.id.toolbar_top));
        await(() -> ids().equals("A0200/24 SWLF0124"));
        list().getChildAt(1).findViewById(R.id.detailWrap).performClick(); // a SNOWTAM has no E) item
        await(() -> shown() instanceof NotamDetailFragment && shown().getView() != null);
        shown().getView().findViewById(R.id.button_report).performClick();
        // With no E) item, the switched report shows the SNOWTAM from its opening parenthesis on.
        assertEquals(SNOWTAM.substring(SNOWTAM.indexOf('(')), ((TextView) shown().getView().findViewById(R.id.report)).getText().toString());
    }

    /** Opens the filter, clicks its controls and closes it; answers the period checked on opening. */
    private int filter(int... clicks) throws Exception {
        toolbar(R.id.toolbar_bottom).getMenu().performIdentifierAction(R.id.filter, 0);
        // The dialog's view may not exist right after the menu action, so await polls until the
        // fragment tagged notamFilter has a view and then returns it.
        View filter = await(() -> {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("notamFilter");
            return dialog == null ? null : dialog.getView();
        });
        // Read before the clicks, so it reports the choice saved from the previous opening.
        int checked = ((RadioGroup) filter.findViewById(R.id.notam_filter_period)).getCheckedRadioButtonId();
        for (int id : clicks) filter.findViewById(id).performClick();
        // Closes the dialog through its toolbar's navigation icon; the list change that follows is
        // what the callers await.
        navigate(filter.findViewById(R.id.toolbar));
        return checked;
    }

    /** Taps the toolbar's navigation icon. */
    private static void navigate(Toolbar toolbar) {
        // Clicks every ImageButton child, not only the first; the navigation icon is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** The stored hide flag of the NOTAM (Room refuses the main thread). */
    private int hideOf(String notamId) {
        try {
            // Uses a new single-thread executor for each call, and get() blocks until the query
            // ends. Returns -1 when no stored NOTAM has the id, so an await on 0 or 1 keeps
            // waiting.
            return Executors.newSingleThreadExecutor().submit(() -> {
                for (NotamEntity n : UserDatabase.getInstance(activity, null).userDao().loadAllNotams()) {
                    if (n.getNotamId().equals(notamId)) return n.getHide();
                }
                return -1;
            }).get();
        } catch (Exception e) {
            // Any failure of the query or of the wait becomes an AssertionError, so callers inside
            // lambdas need no checked-exception handling.
            throw new AssertionError(e);
        }
    }

    /** The NOTAM ids of the rows shown, top to bottom. */
    private String ids() {
        StringBuilder ids = new StringBuilder();
        for (String row : rows().split("--\n")) {
            // An empty rows() still splits into one empty element, which the isEmpty check skips.
            // For example, "A0200/24\n…--\nSWLF0124\n…--\n" gives "A0200/24 SWLF0124".
            if (!row.isEmpty()) ids.append(ids.length() > 0 ? " " : "").append(row.split("\n")[0]);
        }
        return ids.toString();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private Toolbar toolbar(int id) {
        // The toolbars are looked up in the current fragment's view, so the result follows each
        // navigation and is null where that fragment has no such view.
        return shown().getView().findViewById(id);
    }

    private RecyclerView list() {
        return shown().getView().findViewById(R.id.list);
    }

    /** The rows shown, top to bottom. */
    private String rows() {
        // Returns empty while another fragment is shown or the list's view is not yet created,
        // which keeps awaits polling instead of failing.
        if (!(shown() instanceof NotamListFragment) || shown().getView() == null) return "";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            // Only positions with a laid-out view are included, so a row scrolled out of view is
            // missing from the text.
            View row = list().getLayoutManager().findViewByPosition(i);
            if (row != null) text.append(screenText(row)).append("--\n");
        }
        return text.toString();
    }

    /** A NOTAM time group, yyMMddHHmm UTC, hours from now. */
    private static String at(int hours) {
        // At 14:07 UTC, for example, at(3) ends in "1707"; a negative count goes back in time,
        // with the date rolling over as needed.
        return ZonedDateTime.now(ZoneOffset.UTC).plusHours(hours).format(DateTimeFormatter.ofPattern("yyMMddHHmm"));
    }
}
