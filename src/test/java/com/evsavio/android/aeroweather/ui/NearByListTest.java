/*
 * Checks the nearby list of MainActivity, opened from the favourites list's menu. setUp is static
 * so MapTest can write the same reports and position. The test denies the location permission and
 * checks the list doesn't ask again. It then grants it and checks distances, bearings and weather,
 * and finally lists the stations around Bern from its detail. toolbar and rows are static for the
 * same reuse.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The nearby list, from the favourites list's menu: around the device's position (47.1 N, 7.45 E,
 * between Grenchen, Bern and Basel) once the location permission is given, then around Bern from
 * its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NearByListTest extends AppTestBase {

    /** Reports of the Swiss stations and Paris; the device's last known position. */
    static void setUp(AppTestBase test) throws Exception {
        // Five reports: three Swiss stations, Basel and Paris, each timed with time(20).
        test.write("metar.txt", "LSZG " + time(20) + " 24005KT 9999 FEW030 12/04 Q1021 NOSIG",
                "LSZB " + time(20) + " VRB03KT 9999 FEW045 11/03 Q1020 NOSIG",
                "LFSB " + time(20) + " 21010KT 9999 BKN008 13/05 Q1018 NOSIG",
                "LSZH " + time(20) + " 27008KT 9999 BKN007 10/04 Q1019 NOSIG",
                "LFPG " + time(20) + " 24012KT 9999 FEW025 12/06 Q1017 NOSIG");
        // The position is set for the network provider and stamped with the current time.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(47.1);
        here.setLongitude(7.45);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    @Test
    public void theStationsAroundThePositionThenAroundAStation() throws Exception {
        setUp(this);
        MainActivity activity = start(data.getRoot());
        await(() -> activity.findViewById(R.id.location_list) != null);
        toolbar(activity, R.id.toolbar_top).getMenu().performIdentifierAction(R.id.nearby, 0);
        // Lets the menu action run, so the permission request has been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Asked once; denied, the list doesn't ask again each minute.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request's first permission is the coarse location.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // The denial goes straight to the activity's result callback, as the system would deliver
        // it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Sixty-one seconds take the list past a one-minute refresh. assertSame then proves no new
        // request was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        // Given in the settings, then a refresh: nearest first, with distance, bearing and weather.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A refresh makes the list read the newly granted position.
        toolbar(activity, R.id.toolbar_bottom).getMenu().performIdentifierAction(R.id.refresh, 0);
        RecyclerView list = activity.findViewById(R.id.location_list);
        // LFSB's BKN008, "Broken at 800 feet", is the row awaited.
        await(() -> rows(list).contains("Broken at 800 feet"));
        String rows = rows(list);
        // Nearest first: LSZG, then LSZB, then LFSB.
        assertTrue(rows, rows.indexOf("LSZG") < rows.indexOf("LSZB") && rows.indexOf("LSZB") < rows.indexOf("LFSB"));
        // LSZG's 24005KT reads as "240° at 5 knots". Distance and bearing show as nautical miles,
        // degrees and a compass point, as in "11 NM 170° (S)".
        assertTrue(rows, rows.contains("240° at 5 knots") && rows.contains("11 NM 170° (S)"));
        // LSZH has a report but isn't among the nearby stations.
        assertFalse(rows, rows.contains("LSZH"));
        assertEquals("Nearby", toolbar(activity, R.id.toolbar_top).getTitle().toString());

        // Bern's detail, then the stations around Bern: Grenchen, not Basel.
        list.getChildAt(1).performClick();
        // The station nearby is the one the detail has loaded.
        await(() -> activity.getMainViewModel().nearByLocation != null
                && "LSZB".equals(activity.getMainViewModel().nearByLocation.getIcaoCode()));
        toolbar(activity, R.id.toolbar_top).getMenu().performIdentifierAction(R.id.nearby, 0);
        RecyclerView around = await(() -> activity.findViewById(R.id.location_list));
        // LSZB's VRB03KT reads as "Variable at 3 knots".
        await(() -> rows(around).contains("LSZG") && rows(around).contains("Variable at 3 knots"));
        // The centre station heads its own nearby list.
        assertTrue(rows(around).startsWith("LSZB"));
        assertFalse(rows(around).contains("LFSB"));
        assertEquals("Nearby (LSZB)", toolbar(activity, R.id.toolbar_top).getTitle().toString());
        assertTrue(toolbar(activity, R.id.toolbar_bottom).getTitle().length() > 0); // the last update
    }

    static Toolbar toolbar(MainActivity activity, int id) {
        // Looked up inside main_container, the current screen's view.
        return activity.findViewById(R.id.main_container).findViewById(id);
    }

    /** The rows shown, top to bottom. */
    static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        // Unlike GroupTest.rows, this version has no null check, so the list must already exist.
        // Positions without a laid-out view are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null) text.append(screenText(row));
        }
        return text.toString();
    }
}
