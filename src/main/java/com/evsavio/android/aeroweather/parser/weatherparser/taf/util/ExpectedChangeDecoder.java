package com.evsavio.android.aeroweather.parser.weatherparser.taf.util;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.CloudsDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.ValidityPeriodDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.VisibilityDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.WeatherDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.WindDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Pressure;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.TafDecoderResult;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange.ChangeType;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.IcingConditions;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Temperature;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Turbulence;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.WindShear;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes the change groups of a TAF (BECMG, TEMPO, INTER, FMddhhmm, PROBnn [TEMPO|INTER]) and
 * the trend groups of a METAR, whose times are "FMhhmm", "TLhhmm" or "AThhmm".
 */
public class ExpectedChangeDecoder {

	private static final Pattern CHANGE_PATTERN = Pattern.compile(
			"(?:PROB(\\d{2})(?: (TEMPO|INTER))?|(BECMG|TEMPO|INTER)|FM(\\d{2})?(\\d{2})(\\d{2}))(?= |$)");

	private static final Pattern TIME_INDICATOR_PATTERN = Pattern.compile("(FM|TL|AT)(\\d{2})(\\d{2})(?= |$)");

	private static final String VALIDITY_PERIOD_PATTERN = "\\d{4}/\\d{4}( .*)?";

	/** What ends a sequence: the next change group or the remarks. */
	private static final Pattern END_PATTERN =
			Pattern.compile("(?:RMK|BECMG|TEMPO|INTER|PROB\\d{2}|FM\\d{4}(?:\\d{2})?)(?= |$)");

	/**
	 * Decodes the change groups at the front of the buffer, each up to the next group or "RMK";
	 * returns an empty list and leaves the buffer untouched when it does not start with one.
	 * Groups inside a change that no decoder takes go to the result's unparsed tokens.
	 */
	public static List<ExpectedChange> decodeObject(StringBuffer reportAsString, TafDecoderResult result) {
		List<ExpectedChange> changes = new ArrayList<>();
		Matcher m;
		while ((m = CHANGE_PATTERN.matcher(reportAsString)).lookingAt()) {
			String before = reportAsString.toString();
			ExpectedChange change = new ExpectedChange();
			if (m.group(1) != null) {
				change.setProbabilityOfChange(Integer.valueOf(m.group(1)));
				change.setChangeType(m.group(2) == null ? ChangeType.PROBABILITY : changeType(m.group(2)));
			} else if (m.group(3) != null) {
				change.setChangeType(changeType(m.group(3)));
			} else {
				change.setChangeType(ChangeType.FROM);
				change.setFromTime(new TimeInfo(m.group(4) == null ? null : Integer.valueOf(m.group(4)),
						Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6))));
			}
			reportAsString.delete(0, m.end());
			CommonDecoder.deleteParsedContent(reportAsString);

			if (change.getChangeType() != ChangeType.FROM
					&& reportAsString.toString().matches(VALIDITY_PERIOD_PATTERN)) {
				change.setValidityPeriod(ValidityPeriodDecoder.decodeObject(reportAsString));
			}
			Matcher t;
			while ((t = TIME_INDICATOR_PATTERN.matcher(reportAsString)).lookingAt()) {
				if (!t.group(1).equals("TL")) {
					change.setFromTime(new TimeInfo(null, Integer.parseInt(t.group(2)), Integer.parseInt(t.group(3))));
				}
				CommonDecoder.deleteParsedContent(reportAsString);
			}
			change.setPreRaw(before.substring(0, before.length() - reportAsString.length()).trim());

