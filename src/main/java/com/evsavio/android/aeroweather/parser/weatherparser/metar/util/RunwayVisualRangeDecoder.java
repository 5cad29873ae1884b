/*
 * Reads one RVR group from the front of a shared report buffer into a RunwayVisualRange and
 * removes it, so the caller can try the next decoder on what is left.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayVisualRange;
import com.evsavio.android.aeroweather.parser.weatherparser.util.WeatherParserConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RunwayVisualRangeDecoder {

	/** "R24L/P1500N", "R24/0600V1200FT/D": runway, range, optional upper range, unit, tendency. */
	private static final Pattern RVR_PATTERN = Pattern.compile(
			"R(\\d{2}[LCR]?)/([MP])?(\\d{4})(?:V([MP])?(\\d{4}))?(FT)?(?:/?([UDN]))?(?= |$)");

	/**
	 * Decodes one leading RVR group; returns null and leaves the buffer untouched without one.
	 * The tendency is given to the upper range when there is one.
	 */
	public static RunwayVisualRange decodeObject(StringBuffer metarAsString) {
		Matcher m = RVR_PATTERN.matcher(metarAsString);
		// lookingAt anchors the match at the buffer start, and the lookahead makes the group end
		// at a blank or at the end, so "R24/0600X" is not taken.
		if (!m.lookingAt()) {
			return null;
		}
		RunwayVisualRange rvr = new RunwayVisualRange();
		rvr.setRunway(m.group(1));
		// Group 2 is null when there is no M or P, so both flags stay false.
		rvr.setLessThan(WeatherParserConstants.LESS_THAN_CODE.equals(m.group(2)));
		rvr.setMoreThan(WeatherParserConstants.MORE_THAN_CODE.equals(m.group(2)));
		rvr.setVisibileRange(Integer.valueOf(m.group(3)));
		// FT covers both ranges; without it the group is in metres.
		rvr.setUnitOfMeasure(m.group(6) != null ? WeatherParserConstants.UNIT_OF_MEASURE_FEET
				: WeatherParserConstants.UNIT_OF_MEASURE_METER);
		String tendency = m.group(7);
		if (m.group(5) != null) {
			rvr.setLessThanVariety(WeatherParserConstants.LESS_THAN_CODE.equals(m.group(4)));
			rvr.setMoreThanVariety(WeatherParserConstants.MORE_THAN_CODE.equals(m.group(4)));
			rvr.setVisibileRangeVariety(Integer.valueOf(m.group(5)));
			rvr.setDownwardTendencyVariety("D".equals(tendency));
			rvr.setUpwardTendencyVariety("U".equals(tendency));
			rvr.setNoTendencyVariety("N".equals(tendency));
		} else {
			rvr.setDownwardTendency("D".equals(tendency));
			rvr.setUpwardTendency("U".equals(tendency));
			rvr.setNoTendency("N".equals(tendency));
		}
		// The match ends right before a blank or at the end, so this removes exactly the decoded
		// group.
		CommonDecoder.deleteParsedContent(metarAsString);
		return rvr;
	}
}
