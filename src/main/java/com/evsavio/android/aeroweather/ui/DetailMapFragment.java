/*
 * Shows a single station on a Google map, with its weather text in the info window. A toolbar
 * switches the map type, opens the details, shares the METAR and TAF text, lists nearby stations
 * and navigates back to the screen that opened it. forIcaoCode puts the station code, the caller
 * and the group into the arguments, and onCreateView copies them into the activity-scoped
 * DetailViewModel and links it to the shared MainViewModel. When the map is ready, onMapReady
 * configures it, subscribes to the location detail and asks the model to load it. Each matching
 * emission centers the camera once, redraws the single marker and stores the location in
 * MainViewModel.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.ui.adapter.InfoWindowMapDetailAdapter;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

import java.util.Objects;

public class DetailMapFragment extends Fragment implements

        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {

    private static final boolean DEBUG = false;

    private static final String GROUP_ID = "groupId";
    /**
     * The caller value is matched against fixed strings in the back-navigation listener.
     */
    private static final String CALLER = "caller";
    private static final String GROUP_NAME = "groupName";
    private static final String TAG = "DetailMapFragment";
    private static final String KEY_LOCATION_CODE = "locationCode";
    private MainViewModel mainViewModel;
    DetailViewModel detailViewModel;
    MapView mapView;
    Toolbar toolbarTop;
    GoogleMap googleMap;
    /**
     * The first matching emission centers the camera. Later ones leave the user's view alone.
     */
    boolean zoomedIn = false;
    private UiSettings mUiSettings;
    /**
     * Replaced from the arguments in onCreateView, and it must be non-null then, because both the
     * equals check and the navigation switch dereference it.
     */
    private String caller = "";


    public DetailMapFragment() {
    }

    /**
     * groupId and groupName are only read back when parentCaller is "group".
     */
    public static DetailMapFragment forIcaoCode(String icaoCode, String parentCaller,
                                                int groupId, String groupName) {
        DetailMapFragment fragment = new DetailMapFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        args.putString(GROUP_NAME, groupName);
        args.putString(CALLER, parentCaller);
        args.putString(KEY_LOCATION_CODE, icaoCode);
        fragment.setArguments(args);
        return fragment;
    }

    public static void showHide(View view, boolean show) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void subscribeToModel(final DetailViewModel model) {
        Observer<LocationDetail> observer = (nearByLocation) -> {
            if (nearByLocation != null) {
                // The activity-scoped model can still hold the detail of an earlier station, so
                // emissions for any other code are dropped.
                if (model.getIcaoCode().equals(nearByLocation.getIcaoCode())) {
                    LatLng latLng = new LatLng(nearByLocation.getLatitude(), nearByLocation.getLongitude());
                    // The exact south pole is moved just north of it, to -89.99, so the map can
                    // place it.
                    if (nearByLocation.getLatitude() == -90 && nearByLocation.getLongitude() == 0) {
                        latLng = new LatLng(-89.99, 0);
                    }
                    if (!zoomedIn) {
                        // Zoom 13 is a close, town-level view. newLatLngZoom does not need the map
                        // to be laid out, unlike a bounds fit.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                        zoomedIn = true;
                    }
                    googleMap.setInfoWindowAdapter(new InfoWindowMapDetailAdapter(getContext()));
                    // Each emission replaces the marker of the one before.
                    googleMap.clear();
                    MarkerOptions options = new MarkerOptions().position(latLng).
                            icon(BitmapDescriptorFactory.fromResource(nearByLocation.pinResource));
                    Marker marker = googleMap.addMarker(options);
                    marker.setTitle(nearByLocation.getName());
                    if (nearByLocation.getWeatherMapAsText() != null && !nearByLocation.getWeatherMapAsText().equals("")) {
                        marker.setSnippet(nearByLocation.getWeatherMapAsText());
                    } else {
                        marker.setSnippet(getResources().getString(R.string.nometaravailable));
                    }
                    // The tag is not read by onInfoWindowClick here, which uses the view model's
                    // code.
                    marker.setTag(nearByLocation);

                    // The click listeners are registered only here, so before the first matching
                    // emission marker clicks use the map's defaults.
                    googleMap.setOnMarkerClickListener(this);
                    googleMap.setOnInfoWindowClickListener(this);

                    // The title shows the station's locationCode field.
                    toolbarTop.setTitle(nearByLocation.locationCode);
                    // Publishes the displayed station to other screens through the shared model.
                    mainViewModel.nearByLocation = nearByLocation;
                }
            }
        };
        // With the fragment as owner, the observer stays registered until the fragment is
        // destroyed, across any recreation of its view.
        model.getLocationDetail().observe(this, observer);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.location_map_fragment, container, false);

        mapView = (MapView) rootView.findViewById(R.id.mapView);
        mapView.getMapAsync(this);
        mapView.onCreate(savedInstanceState);

        caller = getArguments().getString(CALLER);
        ViewModelProvider.Factory factory = new DetailViewModel.Factory(
                getActivity().getApplication(), getArguments().getString(KEY_LOCATION_CODE));
        // Scoped to the activity. The code is set before onMapReady subscribes, so the observer's
        // filter has it.
        detailViewModel = new ViewModelProvider(requireActivity()).get(DetailViewModel.class);
        detailViewModel.setIcaoCode(getArguments().getString(KEY_LOCATION_CODE));
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        detailViewModel.setMainViewModel(mainViewModel);
        // Only a "group" caller copies the group id and name, which the back navigation later
        // reads from the model.
        if (caller.equals("group")) {
            detailViewModel.setGroupId(getArguments().getInt(GROUP_ID));
            detailViewModel.setGroupName(getArguments().getString(GROUP_NAME));
        }
        toolbarTop = rootView.findViewById(R.id.toolbar);
        toolbarTop.inflateMenu(R.menu.detail_map_top);

        toolbarTop.getMenu().findItem(R.id.map).setVisible(false);
        toolbarTop.getMenu().findItem(R.id.satelite).setVisible(true);
        if (((MainActivity) getActivity()).isTwoPane()) {
            // In two-pane mode there is no back arrow.
            toolbarTop.setNavigationIcon(null);
        }
        toolbarTop.setNavigationOnClickListener((v) -> {
            // "mainList" and any unknown caller both lead back to the default list.
            switch (caller) {
                case "nearByList":
                    ((MainActivity) getActivity()).showNearByList();
                    break;
                case "group":
                    ((MainActivity) getActivity()).showGroup(detailViewModel.getGroupId(),
                            detailViewModel.getGroupName());
                    break;
                case "nearByMap":
                    ((MainActivity) getActivity()).showNearByMap();
                    break;
                case "mainList":
                    ((MainActivity) getActivity()).showDefaultList();
                    break;
                default:
                    ((MainActivity) getActivity()).showDefaultList();
            }


        });

        toolbarTop.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.map:
                    // A tap before the map is ready is consumed without effect.
                    if (googleMap == null) return true;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    toolbarTop.getMenu().findItem(R.id.map).setVisible(false);
                    toolbarTop.getMenu().findItem(R.id.satelite).setVisible(true);
                    return true;
                case R.id.satelite:
                    if (googleMap == null) return true;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    toolbarTop.getMenu().findItem(R.id.map).setVisible(true);
                    toolbarTop.getMenu().findItem(R.id.satelite).setVisible(false);
                    return true;
                case R.id.details: {
                    if (detailViewModel != null) {
                        if (detailViewModel.getIcaoCode() != null)
                            ((MainActivity) getActivity()).showLocationByIcaoCode(detailViewModel.getIcaoCode(),
                                    "detailMap", null);
                    }
                    return true;
                }
                case R.id.share: {
                    // location is a holder read through get(), and each requireNonNull call reads
                    // it again. The text is the METAR section, then the TAF section. With both
                    // present it is "METAR\n----------\n<metar>\n\nTAF\n----------\n<taf>". With
                    // neither it is an empty string, which is still shared.
                    if (detailViewModel.location != null) {
                        if (detailViewModel.location.get() != null) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            String msg = "";
                            if (Objects.requireNonNull(detailViewModel.location.get()).metar != null) {
                                if (Objects.requireNonNull(detailViewModel.location.get()).metar.raw_text != null) {
                                    msg = "METAR\n----------\n" +
                                            Objects.requireNonNull(detailViewModel.location.get()).metar.raw_text +
                                            "\n\n";
                                }
                            }
                            if (Objects.requireNonNull(detailViewModel.location.get()).taf != null) {
                                if (Objects.requireNonNull(detailViewModel.location.get()).taf.raw_text != null) {
                                    msg = msg + "TAF\n----------\n" +
                                            Objects.requireNonNull(detailViewModel.location.get()).taf.raw_text;
                                }
                            }
                            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                            // createChooser always shows the app picker, titled "Metar/Taf".
                            startActivity(Intent.createChooser(shareIntent, "Metar/Taf"));
                        }
                    }
                    return true;
                }
                case R.id.nearby:
                    // Stores the nearby mode in the shared model before switching screens.
                    mainViewModel.nearByType = "station";
                    ((MainActivity) getActivity()).showNearByList();
                    return true;

                default:
                    // Unhandled items return false so the default handling runs.
                    return false;
            }
        });
        return rootView;
    }


    @Override
    public void onMapReady(GoogleMap gMap) {
        googleMap = gMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mUiSettings = googleMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setTiltGesturesEnabled(true);
        mUiSettings.setRotateGesturesEnabled(true);
        mUiSettings.setAllGesturesEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setMyLocationButtonEnabled(true);
        // The observer is attached before loading starts, so the loaded detail reaches the map.
        subscribeToModel(detailViewModel);
        detailViewModel.loadLocationDetail();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false keeps the default behaviour of centering the marker and opening its info
        // window.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        ((MainActivity) getActivity()).showLocationByIcaoCode(detailViewModel.getIcaoCode(),
                "detailMap", null);

    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            // The MapView is destroyed only with the fragment, not with its view, and the field is
            // kept.
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    public void onResume() {
        super.onResume();
        // Each of these lifecycle overrides forwards its event to the MapView, which needs them to
        // draw and to pause its rendering.
        mapView.onResume();
    }

    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    public void onStop() {
        super.onStop();
        mapView.onStop();
    }



    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
