/*
 * Tests a station's detail screen by driving the app from its launcher. Each test first writes the
 * reports it needs into the data folder and sets its purchases through Billing. It then starts the
 * app, opens a station from the list, a search or a group, and reads the rendered text through
 * shown() and screen(). Report times are computed relative to now by time(), validity() and
 * meteogram(), so they are current whenever the test runs. openLszh() is the shared path for the
 * Zurich tests; the other two tests start the app themselves. backdate moves stored timestamps
 * where the app spaces its reloads apart.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * A station's detail, opened from MainActivity's lists as a user opens it, against the
 * replacement server holding the reports the test writes. Runways and webcams come with "more
 * features", ATIS and the meteogram with the subscription: the tests buy them first.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTestBase {

    /**
     * Set by each start and again after a recreate. The helpers toolbar(), shown() and screen()
     * read their views through it.
     */
    private MainActivity activity;
    /**
     * The time group written into Zurich's METAR, kept so the raw text can be matched exactly.
     */
    private String metarTime;

    @Test
    public void theDetailShowsTheStationsWeatherRunwaysTimeFrequenciesAtisAndMeteogram() throws Exception {
        // Both purchases are set before start; the base class resets them after each test.
        Billing.setPurchasedForTest(Billing.ABO, true);
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        // substring(2) drops the day from the ddHHmmZ group, leaving the hour and minute the ATIS
        // line carries. For example, 151210Z becomes 1210Z.
        write("atis.txt", "LSZH ARR/DEP ATIS S " + time(10).substring(2) + ". ARRIVAL RWY 14, DEPARTURE RWY 28.");
        write("meteogram/LSZH.MOSMIX.txt", meteogram());
        // Set before the app starts, together with the reports. The twilight and moon lines below
        // are checked with these settings in place.
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("twilight_format", "1").putBoolean("show_moon_data_format", true).commit();
        openLszh();

        // raw by default, in the flight rule's colour (VFR)
        TextView raw = activity.findViewById(R.id.metarRaw1);
        assertTrue(raw.getText().toString().startsWith("LSZH " + metarTime));
        // The raw METAR's text colour is compared with the VFR flight-rule colour resource.
        assertEquals(context().getColor(R.color.flightrule_vfr), raw.getCurrentTextColor());
        // The raw TAF contains the BECMG group that openLszh wrote.
        assertTrue(shown(R.id.tafRaw1).contains("BECMG"));

        // Switches from raw to decoded text; the forecast header appears once the decoded view is
        // built.
        activity.findViewById(R.id.decoded).performClick();
        await(() -> shown(R.id.forecast).startsWith("Forecast"));
        String detail = screen();
        // The 240V310 group is read as the variable range, and 270° is labelled W.
        assertTrue(detail, detail.contains("270° (W) at 8 knots\nVariable between 240° and 310°"));
        assertTrue(detail, detail.contains("Clouds: Few at 3500 feet\nBroken at 6000 feet"));
        assertTrue(detail, detail.contains("Pressure: 1019 hPa"));
        assertTrue(detail, detail.contains("Becoming"));
        assertFalse(detail.contains("No TAF available"));

        // runway 16/34 lies 70° off the wind: 8 kt across it; the map browses the wind components
        LinearLayout runways = activity.findViewById(R.id.listRunways);
        // Three children are expected; the third, read through screenText, holds runway 34.
        assertEquals(3, runways.getChildCount());
        String rwy34 = screenText(runways.getChildAt(2));
        // Worked example: the wind is 270° and runway 34 points to 340°, 70° apart; 8 kt × sin 70°
        // ≈ 7.5, shown as 8 kt.
        assertTrue(rwy34, rwy34.contains("34") && rwy34.contains("↑ 8 kt"));
        activity.findViewById(R.id.runwayMap).performClick();
        await(() -> activity.findViewById(R.id.runwayMapImage).isShown());
        assertNotNull(((ImageView) activity.findViewById(R.id.runwayMapImage)).getDrawable());
        // The map opens on the METAR's wind; browseNext steps to the TAF's.
        assertEquals("METAR", shown(R.id.runwayMapText1));
        backdate(300, "change_wind_component", "last_load_details_LSZH"); // as a user's tap comes, slower than the reloads
        activity.findViewById(R.id.browseNext).performClick();
        await(() -> shown(R.id.runwayMapText1).startsWith("TAF"));

        // local time, sunrise and sunset with civil twilight, the moon
        assertTrue(detail, detail.matches("(?s).*\nLT \\d\\d:\\d\\d   UTC \\d\\d:\\d\\d\n.*"));
        // The pattern needs four HH:mm times around the sun arrows, so the twilight times must be
        // present as well as sunrise and sunset.
        assertTrue(shown(R.id.sunriseSunset), shown(R.id.sunriseSunset).matches("\\d\\d:\\d\\d ↗ \\d\\d:\\d\\d ☀ \\d\\d:\\d\\d ↘ \\d\\d:\\d\\d"));
        // The moon line carries a percentage.
        assertTrue(shown(R.id.moon).contains("%"));
        // the frequencies of the reference database, the ATIS the server holds
        assertTrue(detail, detail.contains("TOWER: 118.100"));
        // the ATIS's time has whole minutes: 10 or 11 min by now
        await(() -> screen().matches("(?s).*ATIS\nArrival/Departure ATIS\nS\n1[01] min\nLSZH ARR/DEP ATIS S.*"));

        ImageView meteogram = activity.findViewById(R.id.meteogramImage);
        // Also requires full opacity (alpha 255) and a shown view, so an image still partly
        // transparent does not pass.
        await(() -> meteogram.getDrawable() != null && meteogram.getImageAlpha() == 255 && meteogram.isShown());
        assertTrue(meteogram.getDrawable().getIntrinsicWidth() > 0);
        // The type label names the MOSMIX source that was written under meteogram/.
        assertTrue(shown(R.id.meteogramType).contains("MOSMIX"));
    }

    @Test
    public void theAreaForecastAndTheWebcamsOpenTheirScreens() throws Exception {
        // Webcams need MORE_FEATURES; the area forecast files are written either way.
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        // areas.txt links area ALPS to LSZH. ALPS.txt holds the bulletin whose aviation part the
        // detail shows and whose full text opens on its own screen.
        write("areaforecast/areas.txt", "ALPS CH de LSZH");
        write("areaforecast/ALPS.txt", "FBCH42 LSSW " + time(60), "Flugwetterübersicht Alpen", "",
                "Wetterlage:", "Hochdruck über den Alpen.", "", "Flugwetter:", "Sicht über 10 km, Berge frei.");
        write("webcams.txt", "2001;Zürich Airport Dock E;47.4550;8.5560;2001.png", "2002;Uetliberg;47.3495;8.4912;2002.png");
        // Copies the sample images into the temporary folder under the file names webcams.txt
        // lists, so the server can serve them.
        File images = data.newFolder("webcams");
        for (String image : new String[]{"2001.png", "2002.png"}) {
            Files.copy(new File(SAMPLE, "webcams/" + image).toPath(), new File(images, image).toPath());
        }
        // At a process start Android creates the providers of the manifest; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evsavio.android.aeroweather.com.squareup.picasso");
        openLszh();

        // The detail shows the aviation paragraph of the bulletin.
        await(() -> screen().contains("AVIATION:\nSicht über 10 km, Berge frei."));
        assertTrue(screen().contains("ALPS (ALPS)\n"));
        activity.findViewById(R.id.areaForecastFulltext).performClick();
        await(() -> shown(R.id.areaForecastFulltext).contains("Hochdruck über den Alpen."));
        // The full-text screen's title carries the station code.
        assertEquals("Area forecast (LSZH)", toolbar().getTitle().toString());
        // Recreated to check that the title survives the new activity.
        controller.recreate();
        activity = controller.get();
        assertEquals("Area forecast (LSZH)", toolbar().getTitle().toString());
        back();
        // The webcam list is looked up afresh on each poll, because going back rebuilds the
        // detail. null keeps await waiting until both webcams are listed.
        LinearLayout webcams = await(() -> {
            LinearLayout list = activity.findViewById(R.id.listWebcams);
            return list != null && list.getChildCount() == 2 ? list : null;
        });

        webcams.getChildAt(0).findViewById(R.id.itemWrapper).performClick();
        // await returns the image view as soon as the webcam screen has one.
        ImageView image = await(() -> (ImageView) activity.findViewById(R.id.image));
        assertEquals("Zürich Airport Dock E", shown(R.id.name));
        assertEquals("1 of 2  (LSZH)", toolbar().getTitle().toString());
        assertNotNull(image.getDrawable());
        // Swiping from x 300 to x 20 moves to the next webcam, and the reverse swipe returns to
        // the first; the toolbar title counts the position.
        swipe(image, 300, 20);
        assertEquals("Uetliberg", shown(R.id.name));
        assertEquals("2 of 2  (LSZH)", toolbar().getTitle().toString());
        swipe(image, 20, 300);
        assertEquals("1 of 2  (LSZH)", toolbar().getTitle().toString());
        back();
        await(() -> activity.findViewById(R.id.listWebcams) != null);
    }

    @Test
    public void aUsStationFoundBySearchShowsItsDecodedRemarksAndBecomesAFavourite() throws Exception {
        // A US METAR with a remarks section after RMK, which includes SLP166; the decoded remarks
        // list must show it as sea level pressure.
        write("metar.txt", "KJFK " + time(10) + " 29015G22KT 10SM FEW050 SCT250 09/M04 A3002 RMK AO2 PK WND 29028/1117 SLP166 T00891039");
        // A one-day TAF for KJFK valid from now, so the detail has a current forecast.
        write("taf.txt", "TAF KJFK " + time(30) + " " + validity(0, 24) + " 29015G25KT P6SM FEW050");
        activity = start(data.getRoot());
        RecyclerView list = activity.findViewById(R.id.location_list);
        await(() -> list.getChildAt(0) != null); // the favourites shown, as a user searches
        SearchView search = (SearchView) toolbar().getMenu().findItem(R.id.search).getActionView();
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        search.setQuery("KJFK", false);
        // The first row of the search results must be KJFK before the test opens it.
        await(() -> list.getChildAt(0) != null && screenText(list.getChildAt(0)).startsWith("KJFK"));
        ((View) list.getChildAt(0).findViewById(R.id.icao).getParent().getParent()).performClick(); // the row's text
        await(() -> shown(R.id.metarRaw1).startsWith("KJFK"));

        activity.findViewById(R.id.decoded).performClick();
        // The remarks layout can exist before it is visible or filled, so the wait requires both.
        LinearLayout remarks = await(() -> {
            LinearLayout rows = activity.findViewById(R.id.listRemarks);
            return rows.isShown() && rows.getChildCount() > 0 ? rows : null;
        });
        assertTrue(screenText(remarks), screenText(remarks).contains("Sea level pressure"));

        // the station's page (US stations only) and the share of its reports
        activity.findViewById(R.id.stationUrl).performClick();
        // The station link goes out as an ACTION_VIEW intent, which Robolectric records instead of
        // opening it.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.airnav.com/airport/KJFK", page.getDataString());
        toolbar().getMenu().performIdentifierAction(R.id.share, 0);
        // The share action starts a chooser wrapping the text intent, which is read back from
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("METAR\n----------\nKJFK "));

        // each change shows at once, whatever the detail loaded just before
        assertFalse(toolbar().getMenu().findItem(R.id.remove).isVisible());
        // Adds, removes and adds again. After each action the test waits until that action's own
        // item is hidden, so every change must show before the next one starts.
        for (int item : new int[]{R.id.add, R.id.remove, R.id.add}) {
            toolbar().getMenu().performIdentifierAction(item, 0);
            await(() -> !toolbar().getMenu().findItem(item).isVisible());
        }
        // The sequence ends with the station added, so remove is offered.
        assertTrue(toolbar().getMenu().findItem(R.id.remove).isVisible());
        back();
        RecyclerView favourites = await(() -> activity.findViewById(R.id.location_list));
        // Three favourites: the two defaults plus KJFK.
        await(() -> favourites.getAdapter().getItemCount() == 3);
    }

    @Test
    public void openedFromAGroupTheTopToolbarShowsTheFavouriteStateItActsOn() throws Exception {
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        write("metar.txt", "LFPG " + time(20) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG");
        activity = start(data.getRoot());
        GroupEntity group = new GroupEntity();
        group.setName("Alps");
        group.setSortOrder("userDefined");
        // The group is inserted straight into the user database through io(), off the main thread,
        // so the groups screen has one group to open.
        io(() -> UserDatabase.getInstance(context(), null).userDao().insertGroup(group));
        toolbar().getMenu().performIdentifierAction(R.id.groups, 0);
        RecyclerView groups = await(() -> activity.findViewById(R.id.list));
        // await returns the group's first row once it is laid out, and the click opens that group.
        await(() -> groups.getChildAt(0)).performClick();

        // Paris, a favourite, found by the group's search: not in the group
        SearchView search = (SearchView) await(() -> toolbar().getMenu().findItem(R.id.search)).getActionView();
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        search.setQuery("LFPG", false);
        RecyclerView list = activity.findViewById(R.id.location_list);
        // The search within the group lists Paris first.
        await(() -> list.getChildAt(0) != null && screenText(list.getChildAt(0)).startsWith("LFPG"));
        ((View) list.getChildAt(0).findViewById(R.id.icao).getParent().getParent()).performClick();
        await(() -> shown(R.id.metarRaw1).startsWith("LFPG"));

        Toolbar bottom = activity.findViewById(R.id.toolbar_bottom);
        // The top toolbar offers remove, because Paris is a favourite.
        assertTrue(toolbar().getMenu().findItem(R.id.remove).isVisible());
        assertFalse(toolbar().getMenu().findItem(R.id.add).isVisible());
        // The bottom toolbar offers add, because Paris is not in the group.
        assertTrue(bottom.getMenu().findItem(R.id.add).isVisible());
        assertFalse(bottom.getMenu().findItem(R.id.remove).isVisible());
    }

    /** Opens the favourite Zurich (the app's second) from the list, with its reports on the server. */
    private void openLszh() throws Exception {
        metarTime = time(20);
        write("metar.txt", "LSZH " + metarTime + " 27008KT 240V310 9999 FEW035 BKN060 10/04 Q1019");
        write("taf.txt", "TAF LSZH " + time(30) + " " + validity(0, 24) + " 26008KT 9999 FEW035 BKN060 BECMG " + validity(6, 8) + " VRB03KT");
        activity = start(data.getRoot());
        RecyclerView list = activity.findViewById(R.id.location_list);
        // Waits until the second row exists; Zurich comes after Paris in the default favourites.
        await(() -> list.getChildAt(1) != null);
        list.getChildAt(1).performClick();
        await(() -> shown(R.id.metarRaw1).startsWith("LSZH"));
    }

    private android.content.Context context() {
        // Falls back to the application before any activity exists, since the first test writes
        // preferences before openLszh starts the app.
        return activity != null ? activity : org.robolectric.RuntimeEnvironment.getApplication();
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar_top);
    }

    private void back() {
        back(toolbar());
    }

    /** The text of a view that is shown, "" for one that isn't (or isn't there). */
    private String shown(int id) {
        View view = activity.findViewById(id);
        // isShown requires the view and all its ancestors to be visible, so text in a hidden
        // section reads as "".
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    private String screen() {
        // Collects the visible text under the detail's root layout.
        return screenText(activity.findViewById(R.id.layout));
    }

    private static void swipe(View view, float fromX, float toX) {
        // A short, quick gesture at y 50: five moves 10 ms apart, then the up at 60 ms, with the
        // looper idled afterwards.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, toX, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A TAF period ("ddHH/ddHH") between hours from now. */
    private static String validity(int from, int to) {
        // Both ends are derived from one now. For example, at 14:30 on the 5th, validity(0, 24)
        // gives 0514/0614.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("ddHH");
        return now.plusHours(from).format(f) + "/" + now.plusHours(to).format(f);
    }

    /** A MOSMIX forecast for the next six hours. */
    private static String[] meteogram() {
        // Truncated to the hour so that the six steps fall on whole hours, the first one an hour
        // ahead.
        ZonedDateTime hour = ZonedDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0);
        StringBuilder steps = new StringBuilder("Steps");
        for (int i = 1; i <= 6; i++) steps.append(',').append(hour.plusHours(i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // Each row is a parameter name followed by one value per step, six in all; FX3 uses "-"
        // for steps without a value.
        return new String[]{steps.toString(), "TTT,284.1,284.6,284.9,284.5,283.7,282.8",
                "Td,280.1,280.3,280.4,280.5,280.6,280.7", "DD,230,230,240,240,250,250", "FF,6.7,7.2,7.7,6.7,5.1,4.1",
                "FX1,12,13,14,12,9,8", "FX3,-,-,15,-,-,12", "Neff,65,75,85,70,55,40", "ww,80,80,61,3,2,2",
                "VV,20000,15000,8000,18000,25000,30000", "N05,10,20,30,10,0,0", "Nl,40,55,70,45,30,20",
                "Nm,30,40,50,30,20,10", "Nh,20,20,30,20,10,10", "PPPP,1014,1014,1014,1014,1015,1015", "RR1c,0,0,1,0,0,0"};
    }
}
