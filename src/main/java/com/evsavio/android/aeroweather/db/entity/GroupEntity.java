/*
 * Mutable bean for one group of stations, filled through its setters and read through its getters.
 * The id, name and position getters satisfy the Group interface. The six display and sorting
 * strings are extra fields kept only on this class. No setter checks its input.
 */
package com.evsavio.android.aeroweather.db.entity;

import com.evsavio.android.aeroweather.model.Group;

/**
 * Row of the Group table: a user's group of stations, its place in the group list and how its
 * stations are shown and sorted.
 */
public class GroupEntity implements Group {
    /**
     * Holds 0 until setId is called. Every int field likewise starts at 0 and every String field
     * at null until it is set.
     */
    private int id;
    private String name;
    private int position;
    private String type;
    private String sortOrder;
    private String dataFormat;
    private String locationCodeType;
    private String style;
    private String identifier;

    /**
     * Together with getName and getPosition, this getter forms the Group view of a row. The
     * remaining getters are reachable only through a GroupEntity reference.
     */
    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * These six strings are stored exactly as given, with no check on their values. Any code that
     * compares them must use the same text that was stored.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDataFormat() {
        return dataFormat;
    }

    public void setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
    }

    public String getLocationCodeType() {
        return locationCodeType;
    }

    public void setLocationCodeType(String locationCodeType) {
        this.locationCodeType = locationCodeType;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
