package com.evsavio.android.aeroweather.ui.callback;

/**
 * The callbacks variable of location_fragment. No expression of the layout calls one, so it has
 * no members.
 */
public interface LocationCallback {
}
