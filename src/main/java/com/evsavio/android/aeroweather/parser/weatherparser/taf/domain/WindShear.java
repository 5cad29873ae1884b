package com.evsavio.android.aeroweather.parser.weatherparser.taf.domain;

/**
 * A forecast "WShhh/dddffKT" low-level wind shear; altitude is the top of the layer in feet.
 */
public class WindShear {

	private final int altitude;

	public WindShear(int altitude) {
		this.altitude = altitude;
	}

	public boolean isPotentialWindShear() {
		return true;
	}

	public int getAltitude() {
		return altitude;
	}
}
