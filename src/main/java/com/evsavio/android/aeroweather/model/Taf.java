/*
 * Holds one forecast: its raw text, code, issue text, the forecast as rich text and a few display
 * strings. Getters and setters only read or assign.
 */
package com.evsavio.android.aeroweather.model;

import android.text.Spanned;

public class Taf {
	public String raw_text;
	public String code;
	public String issued;
	public Spanned forecast;

	public String debug;
	public String dateString;
	/**
	 * Starts as a fixed non-empty text, returned until setTimePeriod replaces it. The other String
	 * and Spanned fields start null.
	 */
	private String timePeriod = "XY h";
	public Spanned raw;
	/**
	 * Both flags start true; valid has no accessor and is used only as a public field.
	 */
	public boolean available = true;
	public boolean valid = true;
	
	public String getCode() {
		return code;
	}

	public String getDateString() {
		return dateString;
	}

	public String getDebug() {
		return debug;
	}

	public Spanned getForecast() {
		return forecast;
	}

	public String getIssued() {
		return issued;
	}

	public Spanned getRaw() {
		return raw;
	}

	public String getRaw_text() {
		return raw_text;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	public void setForecast(Spanned forecast) {
		this.forecast = forecast;
	}

	public void setIssued(String issued) {
		this.issued = issued;
	}

	public void setRaw(Spanned raw) {
		this.raw = raw;
	}

	public void setRaw_text(String raw_text) {
		this.raw_text = raw_text;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

}
