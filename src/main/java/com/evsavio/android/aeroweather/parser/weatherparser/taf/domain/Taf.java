/*
 * Holds a decoded TAF built around one base-forecast ExpectedChange. The getters for wind,
 * visibility, weather, clouds, temperatures, wind shear, turbulence, icing, altimeter, flight rule
 * and sequenceRaw read straight from that object and have no fields of their own. The heading, the
 * change groups and the raw strings are plain fields that TafDecoder sets after the base forecast
 * has been decoded.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.taf.domain;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.ValidityPeriod;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Pressure;

import java.util.ArrayList;
import java.util.List;

/**
 * A decoded TAF: heading (issuance time, AMD/COR, validity period, never null), the base
 * forecast, whose values are read from the given forecast sequence, and the change groups (never
 * null). The raw pieces serve the coloured raw view: reportTypeRaw ("TAF", "TAF AMD"),
 * airportCodeRaw, preRaw (issuance time and validity), sequenceRaw (base forecast) and restRaw
 * (remarks left at the end, "" when none).
 */
public class Taf {

	/**
	 * Fixed at construction; later edits to this ExpectedChange show through every delegating
	 * getter.
	 */
	private final ExpectedChange forecast;
	/**
	 * Has no default, so it stays null until setIssuanceTime is called.
	 */
	private TimeInfo issuanceTime;
	private boolean correctedReport;
	private boolean updateOverPreviousReport;
	/**
	 * Starts as an empty ValidityPeriod until setValidityPeriod replaces it.
	 */
	private ValidityPeriod validityPeriod = new ValidityPeriod();
	/**
	 * Starts empty. setExpectedChanges replaces the list object instead of copying into it, so the
	 * caller's list becomes this Taf's list.
	 */
	private List<ExpectedChange> expectedChanges = new ArrayList<>();
	/**
	 * The raw strings default to "" so that concatenating them never yields "null" before the
	 * setters run.
	 */
	private String reportTypeRaw = "";
	private String airportCodeRaw = "";
	private String preRaw = "";
	private String restRaw = "";

	public Taf(ExpectedChange forecast) {
		this.forecast = forecast;
	}

	public TimeInfo getIssuanceTime() {
		return issuanceTime;
	}

	public void setIssuanceTime(TimeInfo issuanceTime) {
		this.issuanceTime = issuanceTime;
	}

	public boolean isCorrectedReport() {
		return correctedReport;
	}

	public void setCorrectedReport(boolean correctedReport) {
		this.correctedReport = correctedReport;
	}

	public boolean isUpdateOverPreviousReport() {
		return updateOverPreviousReport;
	}

	public void setUpdateOverPreviousReport(boolean updateOverPreviousReport) {
		this.updateOverPreviousReport = updateOverPreviousReport;
	}

	public ValidityPeriod getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(ValidityPeriod validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	/**
	 * Null unless a wind was set on the base forecast, since ExpectedChange gives wind no default.
	 */
	public Wind getWind() {
		return forecast.getWind();
	}

	public WindShear getWindShear() {
		return forecast.getWindShear();
	}

	public Turbulence getTurbulence() {
		return forecast.getTurbulence();
	}

	public Pressure getMinimumAltimeterSettings() {
		return forecast.getMinimumAltimeterSettings();
	}

	public List<Visibility> getVisibility() {
		return forecast.getVisibility();
	}

	public List<Weather> getForecastWeather() {
		return forecast.getForecastWeather();
	}

	public List<Clouds> getClouds() {
		return forecast.getClouds();
	}

	public List<Temperature> getTemperature() {
		return forecast.getTemperature();
	}

	public IcingConditions getIcingConditions() {
		return forecast.getIcingConditions();
	}

	public List<ExpectedChange> getExpectedChanges() {
		return expectedChanges;
	}

	public void setExpectedChanges(List<ExpectedChange> expectedChanges) {
		this.expectedChanges = expectedChanges;
	}

	public String getReportTypeRaw() {
		return reportTypeRaw;
	}

	public void setReportTypeRaw(String reportTypeRaw) {
		this.reportTypeRaw = reportTypeRaw;
	}

	public String getAirportCodeRaw() {
		return airportCodeRaw;
	}

	public void setAirportCodeRaw(String airportCodeRaw) {
		this.airportCodeRaw = airportCodeRaw;
	}

	/**
	 * Computed for the base forecast sequence when that sequence was decoded; it is not recomputed
	 * here.
	 */
	public String getSequenceFlightrule() {
		return forecast.getSequenceFlightrule();
	}

	public String getPreRaw() {
		return preRaw;
	}

	public void setPreRaw(String preRaw) {
		this.preRaw = preRaw;
	}

	/**
	 * There is no setter here: the value lives on the base forecast and is set there.
	 */
	public String getSequenceRaw() {
		return forecast.getSequenceRaw();
	}

	public String getRestRaw() {
		return restRaw;
	}

	public void setRestRaw(String restRaw) {
		this.restRaw = restRaw;
	}
}
