/*
 * Maps one runway row for Room, tied to its parent Location through ofLocation, which must hold an
 * existing Location pK or be null. The foreign key cascades deletes, so removing a Location
 * removes its runways, and the index on ofLocation lets SQLite find those child rows without
 * scanning the table. Columns prefixed a and b form two parallel groups of the same shape: ident,
 * approach, position, elevation, bearing, threshold, glide-slope fields and declared distances.
 * The accessors only read and write fields.
 */
package com.evsavio.android.aeroweather.db.entity;

import static androidx.room.ForeignKey.CASCADE;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Runway Entity: Represents a row in the Runway Table in the RoomDB
 */

@Entity(indices = @Index("ofLocation"),
        foreignKeys = @ForeignKey(entity = Location.class,
        parentColumns = "pK",
        childColumns = "ofLocation",
        onDelete = CASCADE))

public class Runway {

    // Field for primary key. Must be unique.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private Long pK;

    /**
     * Set from the Location's pK, which callers take from insertLocation's return value because
     * Room does not fill it into the Location object. An insert naming a missing Location fails
     * with a foreign-key error, which the IGNORE strategy does not suppress.
     */
    @ColumnInfo(name = "ofLocation")
    private Long ofLocation;

    /**
     * Width and length are nullable Doubles, with no unit or minimum enforced here.
     */
    @ColumnInfo(name = "width")
    private Double width;

    @ColumnInfo(name = "length")
    private Double length;

    @ColumnInfo(name = "surface")
    private String surface;

    @ColumnInfo(name = "condition")
    private String condition;

    @ColumnInfo(name = "operationalRestrictions")
    private String operationalRestrictions;

    /**
     * A Long rather than a boolean, so it can hold null or any integer.
     */
    @ColumnInfo(name = "isTrue")
    private Long isTrue;

    @ColumnInfo(name = "preparation")
    private String preparation;

    /**
     * Neither indexed nor unique, so several runways, even of one location, may share an ident.
     */
    @ColumnInfo(name = "aIdent")
    private String aIdent;

    @ColumnInfo(name = "aInstrumentApp")
    private String aInstrumentApp;

    /**
     * Each coordinate in both groups is a separate nullable Double, so one group's position may be
     * set while the other's is null.
     */
    @ColumnInfo(name = "aLatitude")
    private Double aLatitude;

    @ColumnInfo(name = "aLongitude")
    private Double aLongitude;

    @ColumnInfo(name = "aElevation")
    private Double aElevation;

    /**
     * Stored independently of bTrueBearing, with no range applied.
     */
    @ColumnInfo(name = "aTrueBearing")
    private Double aTrueBearing;

    @ColumnInfo(name = "aDisplacedThreshold")
    private Double aDisplacedThreshold;

    @ColumnInfo(name = "aVisualGlideSlopeIndicators")
    private String aVisualGlideSlopeIndicators;

    @ColumnInfo(name = "aGlidePathSlope")
    private Double aGlidePathSlope;

    /**
     * Held as one string per group, so any structure inside it is left to the code that writes and
     * reads it.
     */
    @ColumnInfo(name = "aDeclaredDistances")
    private String aDeclaredDistances;

    /**
     * Start of the b group, which mirrors the a group column for column.
     */
    @ColumnInfo(name = "bIdent")
    private String bIdent;

    @ColumnInfo(name = "bInstrumentApp")
    private String bInstrumentApp;

    @ColumnInfo(name = "bLatitude")
    private Double bLatitude;

    @ColumnInfo(name = "bLongitude")
    private Double bLongitude;

    @ColumnInfo(name = "bElevation")
    private Double bElevation;

    @ColumnInfo(name = "bTrueBearing")
    private Double bTrueBearing;

    @ColumnInfo(name = "bDisplacedThreshold")
    private Double bDisplacedThreshold;

    @ColumnInfo(name = "bVisualGlideSlopeIndicators")
    private String bVisualGlideSlopeIndicators;

    @ColumnInfo(name = "bGlidePathSlope")
    private Double bGlidePathSlope;

    @ColumnInfo(name = "bDeclaredDistances")
    private String bDeclaredDistances;


    //region Accessors

    public String getADeclaredDistances() {
        return this.aDeclaredDistances;
    }

    public Double getADisplacedThreshold() {
        return this.aDisplacedThreshold;
    }

    public Double getAElevation() {
        return this.aElevation;
    }

    public Double getAGlidePathSlope() {
        return this.aGlidePathSlope;
    }

    public String getAIdent() {
        return this.aIdent;
    }

    public String getAInstrumentApp() {
        return this.aInstrumentApp;
    }

    public Double getALatitude() {
        return this.aLatitude;
    }

    public Double getALongitude() {
        return this.aLongitude;
    }

    public Double getATrueBearing() {
        return this.aTrueBearing;
    }

    public String getAVisualGlideSlopeIndicators() {
        return this.aVisualGlideSlopeIndicators;
    }

