/*
 * Holds one string, which is null until setRemarks is called; nothing here splits it further.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

/**
 * The text after "RMK ", undecoded.
 */
public class Remarks {

	private String remarks;

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
