/*
 * Maps short forecast-table keys such as "FF" or "TTT" to named quantities. A key can be resolved
 * with fromString, which ignores case and scans every constant, or with get, which does an
 * exact-match map lookup; both return null for an unknown key.
 */
package com.evsavio.android.aeroweather.model.meteogram;

import java.util.HashMap;
import java.util.Map;

public enum DwdTag {
    HOUR("Steps"),
    WINDSPEED("FF"),
    WINDGUSTS("FX1"),
    WINDGUSTS_3H("FX3"),
    WINDDIR("DD"),
    TEMPERATURE("TTT"),
    DEWPOINT("Td"),
    CLOUDS("Neff"),
    PRESENT_WEATHER("ww"),
    VISIBILITY("VV"),
    CLOUD5("N05"),
    CLOUDL("Nl"),
    CLOUDM("Nm"),
    CLOUDH("Nh");

    private final String value;
    private final String abbreviation;

    DwdTag(String value) {
        this.value = value;
        this.abbreviation = value;
    }

    public static DwdTag fromString(String text) {
        for (DwdTag b : DwdTag.values()) {
            if (b.value.equalsIgnoreCase(text)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Must stay above the static block, because static initializers run in textual order and the
     * block would otherwise write into a null map.
     */
    private static final Map<String, DwdTag> lookup = new HashMap<String, DwdTag>();

    static {
        for (DwdTag d : DwdTag.values()) {
            lookup.put(d.getAbbreviation(), d);
        }
    }

    public static DwdTag get(String abbreviation) {
        return lookup.get(abbreviation);
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getValue(){
        return value;
    }
}
