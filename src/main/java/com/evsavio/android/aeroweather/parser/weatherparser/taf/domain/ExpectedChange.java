package com.evsavio.android.aeroweather.parser.weatherparser.taf.domain;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.ValidityPeriod;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Pressure;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Remarks;

import java.util.ArrayList;
import java.util.List;

/**
 * One change group of a TAF or of a METAR trend. "PROB30 TEMPO" is TEMPORARY with probability
 * 30, a bare "PROB30" is PROBABILITY. validityPeriod is set for "DDHH/DDHH", fromTime for "FM"
 * (and for a trend's "FM"/"AT" time, without day). The lists are never null; the single values
 * are null when the group does not give them. preRaw is the group's heading as written (e.g.
 * "PROB30 TEMPO 1214/1218"), sequenceRaw its body, sequenceFlightrule the FAA category of the
 * body ("VFR", "MVFR", "IFR", "LIFR", or "" when it gives neither visibility nor clouds).
 */
public class ExpectedChange {

	public enum ChangeType { BECOMING, FROM, INTERMITTENT, TEMPORARY, PROBABILITY }

	private ChangeType changeType;
	private Integer probabilityOfChange;
	private ValidityPeriod validityPeriod;
	private TimeInfo fromTime;
	private Wind wind;
	private final List<Visibility> visibility = new ArrayList<>();
	private final List<Weather> forecastWeather = new ArrayList<>();
	private final List<Clouds> clouds = new ArrayList<>();
	private WindShear windShear;
	private IcingConditions icingConditions;
	private Turbulence turbulence;
	private Pressure minimumAltimeterSettings;
	private final List<Temperature> temperature = new ArrayList<>();
	private Remarks remarks;
	private String sequenceFlightrule = "";
	private String preRaw = "";
	private String sequenceRaw = "";

	public ChangeType getChangeType() {
		return changeType;
	}

	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
	}

	public Integer getProbabilityOfChange() {
		return probabilityOfChange;
	}

	public void setProbabilityOfChange(Integer probabilityOfChange) {
		this.probabilityOfChange = probabilityOfChange;
	}

	public ValidityPeriod getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(ValidityPeriod validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	public TimeInfo getFromTime() {
		return fromTime;
	}

	public void setFromTime(TimeInfo fromTime) {
		this.fromTime = fromTime;
	}

	public Wind getWind() {
		return wind;
	}

	public void setWind(Wind wind) {
		this.wind = wind;
	}

	public List<Visibility> getVisibility() {
		return visibility;
	}

	public List<Weather> getForecastWeather() {
		return forecastWeather;
	}

	public List<Clouds> getClouds() {
		return clouds;
	}

	public WindShear getWindShear() {
		return windShear;
	}

	public void setWindShear(WindShear windShear) {
		this.windShear = windShear;
	}

	public IcingConditions getIcingConditions() {
		return icingConditions;
	}

	public void setIcingConditions(IcingConditions icingConditions) {
		this.icingConditions = icingConditions;
	}

	public Turbulence getTurbulence() {
		return turbulence;
	}

	public void setTurbulence(Turbulence turbulence) {
		this.turbulence = turbulence;
	}

	public Pressure getMinimumAltimeterSettings() {
		return minimumAltimeterSettings;
	}

	public void setMinimumAltimeterSettings(Pressure minimumAltimeterSettings) {
		this.minimumAltimeterSettings = minimumAltimeterSettings;
	}

	public List<Temperature> getTemperature() {
		return temperature;
	}

	public Remarks getRemarks() {
		return remarks;
	}

	public void setRemarks(Remarks remarks) {
		this.remarks = remarks;
	}

	public String getSequenceFlightrule() {
		return sequenceFlightrule;
	}

	public void setSequenceFlightrule(String sequenceFlightrule) {
		this.sequenceFlightrule = sequenceFlightrule;
	}

	public String getPreRaw() {
		return preRaw;
	}

	public void setPreRaw(String preRaw) {
		this.preRaw = preRaw;
	}

	public String getSequenceRaw() {
		return sequenceRaw;
	}

	public void setSequenceRaw(String sequenceRaw) {
		this.sequenceRaw = sequenceRaw;
	}
}
