/*
 * Reads a turbulence group only at the very start of the TAF buffer and builds Turbulence from its
 * three digit fields. Only on a match does it pass the buffer to
 * CommonDecoder.deleteParsedContent.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.taf.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Turbulence;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TurbulenceDecoder {

	private static final Pattern TURBULENCE_PATTERN = Pattern.compile("5(\\d)(\\d{3})(\\d)(?= |$)");

	/**
	 * Decodes a leading "5BhhhT" group; returns null and leaves the buffer untouched without one.
	 */
	public static Turbulence decodeObject(StringBuffer tafAsString) {
		Matcher m = TURBULENCE_PATTERN.matcher(tafAsString);
		// lookingAt anchors the match at the buffer start, so a group further on is ignored.
		if (!m.lookingAt()) {
			return null;
		}
		// Example: "520104" gives 2, 10 * 100 = 1000 and 4 * 1000 = 4000.
		Turbulence turbulence = new Turbulence(Integer.parseInt(m.group(1)),
				Integer.parseInt(m.group(2)) * 100, Integer.parseInt(m.group(3)) * 1000);
		CommonDecoder.deleteParsedContent(tafAsString);
		return turbulence;
	}
}
