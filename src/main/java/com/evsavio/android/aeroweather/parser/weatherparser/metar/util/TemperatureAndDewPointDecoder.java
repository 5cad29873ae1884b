/*
 * Decodes a leading temperature/dew point group such as M05/M10 into a TemperatureAndDewPoint,
 * where M marks a negative value. A dew point that is missing, slashed or unreadable is stored as
 * -9999. Returns null when the buffer does not start with such a group.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.TemperatureAndDewPoint;

public class TemperatureAndDewPointDecoder {
	
	/**
	 * The dew point may have zero to two digits or slashes, so "12/" and "12//" both match.
	 */
	private static final String TEMPERATURE_AND_DEW_POINT_PATTERN = "(M)?(\\d){2}/(M)?(\\d|/){0,2}( |\\Z)(.)*";

	public static TemperatureAndDewPoint decodeObject(StringBuffer metarAsString){
		
		TemperatureAndDewPoint temperatureAndDewPoint = null;
		
		if(metarAsString.toString().matches(TEMPERATURE_AND_DEW_POINT_PATTERN)){
			temperatureAndDewPoint = new TemperatureAndDewPoint();
			
			//First get the temperature
			int converter = 1;
			if(metarAsString.toString().startsWith("M")){
				metarAsString.delete(0, 1);
				converter = -1;
			}
			
			int temperature = Integer.parseInt(metarAsString.substring(0, 2));
			temperature *= converter;
			temperatureAndDewPoint.setTemperature(temperature);

			// With M05/M10 the leading M is already gone, so deleting "05/" leaves "M10", and the
			// temperature is -5.
			metarAsString.delete(0, 3); //TT and slash
			
			converter = 1;
			if(metarAsString.toString().startsWith(" ")){ //No DewPoint
				temperatureAndDewPoint.setDewPoint(-9999);
			} else {
				if(metarAsString.toString().startsWith("M")){
					metarAsString.delete(0, 1);
					converter = -1;
				}

				// This guards "12/" at the end of the buffer, where fewer than two characters
				// remain.
				if (metarAsString.length() >= 2) {
                    if(metarAsString.substring(0, 2).equals("//")){
                        temperatureAndDewPoint.setDewPoint(-9999);
                    } else {
                        try {
                            int dewPoint = Integer.parseInt(metarAsString.substring(0, 2));
                            dewPoint *= converter;
                            temperatureAndDewPoint.setDewPoint(dewPoint);
                        } catch (NumberFormatException e){
                            temperatureAndDewPoint.setDewPoint(-9999);
                        }
                    }
                } else {
                    temperatureAndDewPoint.setDewPoint(-9999);
                }
			}

			CommonDecoder.deleteParsedContent(metarAsString);
		}
        
		return temperatureAndDewPoint;

	}
	
}
