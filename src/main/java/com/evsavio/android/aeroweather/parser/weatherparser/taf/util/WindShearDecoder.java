package com.evsavio.android.aeroweather.parser.weatherparser.taf.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.WindShear;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WindShearDecoder {

	/** "WS020/24045KT": top of the shear layer in hundreds of feet, then the wind there. */
	private static final Pattern WIND_SHEAR_PATTERN = Pattern.compile("WS(\\d{3})/(\\d{3}|VRB)\\d{2,3}(KT|MPS)(?= |$)");

	/**
	 * Decodes a leading forecast wind shear group; returns null and leaves the buffer untouched
	 * without one.
	 */
	public static WindShear decodeObject(StringBuffer tafAsString) {
		Matcher m = WIND_SHEAR_PATTERN.matcher(tafAsString);
		if (!m.lookingAt()) {
			return null;
		}
		WindShear windShear = new WindShear(Integer.parseInt(m.group(1)) * 100);
		CommonDecoder.deleteParsedContent(tafAsString);
		return windShear;
	}
}
