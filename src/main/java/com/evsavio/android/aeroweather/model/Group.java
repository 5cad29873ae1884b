/*
 * Read-only view of a group that exposes only its id, name and position.
 */
package com.evsavio.android.aeroweather.model;

public interface Group {

    int getId();
    String getName();
    int getPosition();

}
