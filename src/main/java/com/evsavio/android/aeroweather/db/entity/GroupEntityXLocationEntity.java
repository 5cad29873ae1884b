/*
 * Mutable bean linking one group id to one station code. All four getters satisfy the
 * GroupXLocation interface, and each setter assigns its field without any check.
 */
package com.evsavio.android.aeroweather.db.entity;

import com.evsavio.android.aeroweather.model.GroupXLocation;

/**
 * Row of the GroupXLocation table: one station in one group, at its position inside that group.
 */
public class GroupEntityXLocationEntity implements GroupXLocation {
    private int id;
    /**
     * A plain int reference to a group's id. Nothing here checks that such a group exists.
     */
    private int groupId;
    /**
     * Held as given; it is null until set.
     */
    private String locationCode;
    private int position;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
