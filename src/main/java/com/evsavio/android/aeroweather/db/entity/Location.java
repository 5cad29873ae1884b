package com.evsavio.android.aeroweather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Location Entity: Represents a row in the Location Table in the RoomDB
 */
@Entity(indices = {@Index(value = {"pK"},unique = true),
        @Index(value = {"faaCode"}, unique = true),
        @Index(value = {"iCAOCode"}, unique = true),
        @Index(value = {"iataCode"}, unique = true)
})
public class Location {

    // Field for primary key. Must be unique.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private Long pK;

    @ColumnInfo(name = "source")
    private String source;

    @ColumnInfo(name="currentMetar")
    private Long currentMetar;

    // Field for location code (ident). Must be unique
    @ColumnInfo(name = "faaCode")
    private String faaCode;

    // Unique like faaCode: inserting a second Location with the same non-null ICAO code is skipped
    // by insertLocation's IGNORE strategy and returns -1.
    @ColumnInfo(name = "iCAOCode")
    private String iCAOCode;

    // Also unique, but a null iataCode never collides, so many locations without one can coexist.
    @ColumnInfo(name = "iataCode")
    private String iataCode;

    // Unlike the three code columns above, locationCode and customCode carry no unique index, so
    // duplicates are allowed.
    @ColumnInfo(name = "locationCode")
    private String locationCode;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "customCode")
    private String customCode;

    // Latitude and longitude are boxed Doubles and may be null for rows saved without them;
    // unboxing such a value into a double throws NullPointerException.
    @ColumnInfo(name = "latitude")
    private Double latitude;

    @ColumnInfo(name = "longitude")
    private Double longitude;

    @ColumnInfo(name = "elevation_M")
    private Double elevation_M;

    @ColumnInfo(name = "city")
    private String city;

    @ColumnInfo(name = "country")
    private Long country;

    @ColumnInfo(name = "countryCode")
    private String countryCode;

    @ColumnInfo(name = "wmoCode")
    private String wmoCode;

    @ColumnInfo(name = "state")
    private Long state;

    @ColumnInfo(name = "airportType")
    private String airportType;

    @ColumnInfo(name = "airportCategory")
    private Long airportCategory;

    // Flag-like columns such as this and isMountainous are Long rather than boolean, so they hold
    // null, 0 or any other integer; the class sets no limit on the value.
    @ColumnInfo(name = "hasControlTower")
    private Long hasControlTower;

    @ColumnInfo(name = "arff")
    private String arff;

    @ColumnInfo(name = "beacon")
    private String beacon;

    @ColumnInfo(name = "attendance")
    private String attendance;

    @ColumnInfo(name = "windIndicator")
    private String windIndicator;

    @ColumnInfo(name = "lights")
    private String lights;

    @ColumnInfo(name = "remarks")
    private String remarks;

    // Kept as a Double, so fractional values can be stored; no unit or range is checked here.
    @ColumnInfo(name = "timezone")
    private Double timezone;

    @ColumnInfo(name = "dst")
    private Long dst;

    @ColumnInfo(name = "variation")
    private Double variation;

    @ColumnInfo(name = "isMountainous")
    private Long isMountainous;

    @ColumnInfo(name = "mountainMaxHeight_m")
    private Double mountainMaxHeight_m;

    @ColumnInfo(name = "firCode")
    private String firCode;

    @ColumnInfo(name = "locTypeValue")
    private Long locTypeValue;

    @ColumnInfo(name = "locSubTypeValue")
    private Long locSubTypeValue;

    @ColumnInfo(name = "ownershipType")
    private String ownershipType;

    @ColumnInfo(name = "statusCode")
    private String statusCode;


    //region Accessors
    public Long getAirportCategory() {
        // Every getter returns the field as stored, with no default substituted for null.
        return this.airportCategory;
    }

    public String getAirportType() {
        return this.airportType;
    }

    public String getArff() {
        return this.arff;
    }

    public String getAttendance() {
        return this.attendance;
    }

    public String getBeacon() {
        return this.beacon;
    }

    public String getCity() {
        return this.city;
    }

    public Long getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public Long getCurrentMetar() {
        return this.currentMetar;
    }

    public String getCustomCode() {
        return this.customCode;
    }

    public Long getDst() {
        return this.dst;
    }

    public Double getElevation_M() {
        return this.elevation_M;
    }

    public String getFaaCode() {
        return this.faaCode;
    }

    public String getFirCode() {
        return this.firCode;
    }

    // Returns the raw Long, so callers compare it against a value rather than treating it as a
    // boolean, and must handle null.
    public Long getHasControlTower() {
        return this.hasControlTower;
    }

    public String getICAOCode() {
        return this.iCAOCode;
    }

    public String getIataCode() {
        return this.iataCode;
    }

    public Long getIsMountainous() {
        return this.isMountainous;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLights() {
        return this.lights;
    }

    public Long getLocSubTypeValue() {
        return this.locSubTypeValue;
    }

    public Long getLocTypeValue() {
        return this.locTypeValue;
    }

    public String getLocationCode() {
        return this.locationCode;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Double getMountainMaxHeight_m() {
        return this.mountainMaxHeight_m;
    }

    public String getName() {
        return this.name;
    }

    public String getOwnershipType() {
        return this.ownershipType;
    }

    // Null on an object built in code until setPK runs; insertLocation returns the generated key
    // but does not write it back into the object, so callers set it themselves before
    // updateLocation or deleteLocation can find the row.
    public Long getPK() {
        return this.pK;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getSource() {
        return this.source;
    }

    public Long getState() {
        return this.state;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public Double getTimezone() {
        return this.timezone;
    }

    public Double getVariation() {
        return this.variation;
    }

    public String getWindIndicator() {
        return this.windIndicator;
    }

    public String getWmoCode() {
        return this.wmoCode;
    }

    // Setters store the value unchecked; nothing is validated until SQLite applies the table's
    // constraints on write.
    public void setAirportCategory(Long airportCategory) {
        this.airportCategory = airportCategory;
    }

    public void setAirportType(String airportType) {
        this.airportType = airportType;
    }

    public void setArff(String arff) {
        this.arff = arff;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setBeacon(String beacon) {
        this.beacon = beacon;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(Long country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrentMetar(Long currentMetar) {
        this.currentMetar = currentMetar;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public void setDst(Long dst) {
        this.dst = dst;
    }

    public void setElevation_M(Double elevation_M) {
        this.elevation_M = elevation_M;
    }

    // Changing this to a code another row already holds makes updateLocation's REPLACE strategy
    // delete that other row so this one can take the code.
    public void setFaaCode(String faaCode) {
        this.faaCode = faaCode;
    }

    public void setFirCode(String firCode) {
        this.firCode = firCode;
    }

    public void setHasControlTower(Long hasControlTower) {
        this.hasControlTower = hasControlTower;
    }

    // Same uniqueness rule as setFaaCode; an insert with an ICAO code already in use is skipped.
    public void setICAOCode(String iCAOCode) {
        this.iCAOCode = iCAOCode;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setIsMountainous(Long isMountainous) {
        this.isMountainous = isMountainous;
    }

    // Accepts null as well as any double; no range check is applied to latitude or longitude.
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLights(String lights) {
        this.lights = lights;
    }

    public void setLocSubTypeValue(Long locSubTypeValue) {
        this.locSubTypeValue = locSubTypeValue;
    }

    public void setLocTypeValue(Long locTypeValue) {
        this.locTypeValue = locTypeValue;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMountainMaxHeight_m(Double mountainMaxHeight_m) {
        this.mountainMaxHeight_m = mountainMaxHeight_m;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    // Leaving pK null lets Room generate a key on insert; an existing key makes insertLocation
    // skip the object, while update and delete use it to pick the row.
    public void setPK(@NonNull Long pK) {
        this.pK = pK;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(Long state) {
        this.state = state;
    }

    public void setStatusCode(String status) {
        this.statusCode = status;
    }

    public void setTimezone(Double timezone) {
        this.timezone = timezone;
    }

    public void setVariation(Double variation) {
        this.variation = variation;
    }

    public void setWindIndicator(String windIndicator) {
        this.windIndicator = windIndicator;
    }

    public void setWmoCode(String wmoCode) {
        this.wmoCode = wmoCode;
    }
    //endregion
}
