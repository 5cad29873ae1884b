package com.evsavio.android.aeroweather.processing.utils;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;

import java.util.List;

/**
 * Flight category of a decoded report. The thresholds are Meteogram.getFlightCategory's, fed with
 * the prevailing visibility in metres and the ceiling in feet taken from the report's groups.
 */
public class Flightrules {

    // Meteogram.getFlightCategory's mark for "not reported"
    private static final double UNKNOWN = 90000;

    /**
     * Format as the "flightrule_format" setting: "1" gives LIFR, IFR, MVFR or VFR, "2" gives IMC
     * or VMC, anything else "". Never null. The prevailing visibility is the first group without
     * a direction (CAVOK counts as 10 km); the ceiling is the lowest broken or overcast layer, or
     * the vertical visibility.
     */
    public static String getFlightCategory(String format, List<Visibility> visibility, List<Clouds> clouds) {
        double visibilityMeters = UNKNOWN;
        for (Visibility v : visibility) {
            if (v.isCavok()) {
                visibilityMeters = 10000;
                break;
            }
            if (v.getVisibility() != null && v.getDirection() == null) {
                visibilityMeters = WeatherUnits.convertToMeter(v.getVisibilityUnitOfMeasure(), v.getVisibility().doubleValue());
                break;
            }
        }

        double ceilingFeet = UNKNOWN;
        if (clouds != null) {
            for (Clouds c : clouds) {
                if (("BKN".equals(c.getCloudAmountCode()) || "OVC".equals(c.getCloudAmountCode()))
                        && !c.isCloudHeightUnknown()) {
                    ceilingFeet = Math.min(ceilingFeet, c.getCloudHeight());
                }
                if (c.getVerticalVisability() != null) {
                    ceilingFeet = Math.min(ceilingFeet, c.getVerticalVisability());
                }
            }
        }

        return Meteogram.getFlightCategory(format, visibilityMeters, ceilingFeet, null);
    }

    /**
     * Colour resource of a flight category; no or an unknown category gives the theme's text
     * colour ("dark" or else light).
     */
    public static int getColor(String flightrule, String theme) {
        switch (flightrule == null ? "" : flightrule) {
            case "VFR":
                return R.color.flightrule_vfr;
            case "VMC":
                return R.color.flightrule_vmc;
            case "MVFR":
                return R.color.flightrule_mvfr;
            case "IFR":
                return R.color.flightrule_ifr;
            case "IMC":
                return R.color.flightrule_imc;
            case "LIFR":
                return R.color.flightrule_lifr;
            case "SVFR":
                return R.color.flightrule_svfr;
            default:
                return "dark".equals(theme) ? R.color.flightrule_none_dark : R.color.flightrule_none;
        }
    }
}