			decodeSequence(reportAsString, change, result);
			changes.add(change);
		}
		return changes;
	}

	/**
	 * Decodes the forecast groups (wind, visibility, weather, clouds, wind shear, turbulence,
	 * icing, altimeter, temperatures) into the change, up to the next change group, "RMK" or the
	 * end, and sets its sequenceRaw and sequenceFlightrule. TafDecoder uses it for the base
	 * forecast.
	 */
	public static void decodeSequence(StringBuffer reportAsString, ExpectedChange change, TafDecoderResult result) {
		String before = reportAsString.toString();
		while (reportAsString.length() > 0 && !END_PATTERN.matcher(reportAsString).lookingAt()) {
			if (!decodeGroup(reportAsString, change)) {
				int blank = reportAsString.indexOf(" ");
				result.getUnparsedTokens().add(blank < 0 ? reportAsString.toString() : reportAsString.substring(0, blank));
				CommonDecoder.deleteParsedContent(reportAsString);
			}
		}
		change.setSequenceRaw(before.substring(0, before.length() - reportAsString.length()).trim());
		change.setSequenceFlightrule(flightrule(change.getVisibility(), change.getClouds()));
	}

	private static boolean decodeGroup(StringBuffer buffer, ExpectedChange change) {
		Wind wind = WindDecoder.decodeObject(buffer);
		if (wind != null) {
			change.setWind(wind);
			return true;
		}
		Visibility visibility = VisibilityDecoder.decodeObject(buffer);
		if (visibility != null) {
			return change.getVisibility().add(visibility);
		}
		Weather weather = WeatherDecoder.decodeObject(buffer);
		if (weather != null) {
			return change.getForecastWeather().add(weather);
		}
		Clouds clouds = CloudsDecoder.decodeObject(buffer);
		if (clouds != null) {
			return change.getClouds().add(clouds);
		}
		Temperature temperature = TemperatureDecoder.decodeObject(buffer);
		if (temperature != null) {
			return change.getTemperature().add(temperature);
		}
		WindShear windShear = WindShearDecoder.decodeObject(buffer);
		if (windShear != null) {
			change.setWindShear(windShear);
			return true;
		}
		Turbulence turbulence = TurbulenceDecoder.decodeObject(buffer);
		if (turbulence != null) {
			change.setTurbulence(turbulence);
			return true;
		}
		IcingConditions icing = IcingConditionsDecoder.decodeObject(buffer);
		if (icing != null) {
			change.setIcingConditions(icing);
			return true;
		}
		Pressure pressure = MinimumAltimeterSettingDecoder.decodeObject(buffer);
		if (pressure != null) {
			change.setMinimumAltimeterSettings(pressure);
			return true;
		}
		return false;
	}

	private static ChangeType changeType(String code) {
		switch (code) {
			case "BECMG":
				return ChangeType.BECOMING;
			case "INTER":
				return ChangeType.INTERMITTENT;
			default:
				return ChangeType.TEMPORARY;
		}
	}

	/**
	 * FAA category of a sequence from its first visibility and its ceiling (lowest BKN/OVC layer
	 * or vertical visibility): LIFR below 1 SM or 500 ft, IFR below 3 SM or 1000 ft, MVFR up to
	 * 5 SM or 3000 ft, else VFR; "" when the sequence gives neither visibility nor clouds.
	 */
	private static String flightrule(List<Visibility> visibility, List<Clouds> clouds) {
		double metres = Double.MAX_VALUE;
		if (!visibility.isEmpty() && visibility.get(0).getVisibility() != null) {
			Visibility v = visibility.get(0);
			metres = v.getVisibility().doubleValue();
			if ("SM".equals(v.getVisibilityUnitOfMeasure())) {
				metres *= 1609.344;
			} else if ("KM".equals(v.getVisibilityUnitOfMeasure())) {
				metres *= 1000;
			}
		}
		int ceiling = Integer.MAX_VALUE;
		for (Clouds c : clouds) {
			if (c.getVerticalVisability() != null) {
				ceiling = Math.min(ceiling, c.getVerticalVisability());
			} else if (("BKN".equals(c.getCloudAmountCode()) || "OVC".equals(c.getCloudAmountCode()))
					&& !c.isCloudHeightUnknown()) {
				ceiling = Math.min(ceiling, c.getCloudHeight());
			}
		}
		if (visibility.isEmpty() && clouds.isEmpty()) {
			return "";
		}
		if (metres < 1609 || ceiling < 500) {
			return "LIFR";
		}
		if (metres < 4828 || ceiling < 1000) {
			return "IFR";
		}
		if (metres <= 8047 || ceiling <= 3000) {
			return "MVFR";
		}
		return "VFR";
	}
}
