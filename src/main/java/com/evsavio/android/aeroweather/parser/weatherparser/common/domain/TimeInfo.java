package com.evsavio.android.aeroweather.parser.weatherparser.common.domain;

/**
 * A report time: day of month (null when the group gives none, e.g. a trend's "FM1230"), hour
 * and minute in UTC.
 */
public class TimeInfo {

	private Integer dayOfMonth;
	private int hour;
	private int minute;

	public TimeInfo(Integer dayOfMonth, int hour, int minute) {
		this.dayOfMonth = dayOfMonth;
		this.hour = hour;
		this.minute = minute;
	}

	public Integer getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(Integer dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}
}
