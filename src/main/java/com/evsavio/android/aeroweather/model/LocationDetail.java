/*
 * Gathers the data for one location: identity codes, place names, coordinates, time zone and
 * magnetic variation set by the constructor, plus weather, forecast, runway, meteogram and display
 * data that callers attach later through setters or public fields. The text getters pass the
 * stored latitude, longitude, timezone, dst, elevation and variation to TimeProcessing and
 * GeoProcessing, and some of them read user switches from the default shared preferences. Several
 * of those getters return an empty string when id is 0 and compute nothing. Lists given to setters
 * are kept by reference, so the caller and this object share the same list.
 */
package com.evsavio.android.aeroweather.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.model.runway.Runway;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.ValidityPeriod;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayConditions;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;
import com.evsavio.android.aeroweather.processing.GeoProcessing;
import com.evsavio.android.aeroweather.processing.TimeProcessing;
import com.evsavio.android.aeroweather.processing.utils.RunwaysMap;
import com.evsavio.android.aeroweather.processing.utils.RunwaysText;
import com.evsavio.android.aeroweather.utils.summertime.SummerTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

public class LocationDetail {

    /**
     * Static, so one switch serves every instance; when true, setAreaForecast writes a log line
     * tagged "LD".
     */
    static boolean DEBUG = false;

    /**
     * The moon, sunrise/sunset and time getters treat an id of 0 as having nothing to show and
     * return "".
     */
    public int id;
    public String iataCode;
    public String icaoCode;
    public String faaCode;
    public String state;

    /**
     * Public, and set neither by the constructor nor by any setter in this class.
     */
    public String locationCode;
    public String name;
    private String dataProvider;
    private String phonePrefix;
    public String country;
    public String countryCode;
    public String city;
    private double stationElevation;
    private double densityAltitude;
    private double pressureAltitude;
    private double windChill;
    private double freezingLevel;

    public float latitude;
    public float longitude;
    /**
     * Passed with dst into each TimeProcessing call here, so both should be set before the
     * local-time, moon, sun, timezone or summer-time getters are used.
     */
    public float timezone;
    public float variation;
    public float elevation_m;

    private boolean dedicatedAccess;

    public Context context;
    public String windAsText;
    public String visibilityAsText;
    public String temperaturAsText;
    public String humidityAsText;
    public String codeAsText;
    public String conditionsAsText;
    public String pressureAsText;
    public String timeAsText;
    public String weatherConditionAsText;
    public String weatherMapAsText;
    private String stationUrlAsText;

    public float temperatur;
    public float pressure;
    public float visibility;
    public float humidity;
    public int numWindComponents;
    /**
     * Kept as an int; isMountainous treats only the value 1 as true.
     */
    public int mountainous;
    public long time;
    public int dst;
    public int pinResource;

    /**
     * Starts false; only setValid or a direct write changes it.
     */
    public boolean valid;
    /**
     * These availability flags start true, while the ones below start false; no method here
     * changes hasRunways, hasRunwaysLocations or hasMeteogram, so callers must clear them by
     * writing the fields.
     */
    public boolean hasRunways = true;
    public boolean hasRunwaysLocations = true;
    public boolean hasGusts;
    public boolean hasMeteogram = true;
    public boolean hasAtis = false;
    public boolean hasAreaForecast = false;
    public boolean hasWebcams = false;
    private boolean hasCommunication;

    public Drawable runwayMap;
    public Drawable mountainIcon;
    public String flightrule = "";
    public Drawable flightruleIcon;
    private int flightruleColor;
    /**
     * Both resource ids start at 0 until a setter assigns them.
     */
    public int flightruleResource = 0;
    public int tafResource = 0;
    public AreaForecast areaForecast;
    public boolean isFavorite;
    /**
     * Starts as an empty list, but setGroups can replace it with any list, including null.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    /**
     * Has no initializer and the constructor does not create it, so getWebcams returns null until
     * setWebcams runs.
     */
    List<Webcam> webcams;

