package com.evsavio.android.aeroweather.db.entity;

import com.evsavio.android.aeroweather.model.Record;

public class RecordEntity implements Record {
    /**
     * id and position are ints that default to 0, while locationCode and countryCode default to
     * null and are not validated.
     */
    private int id;
    private String locationCode;
    private String countryCode;
    private int position;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
