/*
 * Holds what is displayed for one runway: its two end identifiers, end coordinates, size, surface
 * and condition strings, and an optional list of wind components. One entry of that list is picked
 * by an index, which starts at the first entry and can be changed through setSelectedWind.
 * getSelectedWindComponent reads the list at that index.
 */
package com.evsavio.android.aeroweather.model;

import android.graphics.PointF;

import java.util.List;

public class Runway {

    String size, surface, aIdent, bIdent;
    PointF locationA, locationB;

    List<WindComponent> wind;
    String condition;

    boolean hasWind;
    /**
     * Index into the wind list that getSelectedWindComponent reads. It starts at 0, the first
     * entry.
     */
    int selectedWind = 0;

    String timeSelectedWind = "";
    String windSelectedWind = "";

    public Runway(String size, String surface, String ap, String bp, List<WindComponent> wind, String condition, PointF locationA, PointF locationB) {
        this.size = size;
        this.surface = surface;
        this.aIdent = ap;
        this.bIdent = bp;
        this.wind = wind;
        this.condition = condition;
        this.locationA = locationA;
        this.locationB = locationB;
    }

    /**
     * The answer comes from whether the wind list is non-null, so an empty list still counts as
     * having wind.
     */
    public boolean hasWind() {
        return wind != null;
    }

    /**
     * Requires wind to be non-null and selectedWind to be within 0 to size minus one. Otherwise
     * the lookup throws; for example, index 2 on a two-entry list fails.
     */
    public WindComponent getSelectedWindComponent() {
        return wind.get(selectedWind);
    }

    /**
     * Stores the index without a range check, so a bad value only fails later, in
     * getSelectedWindComponent.
     */
    public void setSelectedWind(int num) {
        selectedWind = num;
    }

    public void setHasWind(boolean value) {
        hasWind = value;
    }

    public String getaIdent() {
        return aIdent;
    }

    public void setaIdent(String aIdent) {
        this.aIdent = aIdent;
    }

    public String getbIdent() {
        return bIdent;
    }

    public void setbIdent(String bIdent) {
        this.bIdent = bIdent;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSurface() {
        return surface;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    public List<WindComponent> getWind() {
        return wind;
    }

    public void setWind(List<WindComponent> wind) {
        this.wind = wind;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public PointF getLocationA() {
        return locationA;
    }

    public void setLocationA(PointF locationA) {
        this.locationA = locationA;
    }

    public PointF getLocationB() {
        return locationB;
    }

    public void setLocationB(PointF locationB) {
        this.locationB = locationB;
    }
}
