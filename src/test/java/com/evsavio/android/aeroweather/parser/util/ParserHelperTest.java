/*
 * Checks that removeNewlinesInBlocksUS joins the wrapped lines of a dot-headed section with
 * spaces, leaving the lines outside it and the && line intact.
 */
package com.evsavio.android.aeroweather.parser.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParserHelperTest {

    @Test
    public void aUsSectionsLinesAreJoinedWithBlanks() {
        assertEquals("HEADER\n.AVIATION...\nVFR with gusty southwest winds, near 2500 ft with showers.\n&&\nTAIL",
                ParserHelper.removeNewlinesInBlocksUS("HEADER\n.AVIATION...\nVFR with gusty\nsouthwest winds, near 2500 ft\nwith showers.\n&&\nTAIL"));
    }
}
