package com.evsavio.android.aeroweather.db.entity;

/**
 * Holds one METAR row: icaoCode, elevation, provider, type, flightCategory, dates and rawData as
 * Strings, plus int id and dedicatedAccess. Getters and setters copy values straight through with
 * no parsing.
 */
public class MetarEntity {
    /**
     * id is a primitive int, so an entity that was never given one reports 0.
     */
    private int id;

    private String icaoCode;

    /**
     * elevation is a String, so any numeric use needs the caller to parse it.
     */
    private String elevation;

    private String dataProvider;

    private String type;

    private String loadedDate;

    private String flightCategory;

    /**
     * date and loadedDate are separate Strings, and neither is derived from rawData.
     */
    private String date;

    private String rawData;

    /**
     * dedicatedAccess is an int, not a boolean; it defaults to 0 and accepts any int value.
     */
    private int dedicatedAccess;

    public String getDataProvider() {
        return dataProvider;
    }

    public String getDate() {
        return date;
    }

    public int getDedicatedAccess() {
        return dedicatedAccess;
    }

    public String getElevation() {
        return elevation;
    }

    public String getFlightCategory() {
        return flightCategory;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public int getId() {
        return id;
    }

    public String getLoadedDate() {
        return loadedDate;
    }

    public String getRawData() {
        return rawData;
    }

    public String getType() {
        return type;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDedicatedAccess(int dedicatedAccess) {
        this.dedicatedAccess = dedicatedAccess;
    }

    public void setElevation(String elevation) {
        this.elevation = elevation;
    }

    public void setFlightCategory(String flightCategory) {
        this.flightCategory = flightCategory;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoadedDate(String loadedDate) {
        this.loadedDate = loadedDate;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