    public String getBDeclaredDistances() {
        return this.bDeclaredDistances;
    }

    public Double getBDisplacedThreshold() {
        return this.bDisplacedThreshold;
    }

    public Double getBElevation() {
        return this.bElevation;
    }

    public Double getBGlidePathSlope() {
        return this.bGlidePathSlope;
    }

    public String getBIdent() {
        return this.bIdent;
    }

    public String getBInstrumentApp() {
        return this.bInstrumentApp;
    }

    public Double getBLatitude() {
        return this.bLatitude;
    }

    public Double getBLongitude() {
        return this.bLongitude;
    }

    public Double getBTrueBearing() {
        return this.bTrueBearing;
    }

    public String getBVisualGlideSlopeIndicators() {
        return this.bVisualGlideSlopeIndicators;
    }

    public String getCondition() {
        return this.condition;
    }

    public Long getIsTrue() {
        return this.isTrue;
    }

    public Double getLength() {
        return this.length;
    }

    /**
     * Returns null for a runway not attached to a Location; SQLite does not check null foreign
     * keys, so such a row can be inserted.
     */
    public Long getOfLocation() {
        return this.ofLocation;
    }

    public String getOperationalRestrictions() {
        return this.operationalRestrictions;
    }

    /**
     * Null on a new object until setPK runs; RunwayDao updates and deletes match on this key, so
     * it must carry the id returned by insertRunway.
     */
    public Long getPK() {
        return this.pK;
    }

    public String getPreparation() {
        return this.preparation;
    }

    public String getSurface() {
        return this.surface;
    }

    public Double getWidth() {
        return this.width;
    }

    public void setADeclaredDistances(String aDeclaredDistances) {
        this.aDeclaredDistances = aDeclaredDistances;
    }

    public void setADisplacedThreshold(Double aDisplacedThreshold) {
        this.aDisplacedThreshold = aDisplacedThreshold;
    }

    public void setAElevation(Double aElevation) {
        this.aElevation = aElevation;
    }

    public void setAGlidePathSlope(Double aGlidePathSlope) {
        this.aGlidePathSlope = aGlidePathSlope;
    }

    public void setAIdent(String aIdent) {
        this.aIdent = aIdent;
    }

    public void setAInstrumentApp(String aInstrumentApp) {
        this.aInstrumentApp = aInstrumentApp;
    }

    public void setALatitude(Double aLatitude) {
        this.aLatitude = aLatitude;
    }

    public void setALongitude(Double aLongitude) {
        this.aLongitude = aLongitude;
    }

    public void setATrueBearing(Double aTrueBearing) {
        this.aTrueBearing = aTrueBearing;
    }

    public void setAVisualGlideSlopeIndicators(String aVisualGlideSlopeIndicators) {
        this.aVisualGlideSlopeIndicators = aVisualGlideSlopeIndicators;
    }

    public void setBDeclaredDistances(String bDeclaredDistances) {
        this.bDeclaredDistances = bDeclaredDistances;
    }

    public void setBDisplacedThreshold(Double bDisplacedThreshold) {
        this.bDisplacedThreshold = bDisplacedThreshold;
    }

    public void setBElevation(Double bElevation) {
        this.bElevation = bElevation;
    }

    public void setBGlidePathSlope(Double bGlidePathSlope) {
        this.bGlidePathSlope = bGlidePathSlope;
    }

    public void setBIdent(String bIdent) {
        this.bIdent = bIdent;
    }

    public void setBInstrumentApp(String bInstrumentApp) {
        this.bInstrumentApp = bInstrumentApp;
    }

    public void setBLatitude(Double bLatitude) {
        this.bLatitude = bLatitude;
    }

    public void setBLongitude(Double bLongitude) {
        this.bLongitude = bLongitude;
    }

    public void setBTrueBearing(Double bTrueBearing) {
        this.bTrueBearing = bTrueBearing;
    }

    public void setBVisualGlideSlopeIndicators(String bVisualGlideSlopeIndicators) {
        this.bVisualGlideSlopeIndicators = bVisualGlideSlopeIndicators;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * The value is stored unchanged; nothing converts it to 0 or 1.
     */
    public void setIsTrue(Long value) {
        this.isTrue = value;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    /**
     * Takes a Location pK; changing it on a stored runway through updateRunway moves the runway to
     * that location, and a key with no Location fails the foreign-key check.
     */
    public void setOfLocation(Long pK) {
        this.ofLocation = pK;
    }

    public void setOperationalRestrictions(String operationalRestrictions) {
        this.operationalRestrictions = operationalRestrictions;
    }

    /**
     * Null lets Room generate the key on insert; a key already in use makes insertRunway skip the
     * object and return -1.
     */
    public void setPK(@NonNull Long pK) {
        this.pK = pK;
    }

    public void setPreparation(String preparation) {
        this.preparation = preparation;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    public void setWidth(Double width) {
        this.width = width;
    }
    //endregion
}
