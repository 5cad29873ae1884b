/*
 * Holds one webcam's display data: a name, an icon and a full image as Android drawables, a
 * position, city and update value, and distance and age fields kept both as a number and as text.
 * Nothing is computed here; callers fill the derived fields through setters after construction and
 * mark the entry usable through the valid flag.
 */
package com.evsavio.android.aeroweather.model;

import android.graphics.drawable.Drawable;

public class Webcam {

    private String name;                            // Name of the webcam

    private Drawable icon;
    private Drawable image;

    /**
     * The three-argument constructor leaves latitude, longitude and update at 0, so a zero
     * position can also mean it was never set.
     */
    private double latitude = 0;
    private double longitude = 0;

    private String city = "";
    private long update = 0;

    /**
     * The distance value and its short text are set separately; nothing here keeps them in step.
     */
    private String distanceShort = "";
    private double distance = 0;

    /**
     * Age strings start empty, not null, so they can be shown before any age is set.
     */
    private String ageShort = "";
    private String ageLong = "";

    /**
     * It has no access modifier, so classes in this package can change it directly as well as
     * through setValid; it is false until set.
     */
    boolean valid = false;

    public Webcam(String name,  Drawable icon, Drawable image) {
        this.name = name;
        this.image = image;
        this.icon = icon;
    }

    public Webcam(String name,  Drawable icon, Drawable image,
                  long update, double latitude, double longitude) {
        this.name = name;
        this.image = image;
        this.icon = icon;
        this.update = update;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAgeLong() {
        return ageLong;
    }

    public String getAgeShort() {
        return ageShort;
    }

    public String getCity() {
        return city;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceShort() {
        return distanceShort;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getImage() {
        return image;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public long getUpdate() {
        return update;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAgeLong(String ageLong) {
        this.ageLong = ageLong;
    }

    public void setAgeShort(String ageShort) {
        this.ageShort = ageShort;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceShort(String distanceShort) {
        this.distanceShort = distanceShort;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setImage(Drawable image) {
        this.image = image;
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

    public void setUpdate(long update) {
        this.update = update;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

}
