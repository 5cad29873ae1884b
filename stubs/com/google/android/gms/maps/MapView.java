// Stand-in for the Google Maps SDK (no Play services here): see README, "Stand-ins".
// A plain View that holds one GoogleMap and forwards nothing to a renderer: nothing is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the map of one screen. As with the real view, the map is ready once {@link #onCreate} has
 * run: callbacks asked for before that wait for it, and every callback comes on the main thread.
 */
public class MapView extends FrameLayout {
    private final GoogleMap mMap = new GoogleMap();
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCreated;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mCreated) {
            mHandler.post(() -> callback.onMapReady(mMap));
        } else {
            mPending.add(callback);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        mCreated = true;
        for (OnMapReadyCallback callback : mPending) {
            mHandler.post(() -> callback.onMapReady(mMap));
        }
        mPending.clear();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mCreated = false;
        mPending.clear();
    }

    public void onLowMemory() {
    }
}
