/*
 * Immutable forecast temperature: one flag says maximum or minimum, and the value and its time are
 * fixed by the constructor.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.taf.domain;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;

/**
 * A forecast "TX"/"TN" temperature in whole °C with its time (minute 0).
 */
public class Temperature {

	private final boolean maximumTemperature;
	private final int temperature;
	private final TimeInfo time;

	public Temperature(boolean maximumTemperature, int temperature, TimeInfo time) {
		this.maximumTemperature = maximumTemperature;
		this.temperature = temperature;
		this.time = time;
	}

	public boolean isMaximumTemperature() {
		return maximumTemperature;
	}

	/**
	 * Derived by negation, so every instance is exactly one of maximum or minimum.
	 */
	public boolean isMinimumTemperature() {
		return !maximumTemperature;
	}

	public int getTemperature() {
		return temperature;
	}

	public TimeInfo getTime() {
		return time;
	}
}
