/*
 * Maps one PIREP record to a Room table named DataPIREP, with one private field per column that
 * Room accesses through the public getters and setters. Each row holds position, time, wind,
 * temperature and altitude values, plus a single sky-condition layer, a single turbulence band and
 * a single icing band. Text, whole-number and real values go to TEXT, INTEGER and REAL columns,
 * and all of them are nullable. DataPIREPDao reads every row with one SELECT and writes with a
 * REPLACE conflict strategy keyed on PK.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DataPIREP {
    /**
     * Row key; inserting an object with an existing PK through the DAO replaces that row.
     */
    @PrimaryKey
    @ColumnInfo(name = "PK")
    private Long pK;
    /**
     * dataSource is TEXT here, unlike DataNOTAM's INTEGER DataSource, so the values don't compare
     * directly across those tables.
     */
    @ColumnInfo(name = "dataSource ", typeAffinity = ColumnInfo.TEXT)
    private String dataSource;
    /**
     * The loaded, receipt and observation times are plain TEXT. This class doesn't parse them, and
     * SQL ordering on them is character by character.
     */
    @ColumnInfo(name = "loadedDate ", typeAffinity = ColumnInfo.TEXT)
    private String loadedDate;
    @ColumnInfo(name = "receiptTime ", typeAffinity = ColumnInfo.TEXT)
    private String receiptTime;
    @ColumnInfo(name = "aircraftRep ", typeAffinity = ColumnInfo.TEXT)
    private String aircraftRep;
    @ColumnInfo(name = "location ", typeAffinity = ColumnInfo.TEXT)
    private String location;
    /**
     * latitude and longitude are nullable Double values in REAL columns, so null (not set) stays
     * distinct from 0.0. No range check is applied.
     */
    @ColumnInfo(name = "latitude", typeAffinity = ColumnInfo.REAL)
    private Double latitude;
    @ColumnInfo(name = "longitude", typeAffinity = ColumnInfo.REAL)
    private Double longitude;
    @ColumnInfo(name = "observationTime ", typeAffinity = ColumnInfo.TEXT)
    private String observationTime;
    @ColumnInfo(name = "pirepType ", typeAffinity = ColumnInfo.TEXT)
    private String pirepType;
    /**
     * Held as a Long, so only whole numbers are stored; a visibility of 1.5 must be made whole by
     * whoever calls setVisibilitySM.
     */
    @ColumnInfo(name = "viisibilitySM", typeAffinity = ColumnInfo.INTEGER)
    private Long visibilitySM;
    /**
     * Wind direction is a whole-number Long, while wind speed and vertical gusts are Double
     * values, so speeds keep fractions and directions don't.
     */
    @ColumnInfo(name = "windDirection ", typeAffinity = ColumnInfo.INTEGER)
    private Long windDirection;
    @ColumnInfo(name = "windSpeedKt", typeAffinity = ColumnInfo.REAL)
    private Double windSpeedKt;
    @ColumnInfo(name = "windVerticalGustsKt", typeAffinity = ColumnInfo.REAL)
    private Double windVerticalGustsKt;
    /**
     * temperatureC is a nullable Double, so sub-degree values are kept, and null is distinct from
     * 0.0.
     */
    @ColumnInfo(name = "temperatureC", typeAffinity = ColumnInfo.REAL)
    private Double temperatureC;
    /**
     * altitudeMsl is a whole-number Long, stored independently of the sky, turbulence and icing
     * heights below.
     */
    @ColumnInfo(name = "altitudeMsl", typeAffinity = ColumnInfo.INTEGER)
    private Long altitudeMsl;
    @ColumnInfo(name = "weather ", typeAffinity = ColumnInfo.TEXT)
    private String weather;
    /**
     * One cover string and one base/top pair allow a single sky layer per row. Nothing checks that
     * the base is at or below the top.
     */
    @ColumnInfo(name = "skyConditionCover ", typeAffinity = ColumnInfo.TEXT)
    private String skyConditionCover;
    @ColumnInfo(name = "skyConditionBaseMslFt ", typeAffinity = ColumnInfo.INTEGER)
    private Long skyConditionBaseMslFt;
    @ColumnInfo(name = "skyConditionTopMslFt ", typeAffinity = ColumnInfo.INTEGER)
    private Long skyConditionTopMslFt;
    /**
     * One turbulence band per row, described by its intensity, type and frequency texts and its
     * base and top heights as Long values. Base and top are not checked against each other.
     */
    @ColumnInfo(name = "turbulenceIntensity ", typeAffinity = ColumnInfo.TEXT)
    private String turbulenceIntensity;
    @ColumnInfo(name = "turbulenceType ", typeAffinity = ColumnInfo.TEXT)
    private String turbulenceType;
    @ColumnInfo(name = "turbulenceFrequency", typeAffinity = ColumnInfo.TEXT)
    private String turbulenceFrequency;
    @ColumnInfo(name = "turbulenceBaseMslFt", typeAffinity = ColumnInfo.INTEGER)
    private Long turbulenceBaseMslFt;
    @ColumnInfo(name = "turbulenceTopMslFt", typeAffinity = ColumnInfo.INTEGER)
    private Long turbulenceTopMslFt;
    /**
     * One icing band per row, built the same way as the turbulence fields, with the base and top
     * unchecked against each other.
     */
    @ColumnInfo(name = "icingType ", typeAffinity = ColumnInfo.TEXT)
    private String icingType;
    @ColumnInfo(name = "icingIntensity", typeAffinity = ColumnInfo.TEXT)
    private String icingIntensity;
    @ColumnInfo(name = "icingBaseMslFt", typeAffinity = ColumnInfo.INTEGER)
    private Long icingBaseMslFt;
    @ColumnInfo(name = "icingTopMslFt", typeAffinity = ColumnInfo.INTEGER)
    private Long icingTopMslFt;
    @ColumnInfo(name = "remarks ", typeAffinity = ColumnInfo.TEXT)
    private String remarks;
    /**
     * rawText is kept apart from the decoded fields above. Setting it leaves the other fields
     * unchanged, and the reverse is also true.
     */
    @ColumnInfo(name = "rawText ", typeAffinity = ColumnInfo.TEXT)
    private String rawText;

    //region GETTERS
    public String getAircraftRep() {
        // Each getter returns the stored reference with no copy and no default, so callers must
        // handle null for any column that was never filled.
        return aircraftRep;
    }

    public Long getAltitudeMsl() {
        return altitudeMsl;
    }

    public String getDataSource() {
        return dataSource;
    }

    public Long getIcingBaseMslFt() {
        return icingBaseMslFt;
    }

    public String getIcingIntensity() {
        return icingIntensity;
    }

    public Long getIcingTopMslFt() {
        return icingTopMslFt;
    }

    public String getIcingType() {
        return icingType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLoadedDate() {
        return loadedDate;
    }

    public String getLocation() {
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getObservationTime() {
        return observationTime;
    }

    /**
     * Holds null until a caller sets it or Room loads a row. The DAO's insert returns the new row
     * id instead of writing it back here.
     */
    public Long getPK() {
        return pK;
    }

    public String getPirepType() {
        return pirepType;
    }

    public String getRawText() {
        return rawText;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getSkyConditionBaseMslFt() {
        return skyConditionBaseMslFt;
    }

    public String getSkyConditionCover() {
        return skyConditionCover;
    }

    public Long getSkyConditionTopMslFt() {
        return skyConditionTopMslFt;
    }

    public Double getTemperatureC() {
        return temperatureC;
    }

    public Long getTurbulenceBaseMslFt() {
        return turbulenceBaseMslFt;
    }

    public String getTurbulenceFrequency() {
        return turbulenceFrequency;
    }

    public String getTurbulenceIntensity() {
        return turbulenceIntensity;
    }

    public Long getTurbulenceTopMslFt() {
        return turbulenceTopMslFt;
    }

    public String getTurbulenceType() {
        return turbulenceType;
    }

    public Long getVisibilitySM() {
        return visibilitySM;
    }

    public String getWeather() {
        return weather;
    }

    public Long getWindDirection() {
        return windDirection;
    }

    public Double getWindSpeedKt() {
        return windSpeedKt;
    }

    public Double getWindVerticalGustsKt() {
        return windVerticalGustsKt;
    }
    //endregion

    //region SETTERS
    public void setAircraftRep(String aircraftRep) {
        // Each setter stores its argument unchanged, with no validation or null check. Room uses
        // the setters to fill an instance when it reads a row.
        this.aircraftRep = aircraftRep;
    }

    public void setAltitudeMsl(Long altitudeMsl) {
        this.altitudeMsl = altitudeMsl;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setIcingBaseMslFt(Long icingBaseMslFt) {
        this.icingBaseMslFt = icingBaseMslFt;
    }

    public void setIcingIntensity(String icingIntensity) {
        this.icingIntensity = icingIntensity;
    }

    public void setIcingTopMslFt(Long icingTopMslFt) {
        this.icingTopMslFt = icingTopMslFt;
    }

    public void setIcingType(String icingType) {
        this.icingType = icingType;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLoadedDate(String loadedDate) {
        this.loadedDate = loadedDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setObservationTime(String observationTime) {
        this.observationTime = observationTime;
    }

    /**
     * Setting a PK that already exists and then inserting through DataPIREPDao overwrites that
     * row, because of the REPLACE strategy.
     */
    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setPirepType(String pirepType) {
        this.pirepType = pirepType;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSkyConditionBaseMslFt(Long skyConditionBaseMslFt) {
        this.skyConditionBaseMslFt = skyConditionBaseMslFt;
    }

    public void setSkyConditionCover(String skyConditionCover) {
        this.skyConditionCover = skyConditionCover;
    }

    public void setSkyConditionTopMslFt(Long skyConditionTopMslFt) {
        this.skyConditionTopMslFt = skyConditionTopMslFt;
    }

    public void setTemperatureC(Double temperatureC) {
        this.temperatureC = temperatureC;
    }

    public void setTurbulenceBaseMslFt(Long turbulenceBaseMslFt) {
        this.turbulenceBaseMslFt = turbulenceBaseMslFt;
    }

    public void setTurbulenceFrequency(String turbulenceFrequency) {
        this.turbulenceFrequency = turbulenceFrequency;
    }

    public void setTurbulenceIntensity(String turbulenceIntensity) {
        this.turbulenceIntensity = turbulenceIntensity;
    }

    public void setTurbulenceTopMslFt(Long turbulenceTopMslFt) {
        this.turbulenceTopMslFt = turbulenceTopMslFt;
    }

    public void setTurbulenceType(String turbulenceType) {
        this.turbulenceType = turbulenceType;
    }

    /**
     * The value must already be a whole number of the Long type; this setter does no rounding or
     * conversion.
     */
    public void setVisibilitySM(Long visibilitySM) {
        this.visibilitySM = visibilitySM;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWindDirection(Long windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeedKt(Double windSpeedKt) {
        this.windSpeedKt = windSpeedKt;
    }

    public void setWindVerticalGustsKt(Double windVerticalGustsKt) {
        // Stores the gust value unchanged; nothing relates it to windSpeedKt.
        this.windVerticalGustsKt = windVerticalGustsKt;
    }
    //endregion
}
