package com.evsavio.android.aeroweather.parser.weatherparser.taf.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Pressure;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.util.CommonDecoder;

/**
 * This class decodes altimeter from a TAF String.
 *
 */

public class MinimumAltimeterSettingDecoder {

    /**
     * matches() tests the whole buffer, so the group must open it and the trailing (.)* takes the
     * rest.
     */
    private static final String PRESSURE_PATTERN = "QNH(\\d){4}INS( |\\Z)(.)*";

    /**
     * Decodes the pressure setting from the TAF String.
     *
     * @param taf the TAF String
     * @return the pressure, returns null if no pressure setting is present.
     */
    public static Pressure decodeObject(final StringBuffer taf) {
        if (taf.toString().matches(PRESSURE_PATTERN)) {
            final Pressure result = new Pressure();
            // The four digits after "QNH" are hundredths of inHg; dividing by 0.02953 converts to
            // hPa, e.g. "QNH2992INS" gives 29.92 / 0.02953 ≈ 1013.2, stored as 1013.
            result.setPressure((int)Math.round((Double.parseDouble(taf.substring(3, 7)) / 100 / 0.02953)));
            result.setPressureUnitOfMeasure("A");
            CommonDecoder.deleteParsedContent(taf);
            return result;
        }
        return null;
    }

}
