// Stand-in for the Google Maps SDK (no Play services here): see README, "Stand-ins".
// Keeps its markers and circles and calls the listeners set on it; nothing is drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private int mMapType = MAP_TYPE_NORMAL;
    private final int[] mPadding = new int[4];
    private CameraUpdate mCamera;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnMarkerClickListener mMarkerClickListener;
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private View mInfoWindow;

    GoogleMap() {
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        mCircles.add(circle);
        return circle;
    }

    /** Removes every marker and circle from the map; its settings and listeners stay. */
    public void clear() {
        mMarkers.clear();
        mCircles.clear();
        mInfoWindow = null;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    /** Nothing has to be drawn, so the map counts as loaded at once: the callback comes next. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        }
    }

    // What a user's taps on the real map would do, for tests (the stand-in has no screen).

    /** The markers added so far, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    /** The circles added so far, in order. */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(mCircles);
    }

    /**
     * A tap on a marker: the click listener first; unless it consumes the tap, the marker's info
     * window opens, built by the info-window adapter.
     */
    public boolean performMarkerClick(Marker marker) {
        if (mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        mInfoWindow = null;
        if (mInfoWindowAdapter != null) {
            mInfoWindow = mInfoWindowAdapter.getInfoWindow(marker);
            if (mInfoWindow == null) {
                mInfoWindow = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
        return false;
    }

    /** The view of the info window the last marker tap opened (null without an adapter). */
    public View getShownInfoWindow() {
        return mInfoWindow;
    }

    /** A tap on a marker's info window. */
    public void performInfoWindowClick(Marker marker) {
        if (mInfoWindowClickListener != null) {
            mInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
