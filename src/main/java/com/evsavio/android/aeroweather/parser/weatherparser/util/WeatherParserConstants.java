/*
 * Shared code strings that weather parsers match against report tokens: unit suffixes and value
 * prefixes. "M" serves as negative sign, meter unit and less-than marker, so its position decides
 * which applies.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.util;

public final class WeatherParserConstants {
    public static final String NEGATIVE_VALUE_CODE = "M";
    public static final String UNIT_OF_MEASURE_NAUTICAL_MILES = "NM";
    public static final String UNIT_OF_MEASURE_STATUTE_MILES = "SM";
    public static final String UNIT_OF_MEASURE_METER = "M";
    public static final String UNIT_OF_MEASURE_KNOTS = "KT";
    public static final String UNIT_OF_MEASURE_FEET = "FT";
    public static final String LESS_THAN_CODE = "M";
    public static final String MORE_THAN_CODE = "P";
}
