package com.evsavio.android.aeroweather.parser.weatherparser.taf.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Temperature;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemperatureDecoder {

	/** "TX25/1214Z", "TNM02/1306Z": maximum or minimum, sign, °C, day and hour. */
	private static final Pattern TEMPERATURE_PATTERN = Pattern.compile("T([XN])(M)?(\\d{2})/(\\d{2})(\\d{2})Z(?= |$)");

	/**
	 * Decodes one leading forecast temperature; returns null and leaves the buffer untouched
	 * without one.
	 */
	public static Temperature decodeObject(StringBuffer tafAsString) {
		Matcher m = TEMPERATURE_PATTERN.matcher(tafAsString);
		if (!m.lookingAt()) {
			return null;
		}
		int celsius = Integer.parseInt(m.group(3)) * (m.group(2) != null ? -1 : 1);
		Temperature temperature = new Temperature(m.group(1).equals("X"), celsius,
				new TimeInfo(Integer.valueOf(m.group(4)), Integer.parseInt(m.group(5)), 0));
		CommonDecoder.deleteParsedContent(tafAsString);
		return temperature;
	}
}
