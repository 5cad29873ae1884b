/*
 * Maps one SIGMET record to a Room table named DataSIGMET, whose columns cover the hazard, the
 * validity times, movement, an altitude range, the coordinates and the raw text. Room reads and
 * writes the private fields through the public getters and setters. DataSIGMETDao selects every
 * row and writes with a REPLACE conflict strategy keyed on PK.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name defaults to the class name, DataSIGMET, which matches DataSIGMETDao's query. No
 * indexes are declared, so lookups other than by PK read through the table.
 */
@Entity
public class DataSIGMET {
    @PrimaryKey
    @ColumnInfo(name = "PK")
    private Long pK;
    /**
     * dataSource is TEXT here, while DataNOTAM keeps its DataSource as INTEGER.
     */
    @ColumnInfo(name = "dataSource ", typeAffinity = ColumnInfo.TEXT)
    private String dataSource;
    /**
     * sigmetID is neither the key nor unique, so two rows with different PKs may hold the same
     * sigmetID.
     */
    @ColumnInfo(name = "sigmetID ", typeAffinity = ColumnInfo.TEXT)
    private String sigmetID;
    @ColumnInfo(name = "hazardType ", typeAffinity = ColumnInfo.TEXT)
    private String hazardType;
    @ColumnInfo(name = "hazardSeverity ", typeAffinity = ColumnInfo.TEXT)
    private String hazardSeverity;
    @ColumnInfo(name = "metType ", typeAffinity = ColumnInfo.TEXT)
    private String metType;
    /**
     * The validity times are plain TEXT and are not parsed, so SQL ordering on them is character
     * by character.
     */
    @ColumnInfo(name = "timeValidFrom ", typeAffinity = ColumnInfo.TEXT)
    private String timeValidFrom;
    @ColumnInfo(name = "timeValidTo ", typeAffinity = ColumnInfo.TEXT)
    private String timeValidTo;
    /**
     * Movement direction and speed are both kept as text, not numbers, so any numeric use needs
     * parsing by the caller.
     */
    @ColumnInfo(name = "movementDirection ", typeAffinity = ColumnInfo.TEXT)
    private String movementDirection;
    @ColumnInfo(name = "movementSpeed ", typeAffinity = ColumnInfo.TEXT)
    private String movementSpeed;
    /**
     * altitudeMin and altitudeMax are independent nullable Double values, with no check that the
     * minimum is at or below the maximum.
     */
    @ColumnInfo(name = "altitudeMin", typeAffinity = ColumnInfo.REAL)
    private Double altitudeMin;
    @ColumnInfo(name = "altitudeMax", typeAffinity = ColumnInfo.REAL)
    private Double altitudeMax;
    /**
     * All coordinates sit in one TEXT column; this class does not split or parse them.
     */
    @ColumnInfo(name = "coordinates ", typeAffinity = ColumnInfo.TEXT)
    private String coordinates;
    @ColumnInfo(name = "rawText ", typeAffinity = ColumnInfo.TEXT)
    private String rawText;

    /**
     * Each getter returns the stored reference directly, and it may be null.
     */
    public Double getAltitudeMax() {
        return altitudeMax;
    }

    public Double getAltitudeMin() {
        return altitudeMin;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getHazardSeverity() {
        return hazardSeverity;
    }

    public String getHazardType() {
        return hazardType;
    }

    public String getMetType() {
        return metType;
    }

    public String getMovementDirection() {
        return movementDirection;
    }

    public String getMovementSpeed() {
        return movementSpeed;
    }

    public Long getPK() {
        return pK;
    }

    public String getRawText() {
        return rawText;
    }

    public String getSigmetID() {
        return sigmetID;
    }

    public String getTimeValidFrom() {
        return timeValidFrom;
    }

    public String getTimeValidTo() {
        return timeValidTo;
    }

    //region SETTERS
    public void setAltitudeMax(Double altitudeMax) {
        // Each setter stores its argument unchanged, with no validation; Room uses the setters
        // when it loads rows.
        this.altitudeMax = altitudeMax;
    }

    public void setAltitudeMin(Double altitudeMin) {
        this.altitudeMin = altitudeMin;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setHazardSeverity(String hazardSeverity) {
        this.hazardSeverity = hazardSeverity;
    }

    public void setHazardType(String hazardType) {
        this.hazardType = hazardType;
    }

    public void setMetType(String metType) {
        this.metType = metType;
    }

    public void setMovementDirection(String movementDirection) {
        this.movementDirection = movementDirection;
    }

    public void setMovementSpeed(String movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    /**
     * Reusing an existing PK and inserting through DataSIGMETDao replaces that row.
     */
    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public void setSigmetID(String sigmetID) {
        this.sigmetID = sigmetID;
    }

    public void setTimeValidFrom(String timeValidFrom) {
        this.timeValidFrom = timeValidFrom;
    }

    public void setTimeValidTo(String timeValidTo) {
        this.timeValidTo = timeValidTo;
    }
    //endregion
}
