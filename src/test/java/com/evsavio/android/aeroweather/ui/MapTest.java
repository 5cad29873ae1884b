/*
 * Checks MainActivity's map screens, reached from the favourites list, a station's detail, a group
 * and the nearby list. Markers are read from the GoogleMap that map takes from the screen's
 * MapView. codes reads each marker's tag, which is a LocationDetail or a LocationListExt depending
 * on the screen. An info-window tap opens DetailFragment, and detail checks that its "caller"
 * argument names the map it came from. Reports and the device position come from
 * NearByListTest.setUp.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map screens, each reached from its list or detail: one marker a station, coloured by its
 * flight rule, the same markers after a reload, and a tap on a marker's window opening the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestBase {

    private MainActivity activity;

    @Test
    public void theFavouritesAStationAndAGroupOnTheirMaps() throws Exception {
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true); // groups
        NearByListTest.setUp(this);
        activity = start(data.getRoot());
        // Waits for the favourites list view and hands it back for the next wait.
        RecyclerView favourites = await(() -> activity.findViewById(R.id.location_list));
        await(() -> NearByListTest.rows(favourites).contains("Broken at 700 feet"));

        menu(R.id.toolbar_top, R.id.map);
        GoogleMap map = map(R.id.map_view);
        // Only the favourites, LFPG then LSZH, get markers.
        assertEquals(Arrays.asList("LFPG", "LSZH"), codes(map));
        LocationListExt zurich = (LocationListExt) map.getMarkers().get(1).getTag();
        assertEquals(R.drawable.pin_red, zurich.pinResource); // IFR under BKN007
        // LFPG, with a 9999 visibility and few clouds at 2,500 feet, gets the green pin.
        assertEquals(R.drawable.pin_green, ((LocationListExt) map.getMarkers().get(0).getTag()).pinResource);
        map.performMarkerClick(map.getMarkers().get(1));
        String window = screenText(map.getShownInfoWindow());
        // The window starts with the ICAO code, ZRH, the flight rule and the name. LSZH's 27008KT
        // reads as "270° at 8 knots".
        assertTrue(window, window.startsWith("LSZH\nZRH\nIFR\nZurich\n") && window.contains("270° at 8 knots"));
        map.performInfoWindowClick(map.getMarkers().get(1));
        assertEquals("LSZH", detail("listMap").getString("locationCode"));

        // This time the map is reached from the detail screen; its view is mapView, not map_view,
        // and it holds only that station.
        menu(R.id.toolbar_top, R.id.map);
        map = map(R.id.mapView);
        assertEquals(Arrays.asList("LSZH"), codes(map));
        map.performInfoWindowClick(map.getMarkers().get(0));
        assertEquals("LSZH", detail("detailMap").getString("locationCode"));

        ((BasicApp) RuntimeEnvironment.getApplication()).getMainRepository()
                .addGroupAndLocations("Jura", "userDefined", Arrays.asList("LSZH", "LFPG"), false, false, 0);
        back();
        menu(R.id.toolbar_top, R.id.groups);
        RecyclerView groups = await(() -> activity.findViewById(R.id.list));
        await(() -> groups.getChildCount() > 0 && screenText(groups).contains("Jura"));
        groups.getChildAt(3).performClick(); // after the first run's three sample groups
        await(() -> activity.findViewById(R.id.location_list));
        menu(R.id.toolbar_top, R.id.map);
        map = map(R.id.map_view);
        // The markers follow the group's order, so marker 1 is LFPG.
        assertEquals(Arrays.asList("LSZH", "LFPG"), codes(map));
        map.performInfoWindowClick(map.getMarkers().get(1));
        Bundle paris = detail("group");
        assertEquals("LFPG", paris.getString("locationCode"));
        // A detail opened from a group's map also carries the group's name.
        assertEquals("Jura", paris.getString("groupName"));
    }

    @Test
    public void theNearbyStationsOnTheMapAroundThePositionAndAroundAStation() throws Exception {
        NearByListTest.setUp(this);
        // The permission is given before start, so the nearby list loads without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = start(data.getRoot());
        await(() -> activity.findViewById(R.id.location_list));
        menu(R.id.toolbar_top, R.id.nearby);
        RecyclerView list = await(() -> activity.findViewById(R.id.location_list));
        // LFSB's BKN008 reads as "Broken at 800 feet"; the wait ends once that station's row is
        // in.
        await(() -> NearByListTest.rows(list).contains("Broken at 800 feet"));

        menu(R.id.toolbar_top, R.id.map);
        GoogleMap map = map(R.id.map_view);
        // The same stations as the nearby list, nearest first; LSZH and LFPG get no marker.
        assertEquals(Arrays.asList("LSZG", "LSZB", "LFSB"), codes(map));
        map.performInfoWindowClick(map.getMarkers().get(1));
        assertEquals("LSZB", detail("nearByMap").getString("locationCode"));

        // Once the detail has loaded LSZB, the next nearby list centres on that station.
        await(() -> activity.getMainViewModel().nearByLocation != null
                && "LSZB".equals(activity.getMainViewModel().nearByLocation.getIcaoCode()));
        menu(R.id.toolbar_top, R.id.nearby);
        RecyclerView around = await(() -> activity.findViewById(R.id.location_list));
        await(() -> NearByListTest.rows(around).contains("LSZG"));
        menu(R.id.toolbar_top, R.id.map);
        map = map(R.id.map_view);
        assertEquals("Nearby (LSZB)", toolbar(R.id.toolbar_top).getTitle().toString());
        // Around LSZB, LFSB drops out and LSZB leads.
        assertEquals(Arrays.asList("LSZB", "LSZG"), codes(map));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the map's reload
        loadsDone();
        // After the reload, the markers are the same, with none added twice.
        assertEquals(Arrays.asList("LSZB", "LSZG"), codes(map));
    }

    private Toolbar toolbar(int id) {
        // Looked up inside main_container, the current screen's view.
        return activity.findViewById(R.id.main_container).findViewById(id);
    }

    private void menu(int toolbar, int item) {
        toolbar(toolbar).getMenu().performIdentifierAction(item, 0);
        // Runs the screen change that the action posts, before the caller looks for the new views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        back(toolbar(R.id.toolbar_top));
    }

    /** The map the screen shows, once its markers have come and the loads asked for are in. */
    private GoogleMap map(int view) throws Exception {
        MapView mapView = await(() -> activity.findViewById(view));
        GoogleMap[] map = new GoogleMap[1];
        // The callback stores the map in a one-element array, since a lambda can't assign a local
        // variable.
        mapView.getMapAsync(m -> map[0] = m);
        // The wait needs both the map and at least one marker, so codes never reads a map that is
        // still empty.
        await(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        loadsDone();
        return map[0];
    }

    /** The stations of the markers, in order. */
    private static List<String> codes(GoogleMap map) {
        List<String> codes = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            Object tag = marker.getTag();
            // The detail map tags markers with a LocationDetail; the other maps use a
            // LocationListExt.
            codes.add(tag instanceof LocationDetail ? ((LocationDetail) tag).getIcaoCode() : ((LocationListExt) tag).getIcaoCode());
        }
        return codes;
    }

    /** The arguments of the detail screen shown, opened from the caller. */
    private Bundle detail(String caller) {
        // Lets the info-window tap finish its switch to the detail screen.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The shown fragment goes into the failure message.
        assertTrue(String.valueOf(shown), shown instanceof DetailFragment);
        assertEquals(caller, shown.getArguments().getString("caller"));
        return shown.getArguments();
    }
}
