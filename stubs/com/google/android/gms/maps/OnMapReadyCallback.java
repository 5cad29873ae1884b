// Stand-in for the Google Maps SDK (no Play services here): see README, "Stand-ins".
package com.google.android.gms.maps;

/** Called once the map of a {@link MapView} can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
