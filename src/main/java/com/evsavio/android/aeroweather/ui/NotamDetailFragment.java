/*
 * Shows one NOTAM held by the activity-scoped NotamViewModel: its provider, a report that two
 * radio buttons switch between raw and decoded text, and a map marker at its position.
 * onCreateView fills the text views and starts loading the map. onMapReady runs later: it sets up
 * a DetailViewModel, places a marker whose icon depends on two characters of the Q-code, and
 * registers a map-loaded callback that either frames the NOTAM's radius or zooms in on its point.
 * The lifecycle overrides pass each event on to the MapView, which needs them to render. The
 * toolbar returns to the NOTAM list with the caller and group arguments given to forIcaoCode.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.NotamViewModel;

/**
 * Only onMapReady does real work among the map callbacks; onMapLoaded is empty and onMarkerClick
 * returns false.
 */
public class NotamDetailFragment extends Fragment implements
        GoogleMap.OnMapLoadedCallback, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    private static final String TAG = "NotamDetailFragment";
    private static final String NOTAM_ID = "notamid";

    /**
     * Argument keys: CALLER is read in onCreateView, and GROUP_ID and GROUP_NAME are read in
     * onMapReady and by the back navigation.
     */
    private static final String GROUP_ID = "groupId";
    private static final String GROUP_NAME = "groupName";
    private static final String CALLER = "caller";

    private static final double EARTH_RADIUS = 6378137.0;
    private static final double DEGREE_TO_MINUTES = 60.0;
    /**
     * One minute of arc is taken as 1852 m, so extrapolate turns metres into degrees as distance /
     * 1852 / 60.
     */
    private static final double MINUTES_TO_METERS = 1852.0;
    private static final int DEGREE_DISTANCE_AT_EQUATOR = 111329;     // Approx

    private  final boolean DEBUG = false;

    DetailViewModel viewModel;

    Toolbar toolbarTop;
    MapView mMapView;

    private NotamViewModel mNotamViewModel;
    private String caller = "";

    /**
     * Set by the map-loaded callback after its first camera move, so later load events leave the
     * camera and the drawn circle alone.
     */
    boolean zoomedIn = false; // to restrict multiple redraws on the map under certain circumstances

    /**
     * Only the arguments are stored here; the NOTAM itself is read from NotamViewModel, so that
     * model must hold it before the view is created.
     */
    public static NotamDetailFragment forIcaoCode(final String notamId, final String caller, int groupId, String groupName) {
        NotamDetailFragment fragment = new NotamDetailFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        args.putString(GROUP_NAME, groupName);
        args.putString(CALLER, caller);
        args.putString(NOTAM_ID, notamId);
        fragment.setArguments(args);
        return fragment;
    }

    public static void showHide(View v, boolean show) {
        v.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the great-circle destination from a start point, a course in degrees clockwise from
     * north and a distance in metres. Example: from 0,0 on course 0 for 111120 m, 111120 / 1852 =
     * 60 minutes = 1 degree, and newLat = asin(cos 0 * sin 1° * cos 0) gives 1.0, 0.0.
     */
    public static LatLng extrapolate(final double startPointLat, final double startPointLon, final double course,
                                     final double distance)
    {
        double radCourse =  Math.toRadians(course);
        double angularDistance =  Math.toRadians((((distance / MINUTES_TO_METERS) / DEGREE_TO_MINUTES )) );
        double radLat1 = Math.toRadians(startPointLat);
        double radLon1 = Math.toRadians(startPointLon);

        double newLat = Math.asin(Math.sin(radLat1)*Math.cos(angularDistance)+
                Math.cos(radLat1)*Math.sin(angularDistance)*Math.cos(radCourse));
        // The longitude is shifted by π, reduced modulo 2π and shifted back, so a raw result of
        // 181° comes out as -179°.
        double newLon = ((radLon1+ Math.atan2(Math.sin(radCourse) * Math.sin(angularDistance) * Math.cos(radLat1), Math.cos(angularDistance)- Math.sin(radLat1)*Math.sin(newLat))+Math.PI) % (2*Math.PI)) - Math.PI;
        return new LatLng(Math.toDegrees(newLat), Math.toDegrees(newLon));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getNotam() is dereferenced without a check in onCreateView, so the shared model must
        // already hold a NOTAM when this fragment opens.
        mNotamViewModel = new ViewModelProvider(requireActivity()).get(NotamViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.notam_detail_fragment, container, false);
        Notam notam = mNotamViewModel.getNotam();

        mMapView = v.findViewById(R.id.map);
        // The GoogleMap arrives later in onMapReady; the MapView must also receive onCreate with
        // the saved state.
        mMapView.getMapAsync(this);
        mMapView.onCreate(savedInstanceState);

        // Kept in a field because onMapReady runs later and decides from it whether to copy group
        // data into DetailViewModel.
        caller = this.getArguments().getString(CALLER);

        TextView txtSource = v.findViewById(R.id.sourceText);
        txtSource.setText(notam.getProvider());

        TextView txtReport = v.findViewById(R.id.report) ;
        txtReport.setText(notam.getRaw());

        RadioButton rbRaw = v.findViewById(R.id.button_raw);
        // The report starts as raw text, and these two buttons only swap which NOTAM field the
        // same TextView shows.
        rbRaw.setOnClickListener(view -> txtReport.setText(notam.getRaw()));

        RadioButton rbText = v.findViewById(R.id.button_report);
        rbText.setOnClickListener(view -> txtReport.setText(notam.getText()));

        this.toolbarTop = v.findViewById(R.id.toolbar_top);
        toolbarTop.setTitle(notam.getNotamId()+" ("+ notam.getIcaoCode()+")");
        toolbarTop.inflateMenu(R.menu.notam_detail_top);

        // Back to the NOTAM list
        toolbarTop.setNavigationOnClickListener(v2 -> ((MainActivity) requireActivity()).showNotams (notam.getIcaoCode(), getArguments().getString(CALLER),
                getArguments().getInt(GROUP_ID),
                getArguments().getString(GROUP_NAME))
        );

        // Share sends the raw NOTAM through a chooser; any other menu item returns false and is
        // left unhandled.
        toolbarTop.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.share) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, notam.getRaw());
                    startActivity(Intent.createChooser(intent, "NOTAM"));
                    return true;
                }
                return false;
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        // mMapView is only assigned in onCreateView, hence the null guard.
        if (mMapView != null) mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Opens the location screen for DetailViewModel's ICAO code, a field that is only assigned in
     * onMapReady.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        ((MainActivity)getActivity()).showLocationByIcaoCode(viewModel.getIcaoCode(),"detailMap", null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The MapView gets no lifecycle events on its own, so each one is passed on here and in
        // the overrides below.
        mMapView.onLowMemory();
    }

    /**
     * Nothing is done here; the zoom logic is the lambda that onMapReady passes to
     * setOnMapLoadedCallback.
     */
    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        UiSettings mapUiSettings = googleMap.getUiSettings();
        mapUiSettings.setCompassEnabled(true);
        mapUiSettings.setScrollGesturesEnabled(true);
        mapUiSettings.setZoomGesturesEnabled(true);
        mapUiSettings.setTiltGesturesEnabled(true);
        mapUiSettings.setRotateGesturesEnabled(true);

        mapUiSettings.setAllGesturesEnabled(true);
        mapUiSettings.setZoomControlsEnabled(true);
        mapUiSettings.setMyLocationButtonEnabled(true);

        // Keyed by the NOTAM's ICAO code. Because the provider is activity-scoped, an existing
        // DetailViewModel is returned as it is, and the factory is only used to create the first
        // one.
        DetailViewModel.Factory factory = new DetailViewModel.Factory(
                getActivity().getApplication(), mNotamViewModel.getNotam().getIcaoCode());
        viewModel = new ViewModelProvider(getActivity(), factory).get(DetailViewModel.class);

        // Group id and name are only copied when this fragment was opened with caller "group".
        if (caller.equals("group")) {
            viewModel.setGroupId(getArguments().getInt(GROUP_ID));
            viewModel.setGroupName(getArguments().getString(GROUP_NAME));
        }
        final Notam notam = mNotamViewModel.getNotam();
        if (notam != null) {
            final double latitude = notam.getLatitude();
            final double longitude = notam.getLongitude();

            // 0,0 is taken to mean that the NOTAM has no position, so the map is hidden and no
            // marker or circle is added.
            if((latitude == 0.0 && longitude == 0.0)) {
                mMapView.setVisibility(View.GONE);
                return;    // No point of even trying to pinpoint the NOTAM on the map.
            }
            LatLng lastLocation = new LatLng(latitude, longitude);
            // The marker is moved just off the south pole, but the circle and camera below still
            // use the original latitude and longitude.
            if((latitude == -90.0 && longitude == 0)) {
                lastLocation = new LatLng(-89.99, 0.00);
            }

            // Default pin; it stays in place if none of the Q-code checks below match.
            MarkerOptions options = new MarkerOptions().position(lastLocation);
            // Compares characters at indexes 1 and 2 of the Q-code, e.g. "QOBCE" gives "OB" and
            // the obstacle icon. Each check tests for a different pair, so at most one of these
            // blocks replaces the options.
            if (notam.getqCode().substring(1,3).equals("OB") || notam.getqCode().substring(1,3).equals("OL")
                    || notam.getqCode().substring(1,3).equals("PL") || notam.getqCode().substring(1,3).equals("PO")
                    || notam.getqCode().substring(1,3).equals("PP")) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.obstacle);
                Bitmap b = bitmapDraw.getBitmap();
                // Each icon is scaled to 100x100 px and anchored at its centre, so the middle of
                // the image sits on the NOTAM position.
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            // "FA" takes the aerodrome drawable, and "FP" below takes the heliport drawable.
            if (notam.getqCode().substring(1,3).equals("FA")) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.aerodrome);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            if (notam.getqCode().substring(1,3).equals("FP")) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.heliport);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            // "NV", "NM", "NB"/"NL", "NT" and "ND" each take their own drawable: vor, vordme, ndb,
            // vortac and dme.
            if (notam.getqCode().substring(1,3).equals("NV")) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.vor);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            if (notam.getqCode().substring(1,3).equals("NM")) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.vordme);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            if (notam.getqCode().substring(1,3).equals("NB") || notam.getqCode().substring(1,3).equals("NL") ) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ndb);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            if (notam.getqCode().substring(1,3).equals("NT") ) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.vortac);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            if (notam.getqCode().substring(1,3).equals("ND") ) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.dme);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
            // "AP" takes the reportingpoint drawable.
            if (notam.getqCode().substring(1,3).equals("AP") ) {
                BitmapDrawable bitmapDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.reportingpoint);
                Bitmap b = bitmapDraw.getBitmap();
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);
                options = new MarkerOptions().position(lastLocation)
                        .anchor((float) .5, (float) .5)
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }

            googleMap.addMarker(options);
            mMapView.setVisibility(View.VISIBLE);

            // Camera moves wait for this callback, which runs once the map has loaded; the
            // zoomedIn flag makes it run its body only once.
            googleMap.setOnMapLoadedCallback(() -> {
                if (!zoomedIn) {
                    // With a radius, a circle of that many metres is drawn, and the camera fits
                    // the points that lie that distance away to the north, east, south and west.
                    // Example: at the equator, a radius of 1852 m puts these points 1/60 degree
                    // from the centre.
                    if (notam.getRadius()>0 ) {
                        CircleOptions circleOptions = new CircleOptions()
                                .center(new LatLng(latitude, longitude));
                        googleMap.addCircle(circleOptions
                                .radius(notam.getRadius())
                                .strokeWidth(5)
                                .strokeColor(0xFF1F8BD6));
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(extrapolate(latitude, longitude,  0.0, notam.getRadius()));
                        builder.include(extrapolate(latitude, longitude, 90.0, notam.getRadius()));
                        builder.include(extrapolate(latitude, longitude, 180.0, notam.getRadius()));
                        builder.include(extrapolate(latitude, longitude, 270.0, notam.getRadius()));
                        LatLngBounds bounds = builder.build();
                        // Adds 25 px of map padding on each side, on top of the 15 px padding
                        // passed to newLatLngBounds.
                        googleMap.setPadding(25,25,25,25);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
                        zoomedIn = true;
                    } else {
                        // With no radius, the camera is centred on the point at zoom 13.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13f));
                        zoomedIn = true;
                    }
                }
            });
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behaviour.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
