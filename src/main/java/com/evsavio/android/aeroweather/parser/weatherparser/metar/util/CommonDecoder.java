package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

public class CommonDecoder {

	/**
	 * Deletes the front of the buffer up to and including the first blank, or the whole buffer
	 * when it holds no blank: "Q1013 NOSIG" leaves "NOSIG", " Q1013" leaves "Q1013".
	 */
	public static void deleteParsedContent(StringBuffer buffer) {
		int blank = buffer.indexOf(" ");
		buffer.delete(0, blank < 0 ? buffer.length() : blank + 1);
	}
}
