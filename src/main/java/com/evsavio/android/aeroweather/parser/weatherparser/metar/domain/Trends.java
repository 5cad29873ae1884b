/*
 * Holds a METAR trend as a NOSIG flag plus change groups that reuse the TAF ExpectedChange type.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;

import java.util.List;

/**
 * The trend part of a METAR: NOSIG and/or the BECMG/TEMPO groups.
 */
public class Trends {

	private boolean noSignificantChanges;
	/**
	 * Has no default, so it stays null until setExpectedChanges is called; the flag and the list
	 * can both be set.
	 */
	private List<ExpectedChange> expectedChanges;

	public boolean isNoSignificantChanges() {
		return noSignificantChanges;
	}

	public void setNoSignificantChanges(boolean noSignificantChanges) {
		this.noSignificantChanges = noSignificantChanges;
	}

	public List<ExpectedChange> getExpectedChanges() {
		return expectedChanges;
	}

	public void setExpectedChanges(List<ExpectedChange> expectedChanges) {
		this.expectedChanges = expectedChanges;
	}
}
