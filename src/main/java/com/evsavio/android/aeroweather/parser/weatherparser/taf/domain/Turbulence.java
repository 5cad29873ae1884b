package com.evsavio.android.aeroweather.parser.weatherparser.taf.domain;

/**
 * A "5BhhhT" turbulence group: intensity code 0-9, layer base (hhh × 100 ft) and depth
 * (T × 1000 ft), both in feet.
 */
public class Turbulence {

	private final int turbulenceIntensityCode;
	private final int turbulenceLayerBase;
	private final int turbulenceLayerDepth;

	public Turbulence(int turbulenceIntensityCode, int turbulenceLayerBase, int turbulenceLayerDepth) {
		this.turbulenceIntensityCode = turbulenceIntensityCode;
		this.turbulenceLayerBase = turbulenceLayerBase;
		this.turbulenceLayerDepth = turbulenceLayerDepth;
	}

	public int getTurbulenceIntensityCode() {
		return turbulenceIntensityCode;
	}

	public int getTurbulenceLayerBase() {
		return turbulenceLayerBase;
	}

	public int getTurbulenceLayerDepth() {
		return turbulenceLayerDepth;
	}
}
