/*
 * Builds a Trends from the front of the METAR buffer: an optional NOSIG flag, then expected
 * changes decoded by ExpectedChangeDecoder. Returns null unless NOSIG was seen or at least one
 * change was found.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

import com.evsavio.android.aeroweather.parser.weatherparser.exception.DecoderException;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Trends;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.TafDecoderResult;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.util.ExpectedChangeDecoder;

public class TrendsDecoder {

    private static final String TREND_PATTERN = "(NOSIG |TEMPO |BECMG |FM[\\d]{6} |PROB[\\d]{2} )(.)*";

    private static final String NOSIG_PATTERN = "(NOSIG)(.)*";

    private static final String NSW_PATTERN = "(NSW)(.)*";

    public static Trends decodeObject(StringBuffer metarAsString) throws DecoderException {

        Trends trends = new Trends();
        // A fresh TafDecoderResult is passed to ExpectedChangeDecoder and is not used afterwards.
        TafDecoderResult result = new TafDecoderResult();
        boolean match = false;

        if(metarAsString.toString().matches(NOSIG_PATTERN)){
            trends.setNoSignificantChanges(true);
            CommonDecoder.deleteParsedContent(metarAsString);
            match = true;
        }

        // This runs even after NOSIG, so change groups that follow it are still decoded.
        trends.setExpectedChanges(ExpectedChangeDecoder.decodeObject(metarAsString, result));

        if(trends.getExpectedChanges().size() > 0){
            match = true;
        }

        if(match == false){
            trends = null;
        }

        return trends;

    }

}
