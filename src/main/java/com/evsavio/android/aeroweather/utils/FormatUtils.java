package com.evsavio.android.aeroweather.utils;

import java.text.DecimalFormat;

/**
 * Number formats for display. DecimalFormat follows the default locale's decimal separator.
 */
public class FormatUtils {

    /**
     * Rounds half up: 2.5 gives 3.
     */
    public static long format0digits(double value) {
        return Math.round(value);
    }

    /**
     * Up to two decimals, trailing zeros dropped: 29.90 gives "29.9".
     */
    public static String format2digits(double value) {
        return new DecimalFormat("#.##").format(value);
    }

    /**
     * Up to three decimals, trailing zeros dropped: 47.45 gives "47.45".
     */
    public static String format3digits(double value) {
        return new DecimalFormat("#.###").format(value);
    }
}
