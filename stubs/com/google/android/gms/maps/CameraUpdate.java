// Stand-in for the Google Maps SDK (no Play services here): see README, "Stand-ins".
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where {@link GoogleMap#moveCamera} puts the camera: a target and a zoom level. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
