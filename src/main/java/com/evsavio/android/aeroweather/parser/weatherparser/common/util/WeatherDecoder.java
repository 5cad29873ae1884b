/*
 * Splits a present, recent or forecast weather group into its prefix, intensity or vicinity,
 * descriptor and two-letter codes. Each code is sorted into precipitation, obscuration or other;
 * "NSW" is handled on its own.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.common.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherDecoder {

	/** Optional "RE", intensity or VC, optional descriptor, then any run of two-letter codes. */
	private static final Pattern WEATHER_PATTERN = Pattern.compile(
			"(RE)?([-+]|VC)?(MI|PR|BC|DR|BL|SH|TS|FZ)?((?:DZ|RA|SN|SG|IC|PL|GR|GS|UP|BR|FG|FU|VA|DU|SA|HZ|PY|PO|SQ|FC|SS|DS)*)(?= |$)");

	private static final Pattern NSW_PATTERN = Pattern.compile("NSW(?= |$)");

	/**
	 * Codes in neither list, such as SQ, FC, SS or DS, go to otherCode.
	 */
	private static final List<String> PRECIPITATIONS = Arrays.asList("DZ", "RA", "SN", "SG", "IC", "PL", "GR", "GS", "UP");
	private static final List<String> OBSCURATIONS = Arrays.asList("BR", "FG", "FU", "VA", "DU", "SA", "HZ", "PY");

	/**
	 * Decodes one leading weather group ("+TSRA", "VCSH", "RERA", "NSW"); returns null and leaves
	 * the buffer untouched without one. A group needs a descriptor or at least one code.
	 */
	public static Weather decodeObject(StringBuffer reportAsString) {
		Weather weather = new Weather();
		if (NSW_PATTERN.matcher(reportAsString).lookingAt()) {
			weather.setFullCode("NSW");
			weather.setNoSignificantWeather(true);
			CommonDecoder.deleteParsedContent(reportAsString);
			return weather;
		}
		Matcher m = WEATHER_PATTERN.matcher(reportAsString);
		// Every part of the pattern is optional, so a bare "+" or "RE" token would match with
		// nothing in it; those tokens are rejected.
		if (!m.lookingAt() || (m.group(3) == null && m.group(4).isEmpty())) {
			return null;
		}
		weather.setRecent(m.group(1) != null);
		// Drops the two-letter "RE" prefix, so "RERA" keeps "RA".
		weather.setFullCode(m.group().substring(weather.isRecent() ? 2 : 0));
		if ("VC".equals(m.group(2))) {
			weather.setInTheVicinity(true);
		} else {
			weather.setIntensityCode(m.group(2));
		}
		weather.setDescriptorCode(m.group(3));
		// Group 4 is a run of two-letter codes, so it is walked in steps of 2: "RASN" gives RA,
		// then SN.
		for (int i = 0; i < m.group(4).length(); i += 2) {
			String code = m.group(4).substring(i, i + 2);
			if (PRECIPITATIONS.contains(code)) {
				weather.getPrecipitations().add(code);
				if (weather.getPrecipitationCode() == null) {
					weather.setPrecipitationCode(code);
				}
			} else if (OBSCURATIONS.contains(code)) {
				// Only the first obscuration and the first other code are kept in fields; later
				// ones remain only in fullCode.
				if (weather.getObscurationCode() == null) {
					weather.setObscurationCode(code);
				}
			} else if (weather.getOtherCode() == null) {
				weather.setOtherCode(code);
			}
		}
		CommonDecoder.deleteParsedContent(reportAsString);
		return weather;
	}
}
