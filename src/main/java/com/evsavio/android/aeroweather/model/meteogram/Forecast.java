/*
 * Holds the forecast values for a single time step. Every field is public and also has a getter
 * and setter. The constructor seeds defaults so that -1 marks a numeric value that was never set,
 * while temperature, dew point and the precipitation flag use null instead.
 */
package com.evsavio.android.aeroweather.model.meteogram;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Forecast {
    public Date timeStamp;
    /**
     * Ordered wind values kept alongside the single windSpeed and windGusts values; each list
     * starts empty and grows only through the add methods or a replaced list.
     */
    public List<Double> windSpeedFine;
    public List<Double> windGustsFine;

    public double windDir;
    public double windSpeed;
    public double windGusts;

    public MosCloud clouds = MosCloud.UNKNOWN;

    public int visibility;
    public int condVisibility;
    public int ceiling;
    public int condCeiling;
    public double probIFR;
    public double snowLevel;
    public double probFreezing;
    public double probSnow;
    public double probPrecipitation;

    public int wwCode;

    public Double temp;
    public Double dewPoint;

    /**
     * Three-state flag where null means unknown, kept apart from the precipitation type stored
     * next to it.
     */
    public Boolean isPrecipitation;
    public Precipitation precipitation;

    /**
     * timeStamp is stored as given, with no null check.
     */
    public Forecast(Date timeStamp) {
        this.timeStamp = timeStamp;
        windSpeedFine = new ArrayList<>();
        windGustsFine = new ArrayList<>();

        // initialize with defaults
        windDir = -1.0;
        windSpeed = -1.0;
        windGusts = -1.0;

        isPrecipitation = null;
        precipitation = Precipitation.NONE;
        visibility = -1;
        condVisibility = -1;
        ceiling = -1;
        condCeiling = -1;
        snowLevel = -1.0;
        probIFR = -1.0;
        // Unlike the other probabilities these start at 0.0 rather than -1, so an unset freezing
        // or snow probability reads as zero.
        probFreezing = 0.0;
        probSnow = 0.0;
        probPrecipitation = -1.0;
        // wwCode starts at 0 and clouds at UNKNOWN rather than at a -1 sentinel.
        wwCode = 0;

    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getWindDir() {
        return windDir;
    }

    public void setWindDir(double windDir) {
        this.windDir = windDir;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * Returns the list held by this object, not a copy, so the caller's changes show up here.
     */
    public List<Double> getWindSpeedFine() {
        return windSpeedFine;
    }

    /**
     * Replaces the list; later add calls append to the new one, and a null list makes them throw
     * NullPointerException.
     */
    public void setWindSpeedFine(List<Double> windSpeedFine) {
        this.windSpeedFine = windSpeedFine;
    }

    public void addWindSpeedFine(double windSpeed){
        this.windSpeedFine.add(windSpeed);
    }

    public double getWindGusts() {
        return windGusts;
    }

    public void setWindGusts(double windGusts) {
        this.windGusts = windGusts;
    }

    public List<Double> getWindGustsFine() {
        return windGustsFine;
    }

    public void setWindGustsFine(List<Double> windGustsFine) {
        this.windGustsFine = windGustsFine;
    }

    public void addWindGustsFine(double windGusts){
        this.windGustsFine.add(windGusts);
    }

    public MosCloud getClouds() {
        return clouds;
    }

    public void setClouds(MosCloud clouds) {
        this.clouds = clouds;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getCondVisibility() {
        return condVisibility;
    }

    public void setCondVisibility(int condVisibility) {
        this.condVisibility = condVisibility;
    }

    public int getCeiling() {
        return ceiling;
    }

    public void setCeiling(int ceiling) {
        this.ceiling = ceiling;
    }

    public int getCondCeiling() {
        return condCeiling;
    }

    public void setCondCeiling(int condCeiling) {
        this.condCeiling = condCeiling;
    }

    public double getProbIFR() {
        return probIFR;
    }

    public void setProbIFR(double probIFR) {
        this.probIFR = probIFR;
    }

    public double getSnowLevel() {
        return snowLevel;
    }

    public void setSnowLevel(double snowLevel) {
        this.snowLevel = snowLevel;
    }

    public double getProbFreezing() {
        return probFreezing;
    }

    public void setProbFreezing(double probFreezing) {
        this.probFreezing = probFreezing;
    }

    public double getProbSnow() {
        return probSnow;
    }

    public void setProbSnow(double probSnow) {
        this.probSnow = probSnow;
    }

    public double getProbPrecipitation() {
        return probPrecipitation;
    }

    public void setProbPrecipitation(double probPrecipitation) {
        this.probPrecipitation = probPrecipitation;
    }

    public int getWwCode() {
        return wwCode;
    }

    public void setWwCode(int wwCode) {
        this.wwCode = wwCode;
    }

    public Double getTemp() {
        return temp;
    }

    public void setTemp(Double temp) {
        this.temp = temp;
    }

    public Double getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(Double dewPoint) {
        this.dewPoint = dewPoint;
    }

    public Precipitation getPrecipitation() {
        return precipitation;
    }

    public void setPrecipitation(Precipitation precipitation) {
        this.precipitation = precipitation;
    }

    /**
     * This overload sets only the Boolean flag, not the Precipitation type; a call with a bare
     * null literal does not compile because it matches both overloads.
     */
    public void setPrecipitation(Boolean isPrecipitation) {
        this.isPrecipitation = isPrecipitation;
    }
}
