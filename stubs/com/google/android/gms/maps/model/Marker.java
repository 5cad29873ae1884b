// Stand-in for the Google Maps SDK (no Play services here): see README, "Stand-ins".
package com.google.android.gms.maps.model;

/** A marker on a {@link com.google.android.gms.maps.GoogleMap}, made by its addMarker. */
public final class Marker {
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private String mTitle;
    private String mSnippet;
    private Object mTag;

    public Marker(MarkerOptions options) {
        mPosition = options.position;
        mIcon = options.icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