    /**
     * Written as a side effect of every getSummertimeAsText call; nothing else here reads it.
     */
    private String summertimeAsText;
    /**
     * Public and never assigned in this class; getSummertime builds a separate object and leaves
     * this field alone.
     */
    public SummerTime summertime;


    // METAR
    public Metar metar;
    public Wind windMetar;
    List<Runway> runways;
    List<Remark> remarks;
    /**
     * runwaysMapList and runwaysTextList have no initializer and the constructor skips them, so
     * both stay null until their setters run.
     */
    List<RunwaysMap> runwaysMapList;
    List<RunwaysText> runwaysTextList;
    public Drawable windDirectionIcon;
    public Drawable windGustsIcon;

    // TAF
    public Taf taf;
    /**
     * The constructor replaces these initial lists with new empty ones, so each instance starts
     * with its own empty TAF and runway-condition lists.
     */
    public List<ExpectedChange> expectedChangesTaf = new ArrayList<>();
    public Wind forecastWindTaf;
    public ValidityPeriod forecastPeriodTaf;
    public List<RunwayConditions> runwayConditions = new ArrayList<>();

    // METEOGRAM
    private List<Forecast> meteogramForecasts = new ArrayList<>();
    private String meteogramType;
    private String meteogramDataProvider;

    /**
     * Converts a UTC time string to local time using this location's timezone and dst, so the
     * result is only right once both fields hold the location's values.
     */
    String convertUTCToLocaltimeForTodayHHMM(String utcTime) {
        return TimeProcessing.convertUTCToLocaltimeForTodayHHMM(utcTime, timezone, dst);
    }

    /**
     * Stores the identity and geography values, turns a null state into "", and creates the METAR
     * wind, runway, remark and TAF containers so their getters return non-null objects from the
     * start.
     */
    public LocationDetail(int id,
                          String name,
                          String country,
                          String city,
                          float latitude,
                          float longitude,
                          float timezone,
                          float variation,
                          float elevation_m,
                          String faaCode,
                          String icaoCode,
                          String state) {
        super();
        this.id = id;
        this.name = name;
        this.country = country;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.variation = variation;
        this.elevation_m = elevation_m;
        this.faaCode = faaCode;
        this.icaoCode = icaoCode;
        // getRegionCountryAsText skips an empty state, so "" and null give the same text; a later
        // setState call can still store null.
        if (state == null) {
            this.state = "";
        } else {
            this.state = state;
        }
        runways = new ArrayList<>();
        remarks = new ArrayList<>();
        windMetar = new Wind();
        runwayConditions = new ArrayList<>();
        forecastPeriodTaf = new ValidityPeriod();
        forecastWindTaf = new Wind();
        expectedChangesTaf = new ArrayList<>();

        hasCommunication = false;
    }

    /**
     * Overwrites only name and country with "---" placeholders; codes, coordinates and attached
     * weather data stay as they were.
     */
    public void empty() {
        name = "---";
        country = "---";
    }

    /**
     * Reads the "world_magnetic_model_format" switch from the default shared preferences; an unset
     * key counts as true.
     */
    public boolean showCWMM(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("world_magnetic_model_format", true);
    }

    /**
     * Same lookup as showCWMM for the "calculations_format" key, which is also true when unset.
     */
    public boolean showCalculations(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("calculations_format", true);
    }

    public AreaForecast getAreaForecast() {
        return areaForecast;
    }

    public String getCity() {
        return city;
    }

    public List<CommunicationView> getCommunications() {
        return communications;
    }

