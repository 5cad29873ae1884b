/*
 * Holds one decoded weather report as display text. Most decoded sections are Spanned rich text,
 * and several have a shorter or one-line String twin. Alongside these sit the raw report text,
 * date strings in three lengths, a list of decoded remarks and per-section show flags. Most fields
 * have a getter and setter that only read or assign, and many are also public, so filling code can
 * use either path with the same result. showStationElevation is the only method that tests
 * anything, and it checks only whether the station elevation reference is null.
 */
package com.evsavio.android.aeroweather.model;

import android.text.Html;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class Metar {
	/**
	 * String fields here start as empty strings, so a fresh Metar returns "" rather than null from
	 * the String getters.
	 */
	public String raw_text = "";
	private String debug = "";
	private String dateString = "";
	private String dateStringShort = "";
	private String dateStringCompact = "";
	/**
	 * Each Spanned field is built with Html.fromHtml on an empty string when the object is
	 * created. A getter therefore returns a Spanned, not null, until a setter stores null.
	 * Constructing a Metar needs the Android text classes at hand.
	 */
	public Spanned wind = Html.fromHtml("");
	public Spanned windShort = Html.fromHtml("");
	/**
	 * Public with no accessor, so it is read and written only as a field.
	 */
	public String gusts = "";
	public Spanned visibility = Html.fromHtml("");
	/**
	 * Plain String counterpart of the visibility Spanned, set separately through
	 * setVisibilityOneLine. Updating one does not update the other.
	 */
	public String visibilityOneLine = "";
	public Spanned weather = Html.fromHtml("");
	public String weatherOneLine = "";
	public Spanned clouds = Html.fromHtml("");
	public String cloudsOneLine = "";
	public Spanned temperature = Html.fromHtml("");
	public Spanned dewpoint = Html.fromHtml("");
	public Spanned dewpointShort = Html.fromHtml("");
	public Spanned pressure = Html.fromHtml("");
	private Spanned runway = Html.fromHtml("");
	public Spanned remarks = Html.fromHtml("");
	private Spanned windShear = Html.fromHtml("");
	private Spanned temporaryClouds = Html.fromHtml("");
	public Spanned notDecoded = Html.fromHtml("");
	private Spanned temporaryWind = Html.fromHtml("");
	private Spanned freezingLevel = Html.fromHtml("");
	private Spanned windChill = Html.fromHtml("");
	private Spanned heatindex = Html.fromHtml("");
	private Spanned densityAltitude = Html.fromHtml("");
	private Spanned pressureAltitude = Html.fromHtml("");
	private Spanned stationElevation = Html.fromHtml("");
	private Spanned stationElevationShort = Html.fromHtml("");
	private Spanned temporaryVisibility = Html.fromHtml("");
	private String timePeriod = "";
	public Spanned runwayVisualRange = Html.fromHtml("");
	public Spanned runwayConditions = Html.fromHtml("");
	private Spanned temporaryWeather = Html.fromHtml("");
	private Spanned trend = Html.fromHtml("");
	private Spanned temporary = Html.fromHtml("");
	/**
	 * The per-section show flags all start true except showRemarks and showGusts, which start
	 * false.
	 */
	private boolean showWind = true;
	private boolean showVisibility = true;
	private boolean showWeather = true;
	private boolean showClouds = true;
	/**
	 * Starts false, so remarks stay hidden unless setShowRemarks(true) is called.
	 */
	private boolean showRemarks = false;
	private boolean showTemperature = true;
	private boolean showDewpoint = true;
	private boolean showPressure = true;
	private boolean showRunway = true;
	private boolean showTemporaryClouds = true;
	private boolean showTemporaryWind = true;
	private boolean showTemporaryVisibility = true;
	private boolean showTemporaryWeather = true;
	/**
	 * Public with no accessor, and starts false, unlike most of the show flags.
	 */
	public boolean showGusts = false;
	/**
	 * A new Metar starts available but not valid. valid stays false until setValid(true) or a
	 * direct write.
	 */
	public boolean available = true;
	public boolean showWindChill = true;
	/**
	 * This boolean field shares its name with the showStationElevation() method. Java keeps fields
	 * and methods apart, so neither reads or affects the other.
	 */
	public boolean showStationElevation = true;
	public boolean valid = false;

	private String type = "";
	/**
	 * Each instance gets its own empty list, so getDecodedRemarks never returns null unless
	 * setDecodedRemarks stores null.
	 */
	private List<Remark> decodedRemarks = new ArrayList<Remark>();
	/**
	 * Private and false by default; only setAuto changes it.
	 */
	private boolean auto = false;

	public Spanned getClouds() {
		return clouds;
	}

	public String getCloudsOneLine() {
		return cloudsOneLine;
	}

	public String getDateString() {
		return dateString;
	}

	public String getDateStringCompact() {
		return dateStringCompact;
	}

	public String getDateStringShort() {
		return dateStringShort;
	}

	public String getDebug() {
		return debug;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this Metar's remarks.
	 */
	public List<Remark> getDecodedRemarks() {
		return decodedRemarks;
	}

	public Spanned getDensityAltitude() {
		return densityAltitude;
	}

	public Spanned getDewpoint() {
		return dewpoint;
	}

	public Spanned getDewpointShort() {
		return dewpointShort;
	}

	public Spanned getFreezingLevel() {
		return freezingLevel;
	}

	public Spanned getHeatindex() {
		return heatindex;
	}

	public Spanned getNotDecoded() {
		return notDecoded;
	}

	public Spanned getPressure() {
		return pressure;
	}

	public Spanned getPressureAltitude() {
		return pressureAltitude;
	}

	public String getRaw_text() {
		return raw_text;
	}

	public Spanned getRemarks() {
		return remarks;
	}

	public Spanned getRunway() {
		return runway;
	}

	public Spanned getRunwayConditions() {
		return runwayConditions;
	}

	public Spanned getRunwayVisualRange() {
		return runwayVisualRange;
	}

	public Spanned getStationElevation() {
		return stationElevation;
	}

	public Spanned getStationElevationShort() {
		return stationElevationShort;
	}

	public Spanned getTemperature() {
		return temperature;
	}

	public Spanned getTemporary() {
		return temporary;
	}

	public Spanned getTemporaryClouds() {
		return temporaryClouds;
	}

	public Spanned getTemporaryVisibility() {
		return temporaryVisibility;
	}

	public Spanned getTemporaryWeather() {
		return temporaryWeather;
	}

	public Spanned getTemporaryWind() {
		return temporaryWind;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public Spanned getTrend() {
		return trend;
	}

	public String getType() {
		return type;
	}

	public Spanned getVisibility() {
		return visibility;
	}

	public String getVisibilityOneLine() {
		return visibilityOneLine;
	}

	public Spanned getWeather() {
		return weather;
	}

	public String getWeatherOneLine() {
		return weatherOneLine;
	}

	public Spanned getWind() {
		return wind;
	}

	public Spanned getWindChill() {
		return windChill;
	}

	public Spanned getWindShear() {
		return windShear;
	}

	public Spanned getWindShort() {
		return windShort;
	}

	public boolean isAuto() {
		return auto;
	}

	public boolean isAvailable() {
		return available;
	}

	public boolean isShowClouds() {
		return showClouds;
	}

	public boolean isShowDewpoint() {
		return showDewpoint;
	}

	public boolean isShowPressure() {
		return showPressure;
	}

	public boolean isShowRemarks() {
		return showRemarks;
	}

	public boolean isShowRunway() {
		return showRunway;
	}

	public boolean isShowTemperature() {
		return showTemperature;
	}

	public boolean isShowTemporaryClouds() {
		return showTemporaryClouds;
	}

	public boolean isShowTemporaryVisibility() {
		return showTemporaryVisibility;
	}

	public boolean isShowTemporaryWeather() {
		return showTemporaryWeather;
	}

	public boolean isShowTemporaryWind() {
		return showTemporaryWind;
	}

	public boolean isShowVisibility() {
		return showVisibility;
	}

	public boolean isShowWeather() {
		return showWeather;
	}

	public boolean isShowWind() {
		return showWind;
	}

	public boolean isValid() {
		return valid;
	}

	public void setAuto(boolean auto) {
		this.auto = auto;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setClouds(Spanned clouds) {
		this.clouds = clouds;
	}

	public void setCloudsOneLine(String cloudsOneLine) {
		this.cloudsOneLine = cloudsOneLine;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public void setDateStringCompact(String dateStringCompact) {
		this.dateStringCompact = dateStringCompact;
	}

	/**
	 * The parameter is named dateString, but the value goes only into dateStringShort; dateString
	 * is left unchanged.
	 */
	public void setDateStringShort(String dateString) {
		this.dateStringShort = dateString;
	}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	/**
	 * Replaces the list reference without copying, so later changes to the passed list show up
	 * here.
	 */
	public void setDecodedRemarks(List<Remark> decodedRemarks) {
		this.decodedRemarks = decodedRemarks;
	}

	public void setDensityAltitude(Spanned densityAltitude) {
		this.densityAltitude = densityAltitude;
	}

	public void setDewpoint(Spanned dewpoint) {
		this.dewpoint = dewpoint;
	}

	/**
	 * Writes dewpointShort, not dewpoint, despite the parameter name.
	 */
	public void setDewpointShort(Spanned dewpoint) {
		this.dewpointShort = dewpoint;
	}

	public void setFreezingLevel(Spanned freezingLevel) {
		this.freezingLevel = freezingLevel;
	}

	public void setHeatindex(Spanned heatindex) {
		this.heatindex = heatindex;
	}

	public void setNotDecoded(Spanned notDecoded) {
		this.notDecoded = notDecoded;
	}

	public void setPressure(Spanned pressure) {
		this.pressure = pressure;
	}

	public void setPressureAltitude(Spanned pressureAltitude) {
		this.pressureAltitude = pressureAltitude;
	}

	public void setRaw_text(String raw_text) {
		this.raw_text = raw_text;
	}

	public void setRemarks(Spanned remarks) {
		this.remarks = remarks;
	}

	public void setRunway(Spanned runway) {
		this.runway = runway;
	}

	public void setRunwayConditions(Spanned runwayConditions) {
		this.runwayConditions = runwayConditions;
	}

	public void setRunwayVisualRange(Spanned runwayVisualRange) {
		this.runwayVisualRange = runwayVisualRange;
	}

	public void setShowClouds(boolean showClouds) {
		this.showClouds = showClouds;
	}

	public void setShowDewpoint(boolean showDewpoint) {
		this.showDewpoint = showDewpoint;
	}

	public void setShowPressure(boolean showPressure) {
		this.showPressure = showPressure;
	}

	public void setShowRemarks(boolean showRemarks) {
		this.showRemarks = showRemarks;
	}

	public void setShowRunway(boolean showRunway) {
		this.showRunway = showRunway;
	}

	public void setShowTemperature(boolean showTemperature) {
		this.showTemperature = showTemperature;
	}

	public void setShowTemporaryClouds(boolean showTemporaryClouds) {
		this.showTemporaryClouds = showTemporaryClouds;
	}

	public void setShowTemporaryVisibility(boolean showTemporaryVisibility) {
		this.showTemporaryVisibility = showTemporaryVisibility;
	}

	public void setShowTemporaryWeather(boolean showTemporaryWeather) {
		this.showTemporaryWeather = showTemporaryWeather;
	}

	public void setShowTemporaryWind(boolean showTemporaryWind) {
		this.showTemporaryWind = showTemporaryWind;
	}

	public void setShowVisibility(boolean showVisibility) {
		this.showVisibility = showVisibility;
	}

	public void setShowWeather(boolean showWeather) {
		this.showWeather = showWeather;
	}

	public void setShowWind(boolean showWind) {
		this.showWind = showWind;
	}

	public void setStationElevation(Spanned stationElevation) {
		this.stationElevation = stationElevation;
	}

	public void setStationElevationShort(Spanned stationElevationShort) {
		this.stationElevationShort = stationElevationShort;
	}

	public void setTemperature(Spanned temperature) {
		this.temperature = temperature;
	}

	public void setTemporary(Spanned temporary) {
		this.temporary = temporary;
	}

	public void setTemporaryClouds(Spanned temporaryClouds) {
		this.temporaryClouds = temporaryClouds;
	}

	public void setTemporaryVisibility(Spanned temporaryVisibility) {
		this.temporaryVisibility = temporaryVisibility;
	}

	public void setTemporaryWeather(Spanned temporaryWeather) {
		this.temporaryWeather = temporaryWeather;
	}

	public void setTemporaryWind(Spanned temporaryWind) {
		this.temporaryWind = temporaryWind;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	public void setTrend(Spanned trend) {
		this.trend = trend;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * The parameter spelling differs from the field name, but the value is stored in visibility.
	 * visibilityOneLine is left unchanged.
	 */
	public void setVisibility(Spanned visibilty) {
		this.visibility = visibilty;
	}

	public void setVisibilityOneLine(String visibilityOneLine) {
		this.visibilityOneLine = visibilityOneLine;
	}

	public void setWeather(Spanned weather) {
		this.weather = weather;
	}

	public void setWeatherOneLine(String weatherOneLine) {
		this.weatherOneLine = weatherOneLine;
	}

	public void setWind(Spanned wind) {
		this.wind = wind;
	}

	public void setWindChill(Spanned windChill) {
		this.windChill = windChill;
	}

	public void setWindShear(Spanned windShear) {
		this.windShear = windShear;
	}

	/**
	 * Sets only the short wind text; the full wind Spanned is kept as it was.
	 */
	public void setWindShort(Spanned windShort) {
		this.windShort = windShort;
	}


	/**
	 * Tests the reference, not its text, so an empty Spanned still counts as present. The result
	 * is false only after setStationElevation(null).
	 */
	public boolean showStationElevation(){
		return this.stationElevation != null;
	}
}
