package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

/**
 * Only BLU maps to a colour; any other input yields the empty string, and the buffer is never
 * modified.
 */
public class MilitaryCodeDecoder {
	
	private static final String MILITARYCODE_PATTERN = "(BLU |WHT |GRN |YLO |AMB |RED )(.)*";

	public static String decodeObject(StringBuffer metarAsString){
		
		String code = "";
		
		if(metarAsString.toString().matches(MILITARYCODE_PATTERN)){
			if(metarAsString.toString().startsWith("BLU")){
				code = "blue";
				
			}
		}
		
		return code;
		
	}
	
}
