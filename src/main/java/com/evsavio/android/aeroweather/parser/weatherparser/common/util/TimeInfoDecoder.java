/*
 * Reads the "DDHHMMZ" report time from the front of the buffer into a TimeInfo, changing the
 * buffer only on a match.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.common.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeInfoDecoder {

	private static final Pattern TIME_PATTERN = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})Z(?= |$)");

	/**
	 * Decodes a leading "DDHHMMZ" group; returns null and leaves the buffer untouched without one.
	 */
	public static TimeInfo decodeObject(StringBuffer reportAsString) {
		Matcher m = TIME_PATTERN.matcher(reportAsString);
		if (!m.lookingAt()) {
			return null;
		}
		// "121350Z" gives day 12, 13:50; the day is boxed because TimeInfo allows a null day.
		TimeInfo timeInfo = new TimeInfo(Integer.valueOf(m.group(1)), Integer.parseInt(m.group(2)),
				Integer.parseInt(m.group(3)));
		CommonDecoder.deleteParsedContent(reportAsString);
		return timeInfo;
	}
}
