package com.evsavio.android.aeroweather.parser.weatherparser.common.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WindDecoder {

	/**
	 * Direction (or VRB), speed, optional gusts and unit, e.g. "27015G25KT"; slashes for a wind
	 * that was not measured ("/////KT").
	 */
	private static final Pattern WIND_PATTERN =
			Pattern.compile("(\\d{3}|VRB|///)(\\d{2,3}|//)(?:G(\\d{2,3}))?(KT|MPS|KMH)(?= |$)");

	private static final Pattern VARIABLE_DIRECTION_PATTERN = Pattern.compile("(\\d{3})V(\\d{3})(?= |$)");

	/**
	 * Decodes a leading wind group and the "dddVddd" group that may follow it; returns null and
	 * leaves the buffer untouched without a wind group. Without a speed the direction stays null.
	 */
	public static Wind decodeObject(StringBuffer reportAsString) {
		Matcher m = WIND_PATTERN.matcher(reportAsString);
		if (!m.lookingAt()) {
			return null;
		}
		Wind wind = new Wind();
		if (!m.group(2).equals("//")) {
			wind.setWindSpeed(Integer.valueOf(m.group(2)));
			if (m.group(1).equals("VRB")) {
				wind.setVariableWind(true);
			} else if (!m.group(1).equals("///")) {
				wind.setWindDirection(Integer.valueOf(m.group(1)));
			}
		}
		if (m.group(3) != null) {
			wind.setWindSpeedGusts(Integer.valueOf(m.group(3)));
		}
		wind.setSpeedUnitOfMeasure(m.group(4));
		CommonDecoder.deleteParsedContent(reportAsString);

		Matcher v = VARIABLE_DIRECTION_PATTERN.matcher(reportAsString);
		if (v.lookingAt()) {
			wind.setVariableWind(true);
			wind.setVariableWindDirectionFrom(Integer.valueOf(v.group(1)));
			wind.setVariableWindDirectionTo(Integer.valueOf(v.group(2)));
			CommonDecoder.deleteParsedContent(reportAsString);
		}
		return wind;
	}
}
