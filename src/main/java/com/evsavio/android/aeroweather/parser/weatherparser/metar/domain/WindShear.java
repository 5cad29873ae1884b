/*
 * Holds a wind-shear entry as a runway identifier and an all-runways flag; nothing ties the two,
 * the flag starts false and the identifier null.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

public class WindShear {

	public String getRunwayIdentifier() {
		return runwayIdentifier;
	}

	public boolean isAllRunways() {
		return allRunways;
	}

	public void setAllRunways(boolean allRunways) {
		this.allRunways = allRunways;
	}

	public void setRunwayIdentifier(String runwayIdentifier) {
		this.runwayIdentifier = runwayIdentifier;
	}

	private String runwayIdentifier;
	private boolean allRunways = false;
}
