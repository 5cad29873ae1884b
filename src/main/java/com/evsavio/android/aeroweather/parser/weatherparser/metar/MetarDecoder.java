/*
 * Decodes a whole METAR or SPECI string into a MetarDecoderResult. After dropping type words and
 * checking the station, it offers the buffer stage by stage to the group decoders, each reading
 * from the buffer's front. A stage counter enforces report order, so a group is tried only against
 * its own stage and later ones. Tokens that no stage takes are joined into the Metar's not-decoded
 * text, and trend start times without a day then take the report's day.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.CloudsDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.TimeInfoDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.VisibilityDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.WeatherDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.WindDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.exception.DecoderException;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Metar;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Pressure;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Remarks;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayConditions;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayVisualRange;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.TemperatureAndDewPoint;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Trends;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.WindShear;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.MilitaryCodeDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.PressureDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.RemarksDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.RunwayConditionsDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.RunwayVisualRangeDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.TemperatureAndDewPointDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.TrendsDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.WindShearDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Decodes a METAR or SPECI. After the type and station, the groups are read in their order in
 * the report (the stages below); a group may be missing, and a group that no stage from the
 * current one on takes is kept as not decoded.
 */
public class MetarDecoder {

	/**
	 * COR is also a modifier: before the station it is skipped here, and after the time it is read
	 * in stage 1.
	 */
	private static final Pattern TYPE_PATTERN = Pattern.compile("(METAR|SPECI|COR)(?= |$)");

	/**
	 * A letter and three letters or digits, e.g. "EDDF".
	 */
	private static final Pattern STATION_PATTERN = Pattern.compile("[A-Z][A-Z0-9]{3}(?= |$)");

	private static final Pattern MODIFIER_PATTERN = Pattern.compile("(COR|AUTO|NIL)(?= |$)");

	/**
	 * Time, modifiers, wind, visibility, RVR, present weather, clouds, temperature, pressure,
	 * recent weather, wind shear, runway state, colour state, trend, remarks; true where a stage
	 * may take several groups in a row.
	 */
	private static final boolean[] REPEATABLE_STAGES =
			{false, true, false, true, true, true, true, false, false, true, true, true, true, false, false};

	/**
	 * Throws DecoderException for an empty report or one without a station.
	 */
	public static MetarDecoderResult decodeMetar(String metarAsString) throws DecoderException {
		if (metarAsString == null || metarAsString.trim().isEmpty()) {
			throw new DecoderException("Empty METAR");
		}
		// Collapses every run of whitespace, newlines included, to one blank, because the
		// decoders' "(?= |$)" endings and the token cut below split on a single blank.
		StringBuffer buffer = new StringBuffer(metarAsString.trim().replaceAll("\\s+", " "));
		MetarDecoderResult result = new MetarDecoderResult();
		Metar metar = result.getMetar();

		// Skips any number of leading type words, e.g. "METAR COR".
		while (TYPE_PATTERN.matcher(buffer).lookingAt()) {
			CommonDecoder.deleteParsedContent(buffer);
		}
		if (!STATION_PATTERN.matcher(buffer).lookingAt()) {
			throw new DecoderException("No station in METAR: " + metarAsString);
		}
		CommonDecoder.deleteParsedContent(buffer);

		// The lowest stage allowed to take the next group; it only grows, so groups are read in
		// report order.
		int stage = 0;
		while (buffer.length() > 0) {
			int matched = -1;
			// Stops at the first stage that takes a group. In "27010KT 9999", stage 1 fails on the
			// wind, stage 2 takes it, and the next search starts at 3.
			for (int s = stage; s < REPEATABLE_STAGES.length && matched < 0; s++) {
				if (decodeStage(s, buffer, metar)) {
					matched = s;
				}
			}
			if (matched < 0) {
				// No stage took the token, so it is recorded, from the front up to the next blank
				// or the whole rest. The stage is left as it was, so a visibility group after the
				// clouds lands here.
				int blank = buffer.indexOf(" ");
				result.getUnparsedTokens().add(blank < 0 ? buffer.toString() : buffer.substring(0, blank));
				CommonDecoder.deleteParsedContent(buffer);
			} else {
				// A repeatable stage stays current so that several of its groups can follow, e.g.
				// cloud layers at 6. Any other stage moves on: temperature at 7 makes the next
				// search start at 8.
				stage = REPEATABLE_STAGES[matched] ? matched : matched + 1;
			}
		}

		if (!result.getUnparsedTokens().isEmpty()) {
			// Not-decoded tokens are joined with single blanks in the order they were met.
			metar.setNotDecoded(String.join(" ", result.getUnparsedTokens()));
		}
		// A trend's "FMhhmm"/"AThhmm" carries no day: it is the day of the report.
		if (metar.getTrends() != null && metar.getReportTime() != null) {
			for (ExpectedChange change : metar.getTrends().getExpectedChanges()) {
				// A fromTime that already has a day is left as it is.
				if (change.getFromTime() != null && change.getFromTime().getDayOfMonth() == null) {
					change.getFromTime().setDayOfMonth(metar.getReportTime().getDayOfMonth());
				}
			}
		}
		return result;
	}

