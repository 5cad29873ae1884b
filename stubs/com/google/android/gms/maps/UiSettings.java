// Stand-in for the Google Maps SDK (no Play services here): see README, "Stand-ins".
package com.google.android.gms.maps;

/** The map's gesture and control switches; they are kept, nothing acts on them. */
public final class UiSettings {
    private boolean mCompass;
    private boolean mScroll = true;
    private boolean mZoom = true;
    private boolean mTilt = true;
    private boolean mRotate = true;
    private boolean mZoomControls;
    private boolean mMyLocationButton = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        mCompass = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoom = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mTilt = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotate = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mScroll = enabled;
        mZoom = enabled;
        mTilt = enabled;
        mRotate = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButton = enabled;
    }
}
