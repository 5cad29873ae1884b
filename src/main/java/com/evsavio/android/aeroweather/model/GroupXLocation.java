/*
 * Read-only link from a group id to a location code, with a position.
 */
package com.evsavio.android.aeroweather.model;

public interface GroupXLocation {

    int getId();
    int getGroupId();
    String getLocationCode();
    int getPosition();

}
