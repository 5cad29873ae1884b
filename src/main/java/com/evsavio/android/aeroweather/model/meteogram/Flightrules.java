/*
 * Derives two flight-rule categories from one visibility, ceiling and cloud-cover reading: an ICAO
 * pair (VMC/IMC) and a NOAA scale (VFR, MVFR, IFR, LIFR). The constructor adjusts the ceiling and
 * computes both categories once, and the getters return them; either may be null when the inputs
 * are too sparse. The static helpers and each enum's own methods map a category to a drawable name
 * and a colour, and the helpers accept the strings that getKey returns.
 */
package com.evsavio.android.aeroweather.model.meteogram;

import android.graphics.Color;

public class Flightrules {
    static String TAG = "Flightrules";
    private FlightruleNOAA noaa;
    private FlightruleICAO icao;

    /**
     * Only a "BKN" or "OVC" cover, or a null cover, keeps the given ceiling; any other cover sets
     * it to 10000, so "SCT" with an 800 ceiling is rated as if the ceiling were 10000.
     */
    public Flightrules(Double visibilitySM, Double ceiling, String cloudCover) {
        if (cloudCover == null || cloudCover.equals("BKN") || cloudCover.equals("OVC")) {

        } else {
            ceiling = 10000.0;
        }

        this.icao = icao(visibilitySM, ceiling, null);
        this.noaa = noaa(visibilitySM, ceiling, null);

    }

    /**
     * 900000 stands for an unknown ceiling, so with neither visibility nor ceiling the result is
     * null. The constructor always passes null as the third argument, so the sentinel only arises
     * when the ceiling itself is null.
     */
    private Flightrules.FlightruleICAO icao(Double metres, Double ceilM, Double vvM) {

        // IMC if visibility below 3.09sm
        if (metres != null && metres < 3.09) return Flightrules.FlightruleICAO.IMC;

        // Is ceiling or vertical visibility below 1500ft?
        double tcm = ceilM != null ? ceilM : vvM != null ? vvM : 900000;
        if (tcm < 1500) return Flightrules.FlightruleICAO.IMC;

        // VMC if visibility or ceiling is known
        if (metres != null || tcm < 900000) return Flightrules.FlightruleICAO.VMC;

        // No rules if none of the above
        return null;
    }

    /**
     * Checks run from worst to best and the first match returns, so the worse of ceiling and
     * visibility decides: ceiling 5000 with visibility 2 gives IFR. VFR needs both values known
     * and above the limits, so visibility 6 with an unknown ceiling falls through every branch and
     * returns null.
     */
    private Flightrules.FlightruleNOAA noaa(Double metres, Double ceilM, Double vvM) {
        double vm = metres != null ? metres : 900000;
        double tcm = ceilM != null ? ceilM : vvM != null ? vvM : 900000;

        if(tcm < 500 || vm < 1) return FlightruleNOAA.LIFR;
        else if (tcm >= 500 && tcm < 1000 || vm>=1 && vm<3) return FlightruleNOAA.IFR;
        else if (tcm >= 1000 && tcm <= 3000 || vm>=3 && vm<=5) return FlightruleNOAA.MVFR;
        else if (tcm > 3000 && tcm < 900000 && vm > 5 && vm < 900000) return FlightruleNOAA.VFR;

        // No rules if none of the above
        return null;
    }

    /**
     * Upper-cases the key first, so "mvfr" and "MVFR" give the same name; an unrecognised key
     * returns null, and a null key throws NullPointerException.
     */
    public static String imagenameForFlightrule(String flightrule){
        switch(flightrule.toUpperCase()){
            case "VMC":
                return "flightrule_vmc";
            case "VFR":
                return "flightrule_vfr";
            case "MVFR":
                return "flightrule_mvfr";
            case "IMC":
                return "flightrule_imc";
            case "IFR":
            return "flightrule_ifr";
            case "LIFR":
                return "flightrule_lifr";
    }

    return null;
    }

    /**
     * Returns a packed colour from Color.rgb, with VMC and VFR sharing one value and IMC and IFR
     * another; an unrecognised key returns 0.
     */
    public static int colorForFlightrule(String flightrule){
        switch(flightrule.toUpperCase()){
            case "VMC":
                return Color.rgb(39, 174,96);
            case "VFR":
                return Color.rgb(39, 174,96);
            case "MVFR":
                return Color.rgb(41, 128,185);
            case "IMC":
                return Color.rgb(231, 76,60);
            case "IFR":
                return Color.rgb(231, 76,60);
            case "LIFR":
                return Color.rgb(155,89,182);
        }

        return 0;
    }

    public Flightrules.FlightruleNOAA getNoaa() {
        return noaa;
    }

    public Flightrules.FlightruleICAO getIcao() {
        return icao;
    }

    public enum FlightruleICAO {
        VMC, IMC;

        public String getKey(){
            switch (this){
                case VMC:
                    return "VMC";
                case IMC:
                    return "IMC";
            }

            // Unreachable for the declared constants, but Java requires it because a switch
            // statement over an enum is not treated as exhaustive.
            return null;
        }

        public String getImageName(){
            switch (this){
                case VMC:
                    return "flightrule_vmc";
                case IMC:
                    return "flightrule_imc";
            }

            return null;
        }

        public int getColor(){
            switch (this){
                case VMC:
                    return Color.rgb(39, 174,96);
                case IMC:
                    return Color.rgb(231, 76,60);
            }

            return 0;
        }
    }

    public enum FlightruleNOAA {
        VFR, MVFR, IFR, LIFR;
        
        public String getKey(){
            switch (this){
                case VFR:
                    return "VFR";
                case MVFR:
                    return "MVFR";
                case IFR:
                    return "IFR";
                case LIFR:
                    return "LIFR";
            }

            return null;
        }

        public String getImageName(){
            switch (this){
                case VFR:
                    return "flightrule_vfr";
                case MVFR:
                    return "flightrule_mvfr";
                case IFR:
                    return "flightrule_ifr";
                case LIFR:
                    return "flightrule_lifr";
            }

            return null;
        }

        public int getColor(){
            switch (this){
                case VFR:
                    return Color.rgb(39, 174,96);
                case MVFR:
                    return Color.rgb(41, 128,185);
                case IFR:
                    return Color.rgb(231, 76,60);
                case LIFR:
                    return Color.rgb(155,89,182);
            }

            return 0;
        }
    }
}
