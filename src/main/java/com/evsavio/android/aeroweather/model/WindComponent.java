/*
 * Holds one wind entry for display: a time string, a value string, styled direction text with two
 * optional extra styled texts, two int colours, and flags for source kind, variability, gusts and
 * forecast status. The constructor fills the core fields and sets the gusts flag, the text and the
 * forecast flag to defaults. Callers then adjust any field through plain getters and setters, none
 * of which validate or derive anything.
 */
package com.evsavio.android.aeroweather.model;

import android.text.Spanned;

public class WindComponent {

    String time, text, value;
    /**
     * The constructor does not set windDirectionsX or windDirectionsY, so both stay null until
     * their setters run.
     */
    Spanned windDirections, windDirectionsX, windDirectionsY;
    int aColor, bColor;
    boolean isMetar, isTaf, isVariable, hasGusts, isForecast;

    /**
     * isMetar and isTaf are independent flags; the constructor accepts both true, or both false,
     * without any check.
     */
    public WindComponent(boolean isMetar, boolean isTaf, boolean isVariable, String time, String value, Spanned windDirections, int aColor, int bColor) {
        this.isMetar = isMetar;
        this.isTaf = isTaf;
        this.isVariable = isVariable;
        this.time = time;
        this.value = value;
        this.windDirections = windDirections;
        this.aColor = aColor;
        this.bColor = bColor;
        // Gusts, text and forecast status are not constructor parameters, so callers must set them
        // afterwards. Until then they read as false, an empty string and false.
        hasGusts = false;
        text = "";
        isForecast = false;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasGusts() {
        return hasGusts;
    }

    public void setHasGusts(boolean hasGusts) {
        this.hasGusts = hasGusts;
    }

    public int getaColor() {
        return aColor;
    }

    public void setaColor(int aColor) {
        this.aColor = aColor;
    }

    public int getbColor() {
        return bColor;
    }

    public void setbColor(int bColor) {
        this.bColor = bColor;
    }

    public Spanned getWindDirections() {
        return windDirections;
    }

    public void setWindDirections(Spanned windDirections) {
        this.windDirections = windDirections;
    }

    public Spanned getWindDirectionsX() {
        return windDirectionsX;
    }

    public void setWindDirectionsX(Spanned windDirectionsX) {
        this.windDirectionsX = windDirectionsX;
    }

    public Spanned getWindDirectionsY() {
        return windDirectionsY;
    }

    public void setWindDirectionsY(Spanned windDirectionsY) {
        this.windDirectionsY = windDirectionsY;
    }

    public boolean isMetar() {
        return isMetar;
    }

    public void setMetar(boolean metar) {
        isMetar = metar;
    }

    public boolean isTaf() {
        return isTaf;
    }

    public void setTaf(boolean taf) {
        isTaf = taf;
    }

    public boolean isVariable() {
        return isVariable;
    }

    public void setVariable(boolean variable) {
        isVariable = variable;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isForecast() {
        return isForecast;
    }

    public void setForecast(boolean forecast) {
        isForecast = forecast;
    }
}