	/**
	 * Tries one stage on the front of the buffer; true when it took a group.
	 */
	private static boolean decodeStage(int stage, StringBuffer buffer, Metar metar) throws DecoderException {
		// Read before the switch and used only by stages 5 and 9 to route "RE" groups.
		boolean recent = buffer.toString().startsWith("RE");
		switch (stage) {
			case 0:
				TimeInfo time = TimeInfoDecoder.decodeObject(buffer);
				if (time == null) {
					return false;
				}
				metar.setReportTime(time);
				return true;
			case 1:
				if (!MODIFIER_PATTERN.matcher(buffer).lookingAt()) {
					return false;
				}
				// ORed so that a COR or NIL after an AUTO does not clear the flag; indexOf("AUTO")
				// == 0 checks the token just matched.
				metar.setAutomatedObservation(metar.isAutomatedObservation() || buffer.indexOf("AUTO") == 0);
				CommonDecoder.deleteParsedContent(buffer);
				return true;
			case 2:
				Wind wind = WindDecoder.decodeObject(buffer);
				if (wind == null) {
					return false;
				}
				metar.setWind(wind);
				return true;
			case 3:
				Visibility visibility = VisibilityDecoder.decodeObject(buffer);
				if (visibility == null) {
					return false;
				}
				// The visibility list is null until the first visibility group is read.
				if (metar.getVisibility() == null) {
					metar.setVisibility(new ArrayList<Visibility>());
				}
				return metar.getVisibility().add(visibility);
			case 4:
				RunwayVisualRange rvr = RunwayVisualRangeDecoder.decodeObject(buffer);
				return rvr != null && metar.getRunwayVisualRanges().add(rvr);
			case 5:
			case 9:
				// Stage 5 takes only groups not starting with "RE", and stage 9 only those that
				// do. For "RERA", stage 5 fails and the search goes on until stage 9 takes it.
				if (recent != (stage == 9)) {
					return false;
				}
				Weather weather = WeatherDecoder.decodeObject(buffer);
				return weather != null
						&& (recent ? metar.getRecentWeather() : metar.getPresentWeather()).add(weather);
			case 6:
				Clouds clouds = CloudsDecoder.decodeObject(buffer);
				return clouds != null && metar.getClouds().add(clouds);
			case 7:
				TemperatureAndDewPoint temperature = TemperatureAndDewPointDecoder.decodeObject(buffer);
				if (temperature == null) {
					return false;
				}
				metar.setTemperatureAndDewPoint(temperature);
				return true;
			case 8:
				Pressure pressure = PressureDecoder.decodeObject(buffer);
				if (pressure == null) {
					return false;
				}
				metar.setPressure(pressure);
				return true;
			case 10:
				WindShear windShear = WindShearDecoder.decodeObject(buffer);
				return windShear != null && metar.getWindShear().add(windShear);
			case 11:
				List<RunwayConditions> runwayConditions = RunwayConditionsDecoder.decodeObject(buffer);
				// Counts as a match only when addAll reports a change, so an empty result lets
				// later stages try the token.
				return metar.getRunwayConditions().addAll(runwayConditions);
			case 12:
				int length = buffer.length();
				MilitaryCodeDecoder.decodeObject(buffer);
				// The decoder's result is not used; a shorter buffer shows that it took a group.
				return buffer.length() < length;
			case 13:
				Trends trends = TrendsDecoder.decodeObject(buffer);
				if (trends == null) {
					return false;
				}
				metar.setTrends(trends);
				return true;
			// Stage 14, remarks, the last index of REPEATABLE_STAGES.
			default:
				Remarks remarks = RemarksDecoder.decodeObject(buffer);
				if (remarks == null) {
					return false;
				}
				metar.setRemarks(remarks);
				return true;
		}
	}
}
