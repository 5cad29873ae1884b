/*
 * Describes one runway with an identifier for each end, size, surface, condition text and a map
 * point per end. It also keeps a list of wind components, and one of them is picked by index for
 * display. The list is stored as the reference handed in, so changes made through getWind are seen
 * here.
 */
package com.evsavio.android.aeroweather.model.runway;

import android.graphics.PointF;

import java.util.List;

public class Runway {
    String aIdent;
    String bIdent;

    String surface;
    String size;

    String condition;
    boolean hasWind;
    PointF locationA;
    PointF locationB;
    int selectedWind = 0;

    List<WindComponent> wind;

    public Runway(String size, String surface,
                  String aIdent, String bIdent,
                  List<WindComponent> wind, String condition,
                  PointF locationA, PointF locationB) {
        this.size = size;
        this.surface = surface;
        this.aIdent = aIdent;
        this.bIdent = bIdent;
        this.wind = wind;
        this.condition = condition;
        this.locationA = locationA;
        this.locationB = locationB;
    }

    public String getCondition() {
        return condition;
    }

    public PointF getLocationA() {
        return locationA;
    }

    public PointF getLocationB() {
        return locationB;
    }

    /**
     * Returns the entry at selectedWind, which starts at 0. A null list throws
     * NullPointerException and an index outside 0 to size-1 throws IndexOutOfBoundsException, so
     * check hasWind() and the list size first.
     */
    public WindComponent getSelectedWindComponent() {
        return wind.get(selectedWind);
    }

    public String getSize() {
        return size;
    }

    public String getSurface() {
        return surface;
    }

    public List<WindComponent> getWind() {
        return wind;
    }

    public String getaIdent() {
        return aIdent;
    }

    public String getbIdent() {
        return bIdent;
    }

    /**
     * Decided from the wind list alone: true whenever the list is not null, even if it is empty.
     */
    public boolean hasWind() {
        return this.wind != null;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setHasWind(boolean hasWind) {
        this.hasWind = hasWind;
    }

    public void setLocationA(PointF locationA) {
        this.locationA = locationA;
    }

    public void setLocationB(PointF locationB) {
        this.locationB = locationB;
    }

    /**
     * Stores the index without checking it; a bad value only fails on the next
     * getSelectedWindComponent call.
     */
    public void setSelectedWind(int selected) {
        this.selectedWind = selected;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    public void setWind(List<WindComponent> wind) {
        this.wind = wind;
    }

    public void setaIdent(String aIdent) {
        this.aIdent = aIdent;
    }

    public void setbIdent(String bIdent) {
        this.bIdent = bIdent;
    }
}
