/*
 * Shows the stations of the default group as pins on a Google map, with a toolbar that switches
 * the map type or asks the hosting MainActivity to open other screens. onCreateView inflates the
 * layout, gets the activity-scoped ListViewModel and requests the map asynchronously. onMapReady
 * stores the map, installs the click listeners, subscribes to the model and starts loading. Each
 * list the model emits clears and redraws the markers. The camera is fitted to the markers' bounds
 * only once, after the map view's next layout pass, and zoomedIn stops later emissions from moving
 * it again. The lifecycle overrides pass each fragment event on to the MapView, which needs them
 * to work.
 */
package com.evsavio.android.aeroweather.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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

public class DefaultListMapFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    static boolean DEBUG = false;
    static String TAG = "DefaultListMapFragment";
    /**
     * Bundle key under which forGroup stores the group number.
     */
    private static final String GROUP_ID = "group_id";
    GoogleMap googleMap;
    MapView mapView;
    Toolbar toolbarTop;
    /**
     * Set true by the first camera fit. It is not reset in onDestroyView, so a recreated view of
     * the same fragment instance keeps the default camera and is not refitted.
     */
    boolean zoomedIn = false;
    /**
     * The last non-null list the model delivered.
     */
    List<LocationListExt> locations;
    private UiSettings mUiSettings;

    private MainViewModel mainViewModel;
    private ListViewModel model;

    public DefaultListMapFragment() {

    }


    /**
     * The group number goes into the arguments Bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static DefaultListMapFragment forGroup(int defaultGroup) {
        DefaultListMapFragment fragment = new DefaultListMapFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, defaultGroup);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Runs only from onMapReady, so googleMap is already set whenever the observer fires. A null
     * list is ignored and leaves the previous markers on the map.
     */
    private void subscribeToModel(final ListViewModel model) {
        Observer<List<LocationListExt>> observer = listDefaultGroup -> {
            if (listDefaultGroup != null) {
                locations = listDefaultGroup;
                // Each list replaces the markers of the one before.
                googleMap.clear();
                // Every emission resets the map to the normal type and re-applies the same UI
                // settings.
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mUiSettings = googleMap.getUiSettings();
                mUiSettings.setCompassEnabled(true);
                mUiSettings.setScrollGesturesEnabled(true);
                mUiSettings.setZoomGesturesEnabled(true);
                mUiSettings.setTiltGesturesEnabled(true);
                mUiSettings.setRotateGesturesEnabled(true);
                 mUiSettings.setZoomControlsEnabled(true);
                mUiSettings.setMyLocationButtonEnabled(true);
                // The builder gathers the position of each marker that is placed. hasPoint records
                // whether any marker was added, because LatLngBounds.Builder.build throws
                // IllegalStateException when nothing was included.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                boolean hasPoint = false;
                for (int i = 0; i < locations.size(); i++) {
                    // An entry with pinResource 0 has no icon, so it gets no marker and does not
                    // count toward the bounds.
                    if (locations.get(i).pinResource != 0) {
                        LatLng latLng = new LatLng(locations.get(i).latitude, locations.get(i).longitude);
                        // The exact south pole (-90, 0) is moved just north of it, so the marker
                        // and the bounds get a position the map can project.
                        if (locations.get(i).latitude == -90 && locations.get(i).longitude == 0) {
                            latLng = new LatLng(-89.999999, 0);
                        }
                        // Setting the adapter inside the loop replaces it once per marker, and the
                        // map keeps only the last one.
                        googleMap.setInfoWindowAdapter(new InfoWindowMapListAdapter(getContext()));
                        MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(locations.get(i).pinResource));
                        Marker marker = googleMap.addMarker(options);
                        marker.setTitle(locations.get(i).getName());
                        if (locations.get(i).getWeatherMapAsText() != null && !locations.get(i).getWeatherMapAsText().equals("")) {
                            marker.setSnippet(locations.get(i).getWeatherMapAsText());
                        } else
                        {
                            marker.setSnippet(getResources().getString(R.string.nometaravailable));
                        }
                        // The tag holds the whole entry, so onInfoWindowClick can cast it back and
                        // read its ICAO code.
                        marker.setTag(locations.get(i));
                        // The bounds use the possibly nudged position, so they match the marker.
                        builder.include(new LatLng(latLng.latitude, latLng.longitude));
                        hasPoint = true;
                    }
                }
                // newLatLngBounds with only a padding needs the map view to have a size, so the
                // fit waits for a global layout pass. If several lists arrive before that pass,
                // each adds its own listener with its own builder, and the zoomedIn check inside
                // lets only the first one move the camera.
                if ( !zoomedIn && hasPoint && mapView.getViewTreeObserver().isAlive()) {
                    mapView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // A pass after the view is gone finds no map view to fit.
                                    if (mapView == null) return;
                                    // The listener removes itself first, so later layout passes do
                                    // not refit.
                                    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    LatLngBounds bounds = builder.build();
                                    // The padding is in pixels (left, top, right, bottom). The
                                    // listener removes itself after its first layout pass.
                                    googleMap.setPadding(25, 75, 25, 25);
                                    if (!zoomedIn) {
                                        // The 25 pixels are padding around the bounds, on top of
                                        // the map padding set just above.
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 25));
                                        zoomedIn = true;
                                    }
                                }
                            });
                }
            }
        };
        // This observes with the view's lifecycle, not the fragment's.
        model.getDefaultGroup().observe(getViewLifecycleOwner(), observer);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MainViewModel is scoped to the activity and shared with other screens. The nearby menu
        // item writes into it.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.default_list_map_fragment, container, false);

        // Scoped to the activity, so the loaded list outlives this fragment's view.
        model = new ViewModelProvider(requireActivity()).get(ListViewModel.class);

        mapView = (MapView) rootView.findViewById(R.id.map_view);
        mapView.getMapAsync(this);
        // MapView must receive onCreate from its host. The map callback arrives later.
        mapView.onCreate(savedInstanceState);

        toolbarTop = rootView.findViewById(R.id.toolbar_top);
        toolbarTop.inflateMenu(R.menu.main_list_map_top);
        // The cast requires the host activity to be MainActivity. In two-pane mode the list item
        // and the title are hidden.
        boolean isTwoPane = (((MainActivity) getActivity()).isTwoPane());
        if (isTwoPane) {
            toolbarTop.setTitle("");
            toolbarTop.getMenu().findItem(R.id.list).setVisible(false);
        } else {
            toolbarTop.setTitle(R.string.group_Stations);
        }
        // The map starts as the normal type, so only the satellite item is shown. The two items
        // toggle, and only the one that switches away from the current type stays visible.
        toolbarTop.getMenu().findItem(R.id.map).setVisible(false);
        toolbarTop.getMenu().findItem(R.id.satelite).setVisible(true);

        toolbarTop.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.map:
                    // A tap before the map is ready does nothing.
                    if (googleMap == null) break;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    toolbarTop.getMenu().findItem(R.id.map).setVisible(false);
                    toolbarTop.getMenu().findItem(R.id.satelite).setVisible(true);
                    break;
                case R.id.satelite:
                    if (googleMap == null) break;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    toolbarTop.getMenu().findItem(R.id.map).setVisible(true);
                    toolbarTop.getMenu().findItem(R.id.satelite).setVisible(false);
                    break;
                case R.id.list: {
                    ((MainActivity) getActivity()).showDefaultList();
                    break;
                }
                case R.id.inappbilling: {
                    ((MainActivity) getActivity()).showInAppBilling();
                    break;
                }
                case R.id.nearby:
                    // Stores the nearby mode in the shared view model before the activity switches
                    // screens.
                    mainViewModel.nearByType = "position";
                    ((MainActivity) getActivity()).showNearByList();
                    break;
                case R.id.settings:
                    ((MainActivity) getActivity()).showSettings();
                    break;
                case R.id.support: {
                        ((MainActivity) getActivity()).showSupport();
                    break;
                }
                case R.id.disclaimer:
                    ((MainActivity) getActivity()).showDisclaimerCredits();
            }
            // Returns false for every item, including those handled above.
            return false;
        });

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If the view is already gone, subscribing would fail, because getViewLifecycleOwner
        // throws when there is no view.
        if (getView() == null) return;
        this.googleMap = googleMap;
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        subscribeToModel(model);
        // Loading starts after the observer is attached, so its result reaches the map.
        model.loadDefaultGroup();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false keeps the map's default click behaviour: it centers the marker and opens
        // its info window.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

        // Every marker here was tagged with a LocationListExt in subscribeToModel. The caller tag
        // "listMap" goes along with the ICAO code.
        LocationListExt location = (LocationListExt) marker.getTag();
        ((MainActivity) getActivity()).showLocationByIcaoCode(location.getIcaoCode(), "listMap", null);
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
            // Clearing the field is what the pending layout listener checks, so it does nothing
            // once the view is gone.
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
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
}
