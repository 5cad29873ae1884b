package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

/**
 * A pressure in whole hPa; the unit code tells how it was reported: "Q" in hPa, "A" in inHg.
 */
public class Pressure {

	private int pressure;
	private String pressureUnitOfMeasure;

	public int getPressure() {
		return pressure;
	}

	public void setPressure(int pressure) {
		this.pressure = pressure;
	}

	public String getPressureUnitOfMeasure() {
		return pressureUnitOfMeasure;
	}

	public void setPressureUnitOfMeasure(String pressureUnitOfMeasure) {
		this.pressureUnitOfMeasure = pressureUnitOfMeasure;
	}
}
