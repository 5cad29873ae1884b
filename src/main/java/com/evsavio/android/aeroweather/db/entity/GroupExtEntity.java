package com.evsavio.android.aeroweather.db.entity;

import com.evsavio.android.aeroweather.model.Group;

public class GroupExtEntity implements Group {
    /**
     * id, position and count are primitive ints, so an unset one reads as 0, not null, and cannot
     * be told apart from a real zero.
     */
    private int id;
    private String name;
    private int position;
    private int count;
    /**
     * The String fields start as null and are stored unchanged; sortOrder and dataFormat are not
     * checked against any set of allowed values here.
     */
    private String type;
    private String identifier;
    private String dataFormat;
    private String style;
    private String sortOrder;
    private String locationCodeType;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }


    public String getDataFormat() {
        return dataFormat;
    }

    public void setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getLocationCodeType() {
        return locationCodeType;
    }

    public void setLocationCodeType(String locationCodeType) {
        this.locationCodeType = locationCodeType;
    }
}