    public String getCoordinatesAsText(Context context) {
        return GeoProcessing.processCoordinates(context, latitude, longitude);
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDataProvider() {
        return dataProvider;
    }

    public double getDensityAltitude() {
        return densityAltitude;
    }

    public int getDst() {
        return dst;
    }

    /**
     * Appending a float to a string always prints a decimal part, so an elevation of 350 becomes
     * "350.0m".
     */
    public String getElevationAsText() {
        return elevation_m + "m";
    }

    public float getElevation_m() {
        return elevation_m;
    }

    public List<ExpectedChange> getExpectedChangesTaf() {
        return expectedChangesTaf;
    }

    public String getFaaCode() {
        return faaCode;
    }

    public String getFlightrule() {
        return flightrule;
    }

    public int getFlightruleColor() {
        return flightruleColor;
    }

    public Drawable getFlightruleIcon() {
        return flightruleIcon;
    }

    public int getFlightruleResource() {
        return flightruleResource;
    }

    public double getFreezingLevel() {
        return freezingLevel;
    }

    public List<GroupEntity> getGroups() {
        return groups;
    }

    /**
     * Null becomes "", so callers can append the code without a null check; a stored empty string
     * is returned as is.
     */
    public String getIataCode() {
        if (iataCode != null) {
            return iataCode;
        } else {
            return "";
        }
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public int getId() {
        return id;
    }

    public String getLTAsText() {
        return TimeProcessing.processLT(timezone, dst);
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public Metar getMetar() {
        return metar;
    }

    public String getMeteogramDataProvider() {
        return meteogramDataProvider;
    }

    public List<Forecast> getMeteogramForecasts() {
        return meteogramForecasts;
    }

    public String getMeteogramType() {
        return meteogramType;
    }

    /**
     * An id of 0 returns "" before TimeProcessing is called, so a location with no id shows no
     * moon data.
     */
    public String getMoonAsText(Context context) {
        if (id == 0) {
            return "";
        } else {
            return TimeProcessing.processMoon(context, latitude, longitude, timezone, dst);
        }
    }

    public Drawable getMountainIcon() {
        return mountainIcon;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignores the context and returns the raw name, which may be null, or "---" after empty().
     */
    public String getNameAsText (Context context) {
        return name;
    }

    public int getNumWindComponents() {
        return numWindComponents;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public double getPressureAltitude() {
        return pressureAltitude;
    }

    /**
     * Joins the non-empty parts with " | ": city "Bern", state "" and country "Switzerland" give
     * "Bern | Switzerland". Country is appended without a check, so a null country appears as the
     * text "null".
     */
    public String getRegionCountryAsText() {
        String modifiedString = "";
        if (city != null && !Objects.equals(city, "")) {
            modifiedString += city + " | ";
        }
        if (state != null && !Objects.equals(state, "")) {
            modifiedString += state + " | ";
        }
        modifiedString += country;
        return modifiedString;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    public List<RunwayConditions> getRunwayConditions() {
        return runwayConditions;
    }

    public Drawable getRunwayMap() {
        return runwayMap;
    }

    public List<Runway> getRunways() {
        return runways;
    }

    public List<RunwaysMap> getRunwaysMapList() {
        return runwaysMapList;
    }

    public List<RunwaysText> getRunwaysTextList() {
        return runwaysTextList;
    }

    public String getState() {
        return state;
    }

    public double getStationElevation() {
        return stationElevation;
    }

    /**
     * Wraps the stored text in underline markup before parsing it; a null value gives an empty
     * Spanned rather than null.
     */
    public Spanned getStationUrlAsText() {
        if (stationUrlAsText == null) {
            return Html.fromHtml("");
        } else {
            return Html.fromHtml("<u>"+stationUrlAsText+"</u>");
        }
    }

    /**
     * Returns a new SummerTime on each call; the local variable hides the summertime field, which
     * is left unchanged.
     */
    public SummerTime getSummertime(String timezone) {
        // Fixed period, the given code is not used
        Calendar from_time = new GregorianCalendar(2018, 2, 25);
        Calendar to_time = new GregorianCalendar(2018, 9, 28);

        SummerTime summertime = new SummerTime();
        summertime.setFrom(from_time.getTime());
        summertime.setTo(to_time.getTime());

        return summertime;
    }

    /**
     * Rebuilds the text from dst and timezone on each call, caches the raw HTML string in
     * summertimeAsText, then parses it into a Spanned.
     */
    public Spanned getSummertimeAsText(Context context) {

        summertimeAsText = TimeProcessing.processSummertime(context, dst, timezone);
        Spanned result = Html.fromHtml(summertimeAsText);

        return result;
    }

    public String getSunriseSunsetAsText(Context context) {
        if (id == 0) {
            return "";
        } else {
            return TimeProcessing.processSunriseSunset(context, latitude, longitude, timezone, dst);
        }
    }

    public int getTafResource() {
        return tafResource;
    }

    /**
     * When "local_times_format" is true, which is also the value when the key is unset, the main
     * time line shows local time, otherwise UTC; getTimeSubAsText returns the other one, so
     * together the two lines show both times.
     */
    public String getTimeAsText(Context context) {
        if (id == 0) {
            return "";
        } else {
            boolean show_time_lt_format = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("local_times_format", true);
            if (show_time_lt_format) {
                return getLTAsText();
            } else {
                return getUTCAsText();
            }
        }
    }

    /**
     * Mirrors getTimeAsText for the second line: the same switch chooses UTC when true and local
     * time when false, and an id of 0 also gives "".
     */
    public String getTimeSubAsText(Context context) {
        if (id == 0) {
            return "";
        } else {
            boolean show_time_lt_format = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("local_times_format", true);
            if (show_time_lt_format) {
                return getUTCAsText();
            } else {
                return getLTAsText();
            }
        }
    }

    public float getTimezone() {
        return timezone;
    }

    /**
     * Offset text that takes dst into account, unlike getTimezoneStandardFormat, which passes only
     * timezone.
     */
    public String getTimezoneAsText() {
        return TimeProcessing.processTimezone(timezone, dst);
    }

    public String getTimezoneStandardFormat() {
        return TimeProcessing.processTimezoneStandardFormat(timezone);
    }

    /**
     * Uses no field of this object, so every location returns the same current UTC text.
     */
    public String getUTCAsText() {
        return TimeProcessing.processUTC();
    }

    public float getVariation() {
        return variation;
    }

    /**
     * Long form: passes the coordinates, elevation and stored variation with the last flag false;
     * getVariationAsTextShort passes the same values with true.
     */
    public String getVariationAsText(Context context) {
        return GeoProcessing.processVariation(context, latitude, longitude, elevation_m, variation, false);
    }

    public String getVariationAsTextShort(Context context) {
        return GeoProcessing.processVariation(context, latitude, longitude, elevation_m, variation, true);
    }

    public String getWeatherMapAsText() {
        return weatherMapAsText;
    }

    public List<Webcam> getWebcams() {
        return webcams;
    }

    public double getWindChill() {
        return windChill;
    }

    public boolean hasAreaForecast() {
        return hasAreaForecast;
    }

    public boolean isDedicatedAccess() {
        return dedicatedAccess;
    }

    public boolean isHasAtis() {
        return hasAtis;
    }

    public boolean isHasCommunication() {
        return hasCommunication;
    }

    public boolean isHasWebcams() {
        return hasWebcams;
    }

    /**
     * Only an exact 1 counts; 0 and any other value, such as 2 or -1, give false.
     */
    public boolean isMountainous() {
        return mountainous == 1;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Logs only while the static DEBUG flag is on, then stores the reference as given.
     */
    public void setAreaForecast(AreaForecast areaForecast) {
        if (DEBUG) Log.i("LD", "SET AREA FORECAST");
        this.areaForecast = areaForecast;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunications(List<CommunicationView> communications) {
        this.communications = communications;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The parameter is named service but its value is stored as dataProvider.
     */
    public void setDataProvider(String service) {
        this.dataProvider = service;
    }

    public void setDedicatedAccess(boolean dedicated_access) {
        this.dedicatedAccess = dedicated_access;
    }

    public void setDensityAltitude(double densityAltitude) {
        this.densityAltitude = densityAltitude;
    }

    public void setDst(int dst) {
        this.dst = dst;
    }

    public void setElevation_m(float elevation_m) {
        this.elevation_m = elevation_m;
    }

    /**
     * Replaces the constructor's empty list; passing null makes getExpectedChangesTaf return null.
     */
    public void setExpectedChangesTaf(List<ExpectedChange> expectedChangesTaf) {
        this.expectedChangesTaf = expectedChangesTaf;
    }

    public void setFaaCode(String faaCode) {
        this.faaCode = faaCode;
    }

    public void setFlightrule(String flightrule) {
        this.flightrule = flightrule;
    }

    public void setFlightruleColor(int flightruleColor) {
        this.flightruleColor = flightruleColor;
    }

    public void setFlightruleIcon(Drawable flightruleIcon) {
        this.flightruleIcon = flightruleIcon;
    }

    public void setFlightruleResource(int flightruleResource) {
        this.flightruleResource = flightruleResource;
    }

    public void setForecastWindTaf(Wind forecastWindTaf) {
        this.forecastWindTaf = forecastWindTaf;
    }

    public void setFreezingLevel(double freezingLevel) {
        this.freezingLevel = freezingLevel;
    }

    /**
     * Replaces the group list by reference; a null argument makes getGroups return null.
     */
    public void setGroups(List<GroupEntity> groups) {
        this.groups = groups;
    }

    public void setHasAreaForecast(boolean hasAreaForecast) {
        this.hasAreaForecast = hasAreaForecast;
    }

    public void setHasAtis(boolean hasAtis) {
        this.hasAtis = hasAtis;
    }

    public void setHasCommunication(boolean hasCommunication) {
        this.hasCommunication = hasCommunication;
    }

    public void setHasWebcams(boolean hasWebcams) {
        this.hasWebcams = hasWebcams;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMetar(Metar metar) { this.metar = metar; }

    public void setMeteogramDataProvider(String meteogramDataProvider) {
        this.meteogramDataProvider = meteogramDataProvider;
    }

    public void setMeteogramForecasts(List<Forecast> meteogramForecasts) {
        this.meteogramForecasts = meteogramForecasts;
    }

    public void setMeteogramType(String meteogramType) {
        this.meteogramType = meteogramType;
    }

    public void setMountainIcon(Drawable mountainIcon) {
        this.mountainIcon = mountainIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumWindComponents(int numWindComponents) {
        this.numWindComponents = numWindComponents;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public void setPressureAltitude(double pressureAltitude) {
        this.pressureAltitude = pressureAltitude;
    }

    public void setRunwayConditions(List<RunwayConditions> runwayConditions) {
        this.runwayConditions = runwayConditions;
    }

    public void setRunwayMap(Drawable runwayMap) { this.runwayMap = runwayMap; }

    public void setRunways(List<Runway> runways) { this.runways = runways; }

    public void setRunwaysMapList(List <RunwaysMap> runwaysMapList) { this.runwaysMapList = runwaysMapList; }

    public void setRunwaysTextList(List <RunwaysText> runwaysTextList) { this.runwaysTextList = runwaysTextList; }

    public void setState(String state) { this.state = state; }

    public void setStationElevation(double stationElevation) {
        this.stationElevation = stationElevation;
    }

    public void setStationUrlAsText(String stationUrlAsText) {
        this.stationUrlAsText = stationUrlAsText;
    }

    public void setTafResource(int tafResource) {
        this.tafResource = tafResource;
    }

    public void setTimezone(float timezone) {
        this.timezone = timezone;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setVariation(float variation) {
        this.variation = variation;
    }

    public void setWeatherMapAsText(String weatherMapAsText) {
        this.weatherMapAsText = weatherMapAsText;
    }

    public void setWebcams(List<Webcam> webcams) {
        this.webcams = webcams;
    }

    public void setWindChill(double windChill) {
        this.windChill = windChill;
    }

    /**
     * Declared at the end of the class with no initializer, so getCommunications returns null
     * until setCommunications runs; that setter does not touch the separate hasCommunication flag.
     */
    public List<CommunicationView> communications;

}
