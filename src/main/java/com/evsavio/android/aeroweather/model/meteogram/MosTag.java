/*
 * Names short table keys such as "TMP" or "WSP" as constants; fromValue turns a key string into
 * its constant.
 */
package com.evsavio.android.aeroweather.model.meteogram;

public enum MosTag{
    DATE("DT"),
    HOUR("HR"),
    UTC_HOUR("UTC"),
    TEMPERATURE("TMP"),
    DEWPOINT("DPT"),
    SKY("SKY"),
    CLOUDS("CLD"),
    WINDDIR("WDR"),
    WINDSPEED("WSP"),
    WINDGUSTS("WGS"),
    WINDGUSTS_2("GST"),
    VISIBILITY("VIS"),
    COND_VISIBILITY("CVS"),
    CEILING("CIG"),
    COND_CEILING("CCG"),
    CLOUD_BASE("LCB"),
    OBSTRUCTION("OBV"),
    PRECIPITATION_TYPE("TYP"),
    PROB_FREEZING("POZ"),
    PROB_FREEZING_2("PZR"),
    PROB_SNOW("POS"),
    PROB_SNOW_2("PSN"),
    PROB_ICE_PELLETS("PPL"),
    COND_PRECIPITATION("PRA"),
    SNOW_AMOUNT_6H("S06"),
    SNOW_AMOUNT_1H("S01"),
    SNOW_LEVEL("SLV"),
    PROB_PREC_6H("P06"),
    PROB_PREC_1H("PPO"),
    PROB_PREC_1H_2("P01"),
    IS_PRECIPITATION("PCO"),
    LIGHTNING_CAT("LC1"),
    PROB_STORM("T01"),
    PROB_STORM_3H("T03"),
    PROB_STORM_6H("T06"),
    PROB_MVFR_CEILING("MVC"),
    PROB_IFR_CEILING("IFC"),
    PROB_LIFR_CEILING("LIC"),
    PROB_MVFR_VIS("MVV"),
    PROB_IFR_VIS("IFV"),
    PROB_LIFR_VIS("LIV"),
    /**
     * Fallback for any key not listed; its own value "???" is only matched if that literal text is
     * passed in.
     */
    UNKNOWN("???");

    private final String value;

    MosTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Linear, case-sensitive scan over all constants that returns UNKNOWN rather than null on a
     * miss, so callers can switch on the result without a null check; a null argument also yields
     * UNKNOWN because equals(null) is false.
     */
    public static MosTag fromValue(String v) {
        for (MosTag c: MosTag.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return UNKNOWN;
    }
}
