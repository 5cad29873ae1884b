package com.evsavio.android.aeroweather.network.util;

public class WebserviceConstants {

    /**
     * The host of the app's web services: the base URL of every request unless the setting
     * WebserviceHelper.PREF_BASE_URL names another.
     */
    public static final String BASE_URL = "https://api.wxdata.example";

    /**
     * Stands for the real service's public key, which the project doesn't have: a plain
     * placeholder. The local replacement server doesn't check it.
     */
    public static final String publicKey = "none";

    public static final String PATH_DATA = "/api/data/v1/data.php";
    public static final String PATH_METAR = "/api/metar/v1/metar.php";
    public static final String PATH_TAF = "/api/taf/v1/taf.php";
    public static final String PATH_NOTAM = "/api/notam/v1/notam.php";
    public static final String PATH_WEBCAM = "/api/webcam/v1/webcam.php";
    public static final String PATH_METEOGRAM = "/api/meteogram/v1/meteogram.php";
}
