package com.evsavio.android.aeroweather.ui.callback;

import com.evsavio.android.aeroweather.model.Group;

/**
 * Clicks on a row of the group list (group_list_item).
 */
public interface GroupListClickCallback {
    void onClick(Group group);

    void onTouch(Group group);
}
