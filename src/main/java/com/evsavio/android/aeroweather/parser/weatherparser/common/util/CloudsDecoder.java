/*
 * Turns the cloud group at the front of a report buffer into a Clouds object, trying the layer,
 * vertical-visibility and no-cloud forms in that order; the buffer is changed only when one of
 * them matches.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.common.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudsDecoder {

	/** Amount, height in hundreds of feet and cloud type; "///" for what was not observed. */
	private static final Pattern LAYER_PATTERN =
			Pattern.compile("(FEW|SCT|BKN|OVC|///)(\\d{3}|///)(CB|TCU|ACC|///)?(?= |$)");

	private static final Pattern VERTICAL_VISIBILITY_PATTERN = Pattern.compile("VV(\\d{3}|///)(?= |$)");

	private static final Pattern NO_CLOUDS_PATTERN = Pattern.compile("(NSC|NCD|SKC|CLR)(?= |$)");

	/**
	 * Decodes one leading cloud group; returns null and leaves the buffer untouched without one.
	 */
	public static Clouds decodeObject(StringBuffer reportAsString) {
		Clouds clouds = new Clouds();
		Matcher m;
		// The "(?= |$)" ending makes the pattern match the whole token, so "FEW020CBX" is not read
		// as a layer.
		if ((m = LAYER_PATTERN.matcher(reportAsString)).lookingAt()) {
			boolean amountKnown = !m.group(1).equals("///");
			if (amountKnown) {
				clouds.setCloudAmountCode(m.group(1));
			}
			if (m.group(2).equals("///")) {
				// "BKN///" sets cloudHeightUnknown with amount BKN; "//////" has no amount and
				// sets heightNotAvailable instead.
				clouds.setCloudHeightUnknown(amountKnown);
				clouds.setHeightNotAvailable(!amountKnown);
			} else {
				// Heights are in hundreds of feet: "030" gives 3000.
				clouds.setCloudHeight(Integer.parseInt(m.group(2)) * 100);
			}
			// A "///" or missing type sets none of the three flags.
			clouds.setCb("CB".equals(m.group(3)));
			clouds.setTcu("TCU".equals(m.group(3)));
			clouds.setAcc("ACC".equals(m.group(3)));
		} else if ((m = VERTICAL_VISIBILITY_PATTERN.matcher(reportAsString)).lookingAt()) {
			if (m.group(1).equals("///")) {
				clouds.setHeightNotAvailable(true);
			} else {
				// "VV002" gives 200 feet; the amount stays null.
				clouds.setVerticalVisability(Integer.parseInt(m.group(1)) * 100);
			}
		} else if ((m = NO_CLOUDS_PATTERN.matcher(reportAsString)).lookingAt()) {
			clouds.setNsc(m.group(1).equals("NSC"));
			clouds.setNcd(m.group(1).equals("NCD"));
			clouds.setSkyClear(m.group(1).equals("SKC") || m.group(1).equals("CLR"));
		} else {
			return null;
		}
		CommonDecoder.deleteParsedContent(reportAsString);
		return clouds;
	}
}
