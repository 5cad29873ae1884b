package com.evsavio.android.aeroweather.ui.callback;

import com.evsavio.android.aeroweather.model.LocationList;

/**
 * Clicks on a row of a station search (location_search_item, location_list_item).
 */
public interface LocationListClickCallback {
    void onClick(LocationList locationList);

    /** The row's check box was ticked (checked true) or unticked. */
    void onCheckedChanged(LocationList locationList, boolean checked);
}
