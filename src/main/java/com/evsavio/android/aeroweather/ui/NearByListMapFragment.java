/*
 * Shows nearby weather locations as pins on a Google map and keeps them fresh. onCreateView builds
 * the toolbar, asks for the map and schedules a repeating reload. onMapReady stores the map and
 * subscribes to the activity-scoped ListViewModel, whose nearby LiveData drives an observer that
 * redraws every marker and fits the camera once. loadNearby picks the search centre and passes it
 * to ListViewModel.loadNearBy, so it relies on model having been set by onMapReady. The centre is
 * the chosen station in station mode, taken from the shared MainViewModel, or else the device's
 * last known location once coarse location permission is granted.
 */
package com.evsavio.android.aeroweather.ui;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.adapter.InfoWindowMapListAdapter;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own map-ready, permission-result, marker-click and info-window-click callback, so
 * the map and EasyPermissions call back into this instance.
 */
public class NearByListMapFragment extends Fragment
        implements OnMapReadyCallback,
        EasyPermissions.PermissionCallbacks, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    private static final String KEY_LOCATION_CODE = "locationCode";

    private static final int RC_LOCATION = 1000;

    /**
     * Null until onMapReady runs, so a reload before the map is ready has no model to call.
     */
    private ListViewModel model;
    /**
     * Scoped to the activity, so nearByType and nearByLocation are the values the activity and its
     * other fragments share.
     */
    private MainViewModel mainViewModel;
    /**
     * Null until onMapReady; the toolbar handler checks it before changing the map type.
     */
    GoogleMap googleMap;
    private UiSettings mUiSettings;
    Toolbar toolbarTop;
    List<LocationListExt> locations;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while attached.
     */
    private Context mContext;
    private FusedLocationProviderClient mFusedLocationClient;

    MapView mapView;
    /**
     * Once true, later data updates redraw markers but no longer move the camera, keeping the
     * user's pan and zoom.
     */
    boolean zoomedIn;

    /**
     * Bound to the looper of the thread that creates the fragment, so the reload runs there.
     */
    Handler handler = new Handler();
    /**
     * Reloads and then reposts itself every 10 seconds; the first run is posted 60 seconds after
     * onCreateView, so a view created at t=0 reloads at 60 s, 70 s, 80 s and so on until
     * onDestroyView removes it.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            loadNearby();
            handler.postDelayed(runnableCode, 10000);
        }
    };

    public static NearByListMapFragment forNearBy() {
        return new NearByListMapFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched from the activity's provider so this fragment reads the same instance the
        // activity writes.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.nearby_map_fragment, container, false);
        toolbarTop = root.findViewById(R.id.toolbar_top);
        toolbarTop.inflateMenu(R.menu.nearby_list_map_top);
        // In two-pane layout the title, navigation icon and list switch are hidden.
        if (((MainActivity) getActivity()).isTwoPane()) {
            toolbarTop.setTitle("");
            toolbarTop.setNavigationIcon(null);
            toolbarTop.getMenu().findItem(R.id.list).setVisible(false);
        } else {
            // In station mode with a known ICAO code, the title is the nearby label followed by
            // the code in parentheses.
            if (mainViewModel.nearByType.equals("station") && mainViewModel.nearByLocation != null && mainViewModel.nearByLocation.getIcaoCode() != null) {
                toolbarTop.setTitle(getResources().getString(R.string.group_TypeNearby) + " (" + mainViewModel.nearByLocation.getIcaoCode() + ")");
            } else {
                toolbarTop.setTitle(R.string.group_TypeNearby);
            }
        }
        // The map starts as MAP_TYPE_NORMAL, so only the satellite option is offered; the two
        // items then swap visibility on each press.
        toolbarTop.getMenu().findItem(R.id.map).setVisible(false);
        toolbarTop.getMenu().findItem(R.id.satelite).setVisible(true);
        // Google Map
        mapView = root.findViewById(R.id.map_view);
        // onMapReady is called later, once the map is available.
        mapView.getMapAsync(this);
        mapView.onCreate(savedInstanceState);

        toolbarTop.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showDefaultList();
            }
        });
        // Returns true only for the list item; the map-type items break out and fall through to
        // the final return false.
        toolbarTop.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.list:
                    ((MainActivity) getActivity()).showNearByList();
                    return true;
                case R.id.map:
                    // A press before onMapReady has no map to change and is ignored.
                    if (googleMap == null) break;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    toolbarTop.getMenu().findItem(R.id.map).setVisible(false);
                    toolbarTop.getMenu().findItem(R.id.satelite).setVisible(true);
                    break;
                case R.id.satelite:
                    if (googleMap == null) break;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    toolbarTop.getMenu().findItem(R.id.map).setVisible(true);
                    toolbarTop.getMenu().findItem(R.id.satelite).setVisible(false);
                    break;
            }
            return false;
        });
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Starts the refresh loop described at runnableCode.
        handler.postDelayed(runnableCode, 60000);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clearing mapView makes a pending layout listener return instead of touching a destroyed
        // view.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
        // Stops the refresh loop so it no longer reloads once the view is gone.
        handler.removeCallbacks(runnableCode);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The tag is the LocationListExt that the observer stored on each marker; its ICAO code
        // opens the details with "nearByMap" as the source.
        LocationListExt distance = (LocationListExt) marker.getTag();
        ((MainActivity) getActivity()).showLocationByIcaoCode(distance.getIcaoCode(), "nearByMap", null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // If the view is already gone, getViewLifecycleOwner in subscribeToModel would throw, so
        // the map is dropped.
        if (getView() == null) return;
        googleMap = map;
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Subscribing only here guarantees googleMap is set before the observer draws markers.
        model = new ViewModelProvider(getActivity()).get(ListViewModel.class);
        subscribeToModel(model);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default behaviour of centring on the marker and opening
        // its info window.
        return false;
    }

    @Override
    public void onPause() {

        // MapView needs each fragment lifecycle event forwarded to it; the same holds in onResume,
        // onStart and onStop.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in app settings, so the settings dialog is
        // offered; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions makes it call the granted or denied callbacks and
        // any @AfterPermissionGranted method for the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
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

    /**
     * EasyPermissions runs this after a RC_LOCATION grant, so the nearby load resumes without
     * another user action.
     */
    @AfterPermissionGranted(RC_LOCATION)
    private void requiresPermission() {
        String[] perms = {ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            loadNearby();
        } else {
            // Ask for the location permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location),
                    RC_LOCATION, perms);
        }
    }

    private void subscribeToModel(final ListViewModel model) {

        // Create the observer which updates the UI.
        final Observer<List<LocationListExt>> itemObserver = locations -> {
            // A null list is ignored and leaves the existing markers unchanged; each non-null list
            // replaces them with a marker for every location.
            if (locations == null) {
                return;
            }
            // Removes every marker so each update fully replaces the previous set.
            googleMap.clear();
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Re-enables the gestures, compass, zoom controls and my-location button on each
            // update.
            mUiSettings = googleMap.getUiSettings();

            mUiSettings.setCompassEnabled(true);
            mUiSettings.setScrollGesturesEnabled(true);
            mUiSettings.setZoomGesturesEnabled(true);
            mUiSettings.setTiltGesturesEnabled(true);
            mUiSettings.setRotateGesturesEnabled(true);
            mUiSettings.setZoomControlsEnabled(true);
            mUiSettings.setMyLocationButtonEnabled(true);

            // Create a LatLngBounds that includes all locations.
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // Each location becomes a marker whose pin is its own drawable resource and whose
            // position is added to the bounds.
            for (int i = 0; i < locations.size(); i++) {
                    LatLng extLoc = new LatLng(locations.get(i).latitude, locations.get(i).longitude);
                    googleMap.setInfoWindowAdapter(new InfoWindowMapListAdapter(mContext));
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(extLoc)
                        .icon(BitmapDescriptorFactory.fromResource(locations.get(i).pinResource));
                Marker infoMarker = googleMap.addMarker(markerOptions);
                infoMarker.setTitle(locations.get(i).getName());
                // A null or empty weather text falls back to the "no METAR available" string as
                // the snippet.
                if (locations.get(i).getWeatherMapAsText() != null
                        && !locations.get(i).getWeatherMapAsText().equals("")) {
                    infoMarker.setSnippet(locations.get(i).getWeatherMapAsText());
                } else {
                    infoMarker.setSnippet(getResources().getString(R.string.nometaravailable));
                }
                // Stored so onInfoWindowClick can recover the location behind the marker.
                infoMarker.setTag(locations.get(i));
                // Add a point to include in the bounding box.
                builder.include(new LatLng((extLoc.latitude), (extLoc.longitude)));
            }

            //Wait mapview to import. After, creates dinamically the scope to catch all locations and move the camera to these points
            if (!zoomedIn
                    && locations.size() > 0
                    && mapView.getViewTreeObserver().isAlive()) {
                // newLatLngBounds with padding throws until the map has been laid out, so the
                // camera move waits for the next layout pass.
                mapView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // A pass after the view is gone finds no map view to fit.
                                if (mapView == null) return;
                                // Removed at once so the fit happens on a single layout pass.
                                mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Define a bounding box
                                LatLngBounds bounds = builder.build();
                                // Reserves 25 px on the left, right and bottom and 75 px at the
                                // top, with a further 25 px of padding around the bounds.
                                googleMap.setPadding(25, 75, 25, 25);
                                //Listen for the layout ready, so we can move the Camera
                                if (!zoomedIn) {
                                    // Several updates before layout can each add a listener; the
                                    // flag re-check lets only the first one move the camera.
                                    googleMap.moveCamera(
                                            CameraUpdateFactory.newLatLngBounds(
                                                    bounds,
                                                    25
                                            )
                                    );
                                    zoomedIn = true;
                                }
                            }
                        });
            }
        };

        // Observe the LiveData, passing in the view lifecycle owner and the observer.
        model.getNearByGroup().observe(getViewLifecycleOwner(), itemObserver);
    }

    /**
     * Loads nearby locations around the chosen station in station mode, as the list does, else
     * around the last known location of the device.
     */
    private void loadNearby() {
        // Station mode needs no location permission because the centre comes from the stored
        // station coordinates.
        if (mainViewModel.nearByType.equals("station") && mainViewModel.nearByLocation != null) {
            // The Location only carries coordinates; its provider name is left empty.
            Location station = new Location("");
            station.setLatitude(mainViewModel.nearByLocation.getLatitude());
            station.setLongitude(mainViewModel.nearByLocation.getLongitude());
            model.loadNearBy(station);
            return;
        }
        String[] perms = {ACCESS_COARSE_LOCATION};
        // Without permission a request is made and loading stops; a later grant re-enters through
        // requiresPermission.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            // Ask for the location permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location),
                    RC_LOCATION, perms);
            return;
        }
        // A repeat check with the platform API; if it reports no grant, nothing is loaded.
        if (ActivityCompat.checkSelfPermission(mContext, ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registering with the activity removes the listener when the activity stops.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(requireActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known Location. In some rare situations this can be null.
                if (location != null) {
                    // A null last location loads nothing and leaves the current markers in place.
                    model.loadNearBy(location);
                }
            }
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
