package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

/**
 * Only BLU maps to a colour; any other input yields the empty string. A colour state is removed
 * from the buffer.
 */
public class MilitaryCodeDecoder {
	
	private static final String MILITARYCODE_PATTERN = "(BLACK)?(BLU|WHT|GRN|YLO[12]?|AMB|RED)\\+?( |$)(.)*";

	public static String decodeObject(StringBuffer metarAsString){
		
		String code = "";
		
		if(metarAsString.toString().matches(MILITARYCODE_PATTERN)){
			if(metarAsString.toString().startsWith("BLU")){
				code = "blue";
				
			}
			CommonDecoder.deleteParsedContent(metarAsString);
		}
		
		return code;
		
	}
	
}
