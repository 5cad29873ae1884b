package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.WindShear;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WindShearDecoder {

	/** "WS R24L", "WS RWY24" or "WS ALL RWY". */
	private static final Pattern WIND_SHEAR_PATTERN =
			Pattern.compile("WS (?:(ALL) RWY|R(?:WY)?(\\d{2}[LCR]?))(?= |$)");

	/**
	 * Decodes one leading wind shear group; returns null and leaves the buffer untouched without
	 * one.
	 */
	public static WindShear decodeObject(StringBuffer metarAsString) {
		Matcher m = WIND_SHEAR_PATTERN.matcher(metarAsString);
		if (!m.lookingAt()) {
			return null;
		}
		WindShear windShear = new WindShear();
		windShear.setAllRunways(m.group(1) != null);
		windShear.setRunwayIdentifier(m.group(2));
		metarAsString.delete(0, m.end());
		CommonDecoder.deleteParsedContent(metarAsString);
		return windShear;
	}
}
