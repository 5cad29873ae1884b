/*
 * Cloud-cover categories, each with a two-letter and a three-letter code; the BROKEN and OVERCAST
 * three-letter codes are the strings Flightrules treats as a ceiling.
 */
package com.evsavio.android.aeroweather.model.meteogram;

public enum MosCloud {
    CLEAR ("CL", "CLR"),
    FEW ("FW", "FEW"),
    SCATTERED ("SC", "SCT"),
    BROKEN ("BK", "BKN"),
    OVERCAST ("OV", "OVC"),
    UNKNOWN ("??", "");

    private final String code;
    private final String threeLetterCode;

    MosCloud(String code, String threeLetterCode) {
        this.code = code;
        this.threeLetterCode = threeLetterCode;
    }

    public String getCode() {
        return code;
    }

    public String getThreeLetterCode() {
        return threeLetterCode;
    }
}
