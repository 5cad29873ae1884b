/*
 * Holds a short summary of one location for list rows: codes, name, country, city, coordinates,
 * distance and a group flag, plus a combined code string built from the ICAO and IATA values. Most
 * fields are filled through setters after construction.
 */
package com.evsavio.android.aeroweather.model;

public class LocationList {

    public int id;
    public String name;
    public String country;
    public String icaoCode;
    public String faaCode;
    public String iataCode;
    public String city;
    public double distance;
    public double latitude;
    public double longitude;
    /**
     * Public, but getLocationCode does not read it; that method builds its text from icaoCode and
     * iataCode.
     */
    public String locationCode;
    private boolean isInGroup;

    /**
     * Sets only the five identity fields; city, IATA code, coordinates, distance and the group
     * flag keep their defaults of null, 0.0 or false.
     */
    public LocationList(int id, String name, String country, String icao_code, String faa_code) {
        super();
        this.id = id;
        this.name = name;
        this.country = country;
        this.icaoCode = icao_code;
        this.faaCode = faa_code;
    }

    /**
     * Copies only id, name, country and the ICAO and FAA codes; IATA code, city, coordinates,
     * distance and isInGroup are not copied, so getLocationCode on the copy returns just the ICAO
     * code.
     */
    public LocationList(LocationList location){
        this.id = location.id;
        this.name = location.name;
        this.country = location.country;
        this.icaoCode = location.icaoCode;
        this.faaCode = location.faaCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getDistance() {
        return distance;
    }

    public String getFaaCode() {
        return faaCode;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Adds "/" and the IATA code only when one is present: "LSZH" with "ZRH" gives "LSZH/ZRH", and
     * with a null or empty IATA code gives just "LSZH". A null icaoCode with an IATA code gives
     * "null/ZRH".
     */
    public String getLocationCode() {
        String code="";
        code = icaoCode;
        if (iataCode != null && !iataCode.equals(""))
            code += "/"+iataCode;

        return code;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public boolean isInGroup() {
        return isInGroup;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFaaCode(String faaCode) {
        this.faaCode = faaCode;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInGroup(boolean inGroup) {
        isInGroup = inGroup;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

}
