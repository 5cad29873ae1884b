/*
 * Decodes a TAF validity period DDHH/DDHH at the start of a buffer into a ValidityPeriod, then has
 * CommonDecoder consume it.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.common.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.ValidityPeriod;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;

public class ValidityPeriodDecoder {

	private static final String VALIDITY_PERIOD_PATTERN = "(\\d){4}(/)(\\d){4}.*";

	public static ValidityPeriod decodeObject(StringBuffer tafAsString) {
		ValidityPeriod validityPeriod = new ValidityPeriod();

		// check format
		if (tafAsString.toString().matches(VALIDITY_PERIOD_PATTERN)) {
			// E.g. "1206/1312 ..." gives day 12 hour 06 to day 13 hour 12; index 4 is the slash.
			validityPeriod.setFromDayOfMonth(Integer.parseInt(tafAsString
					.substring(0, 2)));
			validityPeriod.setFromHour(Integer.parseInt(tafAsString.substring(
					2, 4)));

			validityPeriod.setToDayOfMonth(Integer.parseInt(tafAsString
					.substring(5, 7)));
			validityPeriod.setToHour(Integer.parseInt(tafAsString.substring(7,
					9)));

			// delete from StringBuffer
			CommonDecoder.deleteParsedContent(tafAsString);
		}

		// Without a match no setter runs and the buffer is untouched.
		return validityPeriod;
	}
}
