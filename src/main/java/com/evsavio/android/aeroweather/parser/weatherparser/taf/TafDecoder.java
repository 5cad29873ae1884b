/*
 * Turns one TAF string into a TafDecoderResult by consuming a single StringBuffer from the front:
 * type words, station, issuance time and validity, base forecast, change groups, then remarks.
 * Each step works on what the one before left behind, so their order matters. The raw pieces for
 * display are cut out by comparing the buffer length before and after a step.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.taf;

import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.ValidityPeriod;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.TimeInfoDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.common.util.ValidityPeriodDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.exception.DecoderException;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Remarks;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.RemarksDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Taf;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.util.ExpectedChangeDecoder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes a TAF: "TAF [AMD|COR] CCCC DDHHMMZ DDHH/DDHH", the base forecast, the change groups
 * and trailing remarks.
 */
public class TafDecoder {

	private static final Pattern TYPE_PATTERN = Pattern.compile("(TAF|AMD|COR)(?= |$)");

	private static final Pattern STATION_PATTERN = Pattern.compile("[A-Z][A-Z0-9]{3}(?= |$)");

	/**
	 * Throws DecoderException for an empty report or one without a station. Remarks at the end
	 * are kept as restRaw and given to the last change group.
	 */
	public static TafDecoderResult decodeTaf(String tafAsString) throws DecoderException {
		if (tafAsString == null || tafAsString.trim().isEmpty()) {
			throw new DecoderException("Empty TAF");
		}
		// Collapsing every run of whitespace to one blank lets the (?= |$) lookaheads and
		// deleteParsedContent, which splits at a single blank, treat line breaks as group
		// separators.
		StringBuffer buffer = new StringBuffer(tafAsString.trim().replaceAll("\\s+", " "));
		TafDecoderResult result = new TafDecoderResult();

		String reportType = "";
		Matcher m;
		// Takes any run of type words: "TAF AMD EGLL ..." gives "TAF AMD", and a report that
		// starts at the station gives "".
		while ((m = TYPE_PATTERN.matcher(buffer)).lookingAt()) {
			reportType = (reportType + " " + m.group(1)).trim();
			CommonDecoder.deleteParsedContent(buffer);
		}
		m = STATION_PATTERN.matcher(buffer);
		if (!m.lookingAt()) {
			throw new DecoderException("No station in TAF: " + tafAsString);
		}
		String station = m.group();
		CommonDecoder.deleteParsedContent(buffer);

		String before = buffer.toString();
		TimeInfo issuanceTime = TimeInfoDecoder.decodeObject(buffer);
		ValidityPeriod validityPeriod = ValidityPeriodDecoder.decodeObject(buffer);
		// The text the two time decoders consumed, for example "101100Z 1012/1118" when they took
		// both groups.
		String preRaw = before.substring(0, before.length() - buffer.length()).trim();

		ExpectedChange forecast = new ExpectedChange();
		// The base forecast is decoded before the Taf exists because Taf takes it in its
		// constructor and keeps it final.
		ExpectedChangeDecoder.decodeSequence(buffer, forecast, result);
		Taf taf = new Taf(forecast);
		taf.setReportTypeRaw(reportType);
		taf.setUpdateOverPreviousReport(reportType.contains("AMD"));
		taf.setCorrectedReport(reportType.contains("COR"));
		taf.setAirportCodeRaw(station);
		taf.setIssuanceTime(issuanceTime);
		taf.setValidityPeriod(validityPeriod);
		taf.setPreRaw(preRaw);
		result.setTaf(taf);

		List<ExpectedChange> changes = ExpectedChangeDecoder.decodeObject(buffer, result);
		taf.setExpectedChanges(changes);
		// Saved before RemarksDecoder runs so that restRaw keeps the remarks as written.
		taf.setRestRaw(buffer.toString());
		Remarks remarks = RemarksDecoder.decodeObject(buffer);
		// With no change groups, the decoded remarks are kept only in restRaw.
		if (remarks != null && !changes.isEmpty()) {
			changes.get(changes.size() - 1).setRemarks(remarks);
		}
		// Whatever RemarksDecoder leaves behind is recorded as one unparsed token.
		if (buffer.length() > 0) {
			result.getUnparsedTokens().add(buffer.toString());
		}
		return result;
	}
}
