/*
 * Takes everything after a leading "RMK " as free-text remarks and then empties the buffer, so any
 * later decoder sees nothing. Returns null without "RMK ".
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Remarks;

public class RemarksDecoder {
	
	private static final String REMARKS_PATTERN = "RMK .*";

	public static Remarks decodeObject(StringBuffer metarAsString){
		
		Remarks remarks = null;
		
		if(metarAsString.toString().matches(REMARKS_PATTERN)){
			remarks = new Remarks();
			metarAsString.delete(0, 4); //RMK 
			remarks.setRemarks(metarAsString.toString());
			metarAsString.delete(0, metarAsString.length());
		}
		
		return remarks;
		
	}
	
}
