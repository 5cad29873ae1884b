package com.evsavio.android.aeroweather.ui.callback;

import com.evsavio.android.aeroweather.model.Notam;

/**
 * Clicks on a NOTAM row (notam_list_item): the detail part opens it, the row itself hides or
 * shows it.
 */
public interface NotamListClickCallback {
    void onClick(Notam notam);

    void onTouch(Notam notam);

    void onToggleItem(Notam notam);
}
