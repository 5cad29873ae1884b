/*
 * Carries one wind reading prepared for display against a runway: flags for its source and
 * character, time and value text, styled direction text and two color ints. The constructor sets
 * the main reading. Gusts, forecast state, free text and the two extra direction texts start at
 * defaults and are filled later through setters.
 */
package com.evsavio.android.aeroweather.model.runway;

import android.text.Spanned;

public class WindComponent {

    /**
     * The source flags are independent booleans; nothing stops isMetar and isTaf from both being
     * true or both being false.
     */
    boolean isMetar;
    boolean isTaf;
    boolean isVariable;
    boolean hasGusts;
    boolean isForecast;

    String text;
    String time;
    String value;
    /**
     * Spanned is Android styled text, so span markup such as bold or colour travels with the
     * string to whatever view shows it.
     */
    Spanned windDirections;
    Spanned windDirectionsX;
    Spanned windDirectionsY;
    int aColor;
    int bColor;

    public WindComponent(boolean isMetar, boolean isTaf,
                         boolean isVariable, String time,
                         String value, Spanned windDirections,
                         int aColor, int bColor) {
        this.isMetar = isMetar;
        this.isTaf = isTaf;
        this.isVariable = isVariable;
        this.time = time;
        this.value = value;
        this.windDirections = windDirections;
        this.aColor = aColor;
        this.bColor = bColor;
        // Gusts and forecast start false and text starts empty rather than null, so callers can
        // test or show them without a null check.
        this.hasGusts = false;
        this.text = "";
        this.isForecast = false;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public Spanned getWindDirections() {
        return windDirections;
    }

    /**
     * The X and Y direction texts are not set by the constructor and return null until their
     * setters run.
     */
    public Spanned getWindDirectionsX() {
        return windDirectionsX;
    }

    public Spanned getWindDirectionsY() {
        return windDirectionsY;
    }

    public int getaColor() {
        return aColor;
    }

    public int getbColor() {
        return bColor;
    }

    public boolean hasGusts() {
        return hasGusts;
    }

    public boolean isForecast() {
        return isForecast;
    }

    public boolean isMetar() {
        return isMetar;
    }

    public boolean isTaf() {
        return isTaf;
    }

    public boolean isVariable() {
        return isVariable;
    }

    public void setForecast(boolean forecast) {
        isForecast = forecast;
    }

    public void setHasGusts(boolean hasGusts) {
        this.hasGusts = hasGusts;
    }

    public void setMetar(boolean metar) {
        isMetar = metar;
    }

    public void setTaf(boolean taf) {
        isTaf = taf;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVariable(boolean variable) {
        isVariable = variable;
    }

    public void setWindDirections(Spanned windDirections) {
        this.windDirections = windDirections;
    }

    public void setWindDirectionsX(Spanned windDirectionsX) {
        this.windDirectionsX = windDirectionsX;
    }

    public void setWindDirectionsY(Spanned windDirectionsY) {
        this.windDirectionsY = windDirectionsY;
    }

    public void setaColor(int aColor) {
        this.aColor = aColor;
    }

    public void setbColor(int bColor) {
        this.bColor = bColor;
    }
}
