package com.evsavio.android.aeroweather.parser.weatherparser.taf.domain;

/**
 * A "6IhhhT" icing group: intensity code 0-9, layer base (hhh × 100 ft) and depth (T × 1000 ft),
 * both in feet.
 */
public class IcingConditions {

	private final int icingIntensityCode;
	private final int icingLayerBase;
	private final int icingLayerDepth;

	public IcingConditions(int icingIntensityCode, int icingLayerBase, int icingLayerDepth) {
		this.icingIntensityCode = icingIntensityCode;
		this.icingLayerBase = icingLayerBase;
		this.icingLayerDepth = icingLayerDepth;
	}

	public int getIcingIntensityCode() {
		return icingIntensityCode;
	}

	public int getIcingLayerBase() {
		return icingLayerBase;
	}

	public int getIcingLayerDepth() {
		return icingLayerDepth;
	}
}
