package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

/**
 * Temperature and dew point in whole °C; a dew point of -9999 marks one that is missing.
 */
public class TemperatureAndDewPoint {

	private Integer temperature;
	private Integer dewPoint;

	public Integer getTemperature() {
		return temperature;
	}

	public void setTemperature(Integer temperature) {
		this.temperature = temperature;
	}

	public Integer getDewPoint() {
		return dewPoint;
	}

	public void setDewPoint(Integer dewPoint) {
		this.dewPoint = dewPoint;
	}
}
