package com.evsavio.android.aeroweather.processing.utils;

/**
 * Caption of one runway map: text1 names the report (METAR, or TAF with its period), text2 the
 * wind drawn on the map.
 */
public class RunwaysText {

    private String text1 = "";
    private String text2 = "";

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
