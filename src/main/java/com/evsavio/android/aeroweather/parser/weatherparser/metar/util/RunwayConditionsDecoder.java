/*
 * Removes runway-state groups from the front of the METAR buffer and returns them as
 * RunwayConditions in a fixed order: an aerodrome-wide cleared group, a snow closure, numeric
 * groups, then runway CLRD groups. Each matched group is decoded and the buffer is then passed to
 * CommonDecoder.deleteParsedContent. The list is empty when nothing matches.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.util;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayConditions;

import java.util.ArrayList;
import java.util.List;

public class RunwayConditionsDecoder {

	/**
	 * Numeric group: two-digit runway with optional L/R/C, then deposit, extent, two-digit depth
	 * and two-digit braking ("//" when not reported), e.g. R24L/451293.
	 */
	private static final String RC_PATTERN =
        "R[\\d]{2}(L|R|C)?/[\\d/][\\d/][\\d/]{2}[\\d/]{2}(\\s|$)(.)*";

    /**
     * Cleared group: runway, CLRD, then two braking characters, e.g. R24/CLRD62.
     */
    private static final String RC_PATTERN_CLRD =
        "R[\\d]{2}(L|R|C)?/CLRD[\\d/]{2}(\\s|$)(.)*";

	public static List<RunwayConditions> decodeObject(StringBuffer metarAsString){
		
		List<RunwayConditions> runwayConditionsList = new ArrayList<RunwayConditions>();

        // Runway 88 with CLRD// applies to the whole aerodrome and carries no braking value, so
        // only the cleared flag is set.
        if(metarAsString.toString().matches("R88/CLRD//(.)*")){
            RunwayConditions runwayConditions = new RunwayConditions();
            runwayConditions.setRunway("88");
            runwayConditions.setCleared(true);
            CommonDecoder.deleteParsedContent(metarAsString);
            runwayConditionsList.add(runwayConditions);
        }

        // A snow closure group has no runway number: it closes the aerodrome, stored as "88".
        if(metarAsString.toString().matches("R/SNOCLO(.)*")){
            RunwayConditions runwayConditions = new RunwayConditions();
            runwayConditions.setRunway("88");
            runwayConditions.setClosedDueToSnow(true);
            CommonDecoder.deleteParsedContent(metarAsString);
            runwayConditionsList.add(runwayConditions);
        }

    	// Loops while the buffer still starts with a numeric group, so consecutive groups each add
    	// an entry.
    	while(metarAsString.toString().matches(RC_PATTERN)){
			RunwayConditions runwayConditions = new RunwayConditions();
			metarAsString.delete(0, 1);     //  'R' prefix
			// The runway keeps its side letter, e.g. "24L", because it is read up to the slash.
			runwayConditions.setRunway(metarAsString.substring(0, metarAsString.indexOf("/")));
			metarAsString.delete(0, runwayConditions.getRunway().length() + 1);
                    //  +1 for '/'
            if(metarAsString.substring(0, 1).matches("[0-9/]")){
                runwayConditions.setDepositType(metarAsString.substring(0, 1));
                metarAsString.delete(0, 1);
                runwayConditions.setContaminationExtent(metarAsString.substring(0, 1));
                metarAsString.delete(0, 1);
                // For R24L/451293 the deposit is 4, the extent 5, the depth "12" and the braking
                // "93".
                runwayConditions.setDepositDepth(metarAsString.substring(0, 2));
                metarAsString.delete(0, 2);
                runwayConditions.setBrakingConditions(metarAsString.substring(0, 2));
                metarAsString.delete(0, 2);

            }
            CommonDecoder.deleteParsedContent(metarAsString);
			runwayConditionsList.add(runwayConditions);
		}

        // This runs after the numeric loop, so numeric groups that follow a CLRD group are not
        // picked up.
        while(metarAsString.toString().matches(RC_PATTERN_CLRD)){
            RunwayConditions runwayConditions = new RunwayConditions();
            metarAsString.delete(0, 1);     //  'R' prefix
            runwayConditions.setRunway(metarAsString.substring(0, metarAsString.indexOf("/")));
            metarAsString.delete(0, runwayConditions.getRunway().length() + 1);
            //  +1 for '/'
            runwayConditions.setCleared(true);
            // Removes the literal "CLRD" so the next two characters are the braking value.
            metarAsString.delete(0, 4);
            runwayConditions.setBrakingConditions(metarAsString.substring(0, 2));
            metarAsString.delete(0, 2);
            CommonDecoder.deleteParsedContent(metarAsString);
            runwayConditionsList.add(runwayConditions);
        }

		return runwayConditionsList;

	}
	
}
