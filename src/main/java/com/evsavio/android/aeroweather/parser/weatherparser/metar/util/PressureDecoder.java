/*
 * Reads a leading pressure group from the METAR buffer into a Pressure: Q values are kept as
 * given, while A values in hundredths of an inch are converted to hectopascals. Returns null when
 * the buffer does not start with one.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Pressure;

public class PressureDecoder {
	
	private static final String PRESSURE_PATTERN = "(Q|A)(\\d){4}(.)*";

	public static Pressure decodeObject(StringBuffer metarAsString){
		
		Pressure pressure = null;
		
		if(metarAsString.toString().matches(PRESSURE_PATTERN)){
			pressure = new Pressure();
			
			if(metarAsString.toString().startsWith("Q")){
				pressure.setPressure(Integer.parseInt(metarAsString.substring(1, 5)));
				pressure.setPressureUnitOfMeasure("Q");
				
			}
			else{
				// A2992 gives 29.92 inches, and 29.92 / 0.029536 rounds to 1013.
				double pressureValAsDouble = Double.parseDouble(metarAsString.substring(1, 5))/100;
				int pressureValue = (int)(Math.round(pressureValAsDouble/.029536));
				pressure.setPressure(pressureValue);
				pressure.setPressureUnitOfMeasure("A");
			}
			
			CommonDecoder.deleteParsedContent(metarAsString);
		}
		
		// A second leading pressure group, such as a Q group followed by an A group, goes to
		// deleteParsedContent without changing the result.
		if(metarAsString.toString().matches(PRESSURE_PATTERN)){
			CommonDecoder.deleteParsedContent(metarAsString);
		}

		return pressure;
		
	}
	
}
