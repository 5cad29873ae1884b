package com.evsavio.android.aeroweather.ui.callback;

import com.evsavio.android.aeroweather.model.LocationListExt;

/**
 * Clicks on a station row with its weather (location_list_ext_item).
 */
public interface LocationListExtClickCallback {
    void onClick(LocationListExt locationListExt);

    void onTouch(LocationListExt locationListExt);
}
