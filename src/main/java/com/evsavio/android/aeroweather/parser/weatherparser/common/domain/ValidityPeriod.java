/*
 * Holds the start and end of a validity period as day of month and hour, with plain getters and
 * setters and no check between the four values.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.common.domain;

/**
 * A "DDHH/DDHH" period; the fields stay null until set.
 */
public class ValidityPeriod {

	/**
	 * Boxed so that a bound never set reads as null rather than as day or hour 0.
	 */
	private Integer fromDayOfMonth;
	private Integer fromHour;
	private Integer toDayOfMonth;
	private Integer toHour;

	public Integer getFromDayOfMonth() {
		return fromDayOfMonth;
	}

	public void setFromDayOfMonth(Integer fromDayOfMonth) {
		this.fromDayOfMonth = fromDayOfMonth;
	}

	public Integer getFromHour() {
		return fromHour;
	}

	public void setFromHour(Integer fromHour) {
		this.fromHour = fromHour;
	}

	public Integer getToDayOfMonth() {
		return toDayOfMonth;
	}

	public void setToDayOfMonth(Integer toDayOfMonth) {
		this.toDayOfMonth = toDayOfMonth;
	}

	public Integer getToHour() {
		return toHour;
	}

	public void setToHour(Integer toHour) {
		this.toHour = toHour;
	}
}
