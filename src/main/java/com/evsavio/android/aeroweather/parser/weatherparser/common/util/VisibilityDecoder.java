/*
 * Reads one visibility group from the front of the buffer, trying CAVOK, four-digit metres,
 * kilometres and statute miles in turn. The value is returned in the unit written in the report,
 * with no conversion between units.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.common.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.util.WeatherParserConstants;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VisibilityDecoder {

	private static final Pattern CAVOK_PATTERN = Pattern.compile("CAVOK(?= |$)");

	/** Metres with an optional direction or NDV, e.g. "0800", "4000NE", "9999NDV". */
	private static final Pattern METRES_PATTERN =
			Pattern.compile("(\\d{4})(NDV|NE|NW|SE|SW|N|E|S|W)?(?= |$)");

	/**
	 * "10KM" gives a value of 10 with unit "KM".
	 */
	private static final Pattern KILOMETRES_PATTERN = Pattern.compile("(\\d{1,2})KM(?= |$)");

	/** Statute miles: "10SM", "P6SM", "1/2SM", "M1/4SM" or "1 1/2SM" (two tokens). */
	private static final Pattern MILES_PATTERN =
			Pattern.compile("[PM]?(?:(\\d{1,2})|(?:(\\d) )?(\\d)/(\\d{1,2}))SM(?= |$)");

	/**
	 * Decodes one leading visibility group; returns null and leaves the buffer untouched without
	 * one. "9999" gives 10000 M and "P6SM" 6 SM, both at scale 0.
	 */
	public static Visibility decodeObject(StringBuffer reportAsString) {
		Visibility visibility = new Visibility();
		Matcher m;
		if ((m = CAVOK_PATTERN.matcher(reportAsString)).lookingAt()) {
			visibility.setCavok(true);
			visibility.setVisibility(BigDecimal.valueOf(10000));
			visibility.setVisibilityUnitOfMeasure(WeatherParserConstants.UNIT_OF_MEASURE_METER);
		} else if ((m = METRES_PATTERN.matcher(reportAsString)).lookingAt()) {
			int metres = Integer.parseInt(m.group(1));
			// "0800" gives 800; "9999" becomes 10000, read as 10 km or more.
			visibility.setVisibility(BigDecimal.valueOf(metres == 9999 ? 10000 : metres));
			visibility.setVisibilityUnitOfMeasure(WeatherParserConstants.UNIT_OF_MEASURE_METER);
			if ("NDV".equals(m.group(2))) {
				visibility.setNdv(true);
			} else {
				// Direction stays null when the group has none; "4000NE" gives NE, not N, because
				// the whole token must match.
				visibility.setDirection(m.group(2));
			}
		} else if ((m = KILOMETRES_PATTERN.matcher(reportAsString)).lookingAt()) {
			visibility.setVisibility(new BigDecimal(m.group(1)));
			visibility.setVisibilityUnitOfMeasure("KM");
		} else if ((m = MILES_PATTERN.matcher(reportAsString)).lookingAt()) {
			BigDecimal miles;
			if (m.group(1) != null) {
				// Whole miles. A "P" or "M" prefix is matched but not kept, so "P6SM" gives 6.
				miles = new BigDecimal(m.group(1));
			} else {
				// "1/2SM" gives 0.5. The division is rounded to 16 digits, so "1/3SM" gives
				// 0.3333333333333333 instead of failing on the endless expansion.
				miles = new BigDecimal(m.group(3)).divide(new BigDecimal(m.group(4)), MathContext.DECIMAL64);
				if (m.group(2) != null) {
					// "1 1/2SM" adds the whole 1 to the 0.5 fraction, giving 1.5.
					miles = miles.add(new BigDecimal(m.group(2)));
				}
			}
			visibility.setVisibility(miles);
			visibility.setVisibilityUnitOfMeasure(WeatherParserConstants.UNIT_OF_MEASURE_STATUTE_MILES);
		} else {
			return null;
		}
		// Removes the full match, which for "1 1/2SM" spans two tokens.
		reportAsString.delete(0, m.end());
		CommonDecoder.deleteParsedContent(reportAsString);
		return visibility;
	}
}
