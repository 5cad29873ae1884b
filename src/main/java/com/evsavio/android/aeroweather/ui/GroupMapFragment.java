/*
 * Plots the locations of one group as pins on a map and lets the user switch between normal and
 * satellite maps or open a location. onCreateView reads the group id and name from the arguments,
 * sets up the toolbar for single- or two-pane layouts, and starts loading the map asynchronously.
 * onMapReady stores the map and registers click listeners. Only then does it subscribe to the
 * activity-scoped ListViewModel and request the group, so the observer never runs before googleMap
 * is set. Each location list redraws every marker, and the first list with pins fits the camera to
 * them once layout is done. Lifecycle callbacks are forwarded to the MapView.
 */
package com.evsavio.android.aeroweather.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.adapter.InfoWindowMapListAdapter;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

import java.util.List;

public class GroupMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    private static final String TAG = "GroupListMapFragment";
    private static final boolean DEBUG = false;

    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";

    private int groupId = 0;
    private String groupName = "";
    boolean zoomedIn = false; //So we zoom in only once

    MapView mapView;
    Toolbar toolbarTop;
    /**
     * Holds the most recent list from the model; each delivery replaces it.
     */
    List<LocationListExt> locations = null;

    private MainViewModel mainViewModel;
    private UiSettings mUiSettings;
    private ListViewModel listViewModel;

    GoogleMap googleMap;

    public GroupMapFragment() {}

    public static GroupMapFragment forGroup(int groupId, String groupName) {
        GroupMapFragment fragment = new GroupMapFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        args.putString(GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after onMapReady, since the observer uses googleMap without a null check.
     */
    private void subscribeToModel(final ListViewModel model) {
        // Create the observer which updates the map.
        final Observer<List<LocationListExt>> locationsObserver = new Observer<List<LocationListExt>>() {
            @Override
            public void onChanged(final List<LocationListExt> _locations) {
                // A null list is ignored, leaving the current markers in place.
                if (_locations != null ) {
                    locations = _locations;
                    // Each list replaces the markers of the one before.
                    googleMap.clear();
                    // Each delivery also resets the map type to normal, whatever type the toolbar
                    // last selected.
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    // UI settings are applied again on every delivery, so the gesture and button
                    // setup is the same after each redraw.
                    mUiSettings = googleMap.getUiSettings();
                    mUiSettings.setCompassEnabled(true);
                    mUiSettings.setScrollGesturesEnabled(true);
                    mUiSettings.setZoomGesturesEnabled(true);
                    mUiSettings.setTiltGesturesEnabled(true);
                    mUiSettings.setRotateGesturesEnabled(true);
                    // Enable / Disable zooming controls
                    mUiSettings.setZoomControlsEnabled(true);
                    // Enable / Disable my location button
                    mUiSettings.setMyLocationButtonEnabled(true);

                    LatLngBounds.Builder builder = new LatLngBounds.Builder(); //Bounds to zoom in for all locations
                    // Tracks whether any pin was added, because LatLngBounds.Builder.build throws
                    // IllegalStateException when no point was included.
                    boolean hasBoundsPoints = false;

                    for (int i = 0; i < locations.size(); i++) {
                        // A location with pinResource 0 gets no marker and does not count toward
                        // the zoom bounds.
                        if (locations.get(i).pinResource != 0) {
                            LatLng latLng = new LatLng(locations.get(i).latitude, locations.get(i).longitude);
                            // Nudge a position lying exactly on the south pole
                            if (locations.get(i).latitude == -90.0f && locations.get(i).longitude == 0.0f) {
                                latLng = new LatLng(-89.999999, 0.0);
                            }

                            googleMap.setInfoWindowAdapter(new InfoWindowMapListAdapter(getContext()));
                            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(locations.get(i).pinResource));
                            Marker pinmarker = googleMap.addMarker(markerOptions);
                            pinmarker.setTitle(locations.get(i).getName());
                            // An empty or null weather text falls back to the nometaravailable
                            // string, so every marker has a snippet.
                            if (locations.get(i).getWeatherMapAsText() != null && !locations.get(i).getWeatherMapAsText().equals("")) {
                                pinmarker.setSnippet(locations.get(i).getWeatherMapAsText());
                            } else {
                                pinmarker.setSnippet(getResources().getString(R.string.nometaravailable));
                            }
                            pinmarker.setTag(locations.get(i)); // Store whole LocationListExt in the tag
                            builder.include(new LatLng(latLng.latitude, latLng.longitude)); // Add this location to the Bounds to zoom
                            hasBoundsPoints = true;
                        }
                    }
                    // The camera fits the pins only when at least one pin exists and no earlier
                    // pass has zoomed; later lists keep the user's view.
                    if (!zoomedIn && hasBoundsPoints) {
                        // Adding a listener to a ViewTreeObserver that is no longer alive throws
                        // IllegalStateException, hence the check.
                        if (mapView.getViewTreeObserver().isAlive()) {
                            // The listener removes itself on its first pass. The
                            // zoomedIn check limits the camera move to the first pass per fragment
                            // instance.
                            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // The builder is the one captured from this pass, so the
                                    // bounds cover the pins added just above it.
                                    LatLngBounds bounds = builder.build();
                                    // The map padding (left 25, top 75, right 25, bottom 25) plus
                                    // the 25-pixel bounds padding keeps pins away from the edges.
                                    // newLatLngBounds needs the map to have been laid out, which
                                    // is why this waits for the global layout callback.
                                    googleMap.setPadding(25, 75, 25, 25);
                                    if (!zoomedIn) {
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 25));
                                        zoomedIn = true;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };
        // Bound to the fragment lifecycle, so updates stop when the fragment is destroyed.
        model.getLocationsListGroup().observe(this, locationsObserver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.group_map_fragment, container, false);

        // The arguments are read before getMapAsync, so groupId is set by the time onMapReady
        // loads the group.
        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
            groupName = getArguments().getString(GROUP_NAME);
        }
        toolbarTop = (Toolbar) view.findViewById(R.id.toolbar_top);
        toolbarTop.inflateMenu(R.menu.group_map_top);

        // In two-pane layouts the title is blanked and the list item hidden.
        if (((MainActivity) getActivity()).isTwoPane()) {
            // two pane layout: no title and no list option here
            toolbarTop.setTitle("");
            Menu menu = toolbarTop.getMenu();
            MenuItem menuItem = menu.findItem(R.id.list);
            menuItem.setVisible(false);
        } else {
            // single pane layout: show the group name as title
            toolbarTop.setTitle(groupName);
        }

        // The starting menu shows only the satellite choice, which matches the normal type set in
        // onMapReady.
        Menu menu = toolbarTop.getMenu();
        MenuItem menuItem = menu.findItem(R.id.map);
        menuItem.setVisible(false);
        menuItem = menu.findItem(R.id.satelite);
        menuItem.setVisible(true);

        mapView = (MapView) view.findViewById(R.id.map_view);
        // getMapAsync calls onMapReady later, once the map is ready; nothing map-related happens
        // in this method.
        mapView.getMapAsync(this);
        mapView.onCreate(savedInstanceState);

        toolbarTop.setNavigationOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // go back to GroupListFragment
                                                        ((MainActivity) getActivity()).showGroupList();
                                                    }
                                                });

        // The map and satellite items toggle so that only the choice not in use is visible. Before
        // the map is ready, both items do nothing.
        toolbarTop.setOnMenuItemClickListener(item -> {
            Menu menu1 = toolbarTop.getMenu();
            switch (item.getItemId()) {
                case R.id.list:
                    ((MainActivity) getActivity()).showGroup(groupId, groupName) ; // go back to GroupFragment
                    break;
                case R.id.map:
                    //Normal map (default)
                    if (googleMap == null) break;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    // Show Satelite selection
                    MenuItem menuItem1 = menu1.findItem(R.id.map);
                    menuItem1.setVisible(false);
                    menuItem1 = menu1.findItem(R.id.satelite);
                    menuItem1.setVisible(true);
                    break;
                case R.id.satelite:
                    //Satellite mode
                    if (googleMap == null) break;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    // Show Normal map option
                    menuItem1 = menu1.findItem(R.id.map);
                    menuItem1.setVisible(true);
                    menuItem1 = menu1.findItem(R.id.satelite);
                    menuItem1.setVisible(false);
                    break;
            }
            return false;
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // MapView needs the host lifecycle forwarded to it; onPause, onResume, onStart, onStop and
        // onLowMemory below do the same.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Every marker built in the observer carries its LocationListExt tag, so this cast reads
        // back the location behind the clicked pin.
        LocationListExt lle = (LocationListExt) marker.getTag();
        ((MainActivity) requireActivity()).showLocationByIcaoCodeFromGroup(lle.getIcaoCode(), "group", null, groupId, groupName);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored for use by the observer and the menu handlers, which depend on it being set here
        // first.
        this.googleMap = googleMap;
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        listViewModel = new ViewModelProvider(getActivity()).get(ListViewModel.class);
        subscribeToModel(listViewModel);
        // Loading is requested after subscribing, so the group's locations reach the observer that
        // draws the pins.
        listViewModel.loadGroup(groupId);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behavior of centering on the marker
        // and showing its info window.
        return false;
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment and resumed after it, mirroring the order of
        // the framework calls.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
