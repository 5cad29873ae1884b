/*
 * Plain in-memory holder for one area forecast with no logic beyond getters and setters. It groups
 * identifying fields (area code and name, subarea, state, station code and ICAO station id), the
 * text sections (synopsis, short term and aviation) next to the raw text, and validity data made
 * of a valid flag and issue and valid-to dates held as strings.
 */
package com.evsavio.android.aeroweather.model;

public class AreaForecast {

    /**
     * Defaults to 0 until setId is called, and no key generation applies because the class carries
     * no Room annotations.
     */
    private int id;
    private String areaCode;
    private String areaName;
    private String stateName;
    private String subareaName;
    private String stationCode;
    private String synopsis;
    private String shortterm;
    private String aviation;
    /**
     * Kept next to the separate sections, and the setters do not keep them in step, so each must
     * be set on its own.
     */
    private String raw;
    /**
     * A flag set by whoever fills the object; nothing here compares validToDate with the current
     * time, so the flag and the date can disagree.
     */
    private boolean valid;
    private String date;
    /**
     * Stored as text, so a caller that needs to compare it with another date must parse it first.
     */
    private String validToDate;
    private String dataProviderName;
    private String icaoStationId;


    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAviation() {
        return aviation;
    }

    public String getDataProviderName() {
        return dataProviderName;
    }

    public String getDate() {
        return date;
    }

    public String getIcaoStationId() {
        return icaoStationId;
    }

    public int getId() {
        return id;
    }

    public String getRaw() {
        return raw;
    }

    public String getShortterm() {
        return shortterm;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getSubareaName() {
        return subareaName;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public boolean isValid() {
        return valid;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAviation(String avitation) {
        this.aviation = avitation;
    }

    public void setDataProviderName(String dataProviderName) {
        this.dataProviderName = dataProviderName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIcaoStationId(String icaoStationId) {
        this.icaoStationId = icaoStationId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setShortterm(String shortterm) {
        this.shortterm = shortterm;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setSubareaName(String subareaName) {
        this.subareaName = subareaName;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setValidToDate(String validToDate) {
        this.validToDate = validToDate;
    }
}
