/*
 * Reads an icing group only at the very start of the TAF buffer and builds IcingConditions from
 * its three digit fields. Only on a match does it pass the buffer to
 * CommonDecoder.deleteParsedContent.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.taf.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.IcingConditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IcingConditionsDecoder {

	/**
	 * The lookahead needs a space or the end after the group, so a longer run of digits does not
	 * match.
	 */
	private static final Pattern ICING_PATTERN = Pattern.compile("6(\\d)(\\d{3})(\\d)(?= |$)");

	/**
	 * Decodes a leading "6IhhhT" group; returns null and leaves the buffer untouched without one.
	 */
	public static IcingConditions decodeObject(StringBuffer tafAsString) {
		Matcher m = ICING_PATTERN.matcher(tafAsString);
		if (!m.lookingAt()) {
			return null;
		}
		// Example: "640305" gives 4, 30 * 100 = 3000 and 5 * 1000 = 5000.
		IcingConditions icing = new IcingConditions(Integer.parseInt(m.group(1)),
				Integer.parseInt(m.group(2)) * 100, Integer.parseInt(m.group(3)) * 1000);
		CommonDecoder.deleteParsedContent(tafAsString);
		return icing;
	}
}
