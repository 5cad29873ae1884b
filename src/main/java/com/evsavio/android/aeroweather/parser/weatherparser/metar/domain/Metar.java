/*
 * Holds the values decoded from one METAR or SPECI; MetarDecoderResult creates it empty and the
 * decoders fill it. Single values are replaced through setters. The repeated groups go into final
 * lists that have no setters, so a decoder adds to the list returned by the getter, and every
 * caller sees that same list.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;

import java.util.ArrayList;
import java.util.List;

/**
 * A decoded METAR or SPECI. The wind is never null (empty when the report has no wind group) and
 * the lists are never null, except the visibility list, which is null when the report has no
 * visibility group and no CAVOK. reportTime, temperatureAndDewPoint, pressure, remarks and trends
 * are null when absent; notDecoded holds the groups no decoder took, or null.
 */
public class Metar {

	/**
	 * Stays false unless setAutomatedObservation(true) is called.
	 */
	private boolean automatedObservation;
	private TimeInfo reportTime;
	/**
	 * Starts as an empty Wind so that getWind has an object before any wind group is decoded;
	 * setWind swaps in another instance.
	 */
	private Wind wind = new Wind();
	/**
	 * Unlike the other lists, this one has no initial value, so it stays null until setVisibility
	 * is called.
	 */
	private List<Visibility> visibility;
	/**
	 * Each final list is created once with the Metar and lives as long as it does; adding to or
	 * clearing a list through its getter changes the Metar itself.
	 */
	private final List<RunwayVisualRange> runwayVisualRanges = new ArrayList<>();
	private final List<Weather> presentWeather = new ArrayList<>();
	private final List<Clouds> clouds = new ArrayList<>();
	private TemperatureAndDewPoint temperatureAndDewPoint;
	private Pressure pressure;
	private final List<Weather> recentWeather = new ArrayList<>();
	private final List<WindShear> windShear = new ArrayList<>();
	private final List<RunwayConditions> runwayConditions = new ArrayList<>();
	private Trends trends;
	private Remarks remarks;
	/**
	 * A single string, whereas MetarDecoderResult keeps the leftover groups as a list of tokens.
	 */
	private String notDecoded;

	public boolean isAutomatedObservation() {
		return automatedObservation;
	}

	public void setAutomatedObservation(boolean automatedObservation) {
		this.automatedObservation = automatedObservation;
	}

	public TimeInfo getReportTime() {
		return reportTime;
	}

	public void setReportTime(TimeInfo reportTime) {
		this.reportTime = reportTime;
	}

	public Wind getWind() {
		return wind;
	}

	public void setWind(Wind wind) {
		this.wind = wind;
	}

	/**
	 * May return null, so check before iterating.
	 */
	public List<Visibility> getVisibility() {
		return visibility;
	}

	public void setVisibility(List<Visibility> visibility) {
		this.visibility = visibility;
	}

	public List<RunwayVisualRange> getRunwayVisualRanges() {
		return runwayVisualRanges;
	}

	public List<Weather> getPresentWeather() {
		return presentWeather;
	}

	public List<Clouds> getClouds() {
		return clouds;
	}

	public TemperatureAndDewPoint getTemperatureAndDewPoint() {
		return temperatureAndDewPoint;
	}

	public void setTemperatureAndDewPoint(TemperatureAndDewPoint temperatureAndDewPoint) {
		this.temperatureAndDewPoint = temperatureAndDewPoint;
	}

	public Pressure getPressure() {
		return pressure;
	}

	public void setPressure(Pressure pressure) {
		this.pressure = pressure;
	}

	/**
	 * Recent weather uses the same Weather type as present weather; only the list it sits in tells
	 * them apart.
	 */
	public List<Weather> getRecentWeather() {
		return recentWeather;
	}

	public List<WindShear> getWindShear() {
		return windShear;
	}

	public List<RunwayConditions> getRunwayConditions() {
		return runwayConditions;
	}

	public Trends getTrends() {
		return trends;
	}

	public void setTrends(Trends trends) {
		this.trends = trends;
	}

	public Remarks getRemarks() {
		return remarks;
	}

	public void setRemarks(Remarks remarks) {
		this.remarks = remarks;
	}

	public String getNotDecoded() {
		return notDecoded;
	}

	public void setNotDecoded(String notDecoded) {
		this.notDecoded = notDecoded;
	}
}
