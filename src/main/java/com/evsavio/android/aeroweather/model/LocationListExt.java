/*
 * Holds one location's current weather values together with display-ready text, icons and
 * list-position flags, as a mutable set of fields that mostly also have plain getters and setters.
 * The twelve core values (codes, wind, humidity, visibility, temperatur, pressure, clouds and
 * hasTaf) arrive through the main constructor. Everything else is filled in afterwards, either
 * through a setter or by writing the public field directly. Setters only assign, so both paths
 * leave the object in the same state, and no method checks ranges, nulls or consistency between
 * values.
 */
package com.evsavio.android.aeroweather.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class LocationListExt {
	public int id;
	public String name;
	public String icaoCode;
	public String faaCode;
	public float windDirection;
	public float windSpeed;
	public float humidity;
	public float visibility;
	public float temperatur;
	public float pressure;
	public String clouds;
	/**
	 * The false initializer never survives construction, since both constructors assign hasTaf.
	 */
	public boolean hasTaf = false;
	public int position;
	/**
	 * Starts false and changes only through setAvailable or a direct write; neither constructor
	 * touches it.
	 */
	public boolean available = false;

	/**
	 * Private, so it is reached only through getRaw and setRaw, and it stays null until setRaw is
	 * called.
	 */
	private String raw;
	public String locationCode;
	public float latitude;
	public float longitude;
	private String countryCode;
	public String country;
	public long time;
	public double distance;
	public boolean valid;

	// Formatted data
	public String temperaturAsText = "";
	/**
	 * Like temperaturAsText, each formatted text starts as an empty string rather than null, so
	 * reading one before anything fills it yields "" and not a NullPointerException.
	 */
	public String windAsText = "";
	public String gustsAsText = "";
	public String humidityAsText = "";
	public String pressureAsText = "";
	public String visibilityAsText = "";
	public String conditionsAsText = "";
	public String timeAsText = "";
	public String weatherConditionAsText = "";
	public String weatherMapAsText = "";
	public String distanceAsText = "";
	public String rawAsText = "";
	public String flightrule = "";

	// Icons
	public Drawable windDirectionIcon;
	/**
	 * Icon references start null and are only ever set from outside; flightruleColor is an int and
	 * starts at 0.
	 */
	public Drawable flightruleIcon;
	public int flightruleColor;
	public Drawable gustsIcon;
	public Drawable tafIcon;
	/**
	 * Private, unlike the other icons, so it is read and written only through getCountryIcon and
	 * setCountryIcon.
	 */
	private Drawable countryIcon;
	public int pinResource;
	public String iataCode;

	// Options
	private boolean showDataDecoded = true;
	/**
	 * showDataDecoded and showMonospace start true, while hasGusts and showDistance start false
	 * until something sets them.
	 */
	private boolean showMonospace = true;
	public boolean hasGusts = false;
	public boolean showDistance;

	/**
	 * Both grouping flags start false. Their setters assign without this because the parameter
	 * names differ from these field names.
	 */
	private boolean isFirstInCountry = false;
	private boolean isLastInCountry = false;

	/**
	 * Holds whatever Context setContext or a direct write supplies, for as long as this object is
	 * kept.
	 */
	public Context context;

	/**
	 * Assigns each argument unchanged, with no validation. Position, distance, the formatted
	 * texts, icons and grouping flags keep their declared defaults.
	 */
	public LocationListExt(int id, String name, String icaoCode, String faaCode, float windDirection, float windSpeed,
                           float humidity, float visibility, float temperatur, float pressure, String clouds, boolean hasTaf) {
		super();
		this.id = id;
		this.name = name;
		this.icaoCode = icaoCode;
		this.faaCode = faaCode;
		this.windDirection = windDirection;
		this.windSpeed = windSpeed;
		this.humidity = humidity;
		this.visibility = visibility;
		this.temperatur = temperatur;
		this.pressure = pressure;
		this.clouds = clouds;
		this.hasTaf = hasTaf;
	}

	// Copy constructor
	public LocationListExt(LocationListExt source) {
		// Copies only the twelve values the main constructor takes, read through the source's
		// getters. Every other field keeps its default: a source with available true and position
		// 5 yields a copy with available false and position 0. String and Drawable values are
		// shared references, not duplicated.
		this.id = source.getId();
		this.name = source.getName();
		this.icaoCode = source.getIcaoCode();
		this.faaCode = source.getFaaCode();
		this.windDirection = source.getWindDirection();
		this.windSpeed = source.getWindSpeed();
		this.humidity = source.getHumidity();
		this.visibility = source.getVisibility();
		this.temperatur = source.getTemperatur();
		this.pressure = source.getPressure();
		this.clouds = source.getClouds();
		// hasTaf is read through isHasTaf, the boolean getter name used for it.
		this.hasTaf = source.isHasTaf();
	}


	public String getClouds() {
		return clouds;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public Drawable getCountryIcon() {
		return countryIcon;
	}

	public double getDistance() {
		return distance;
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

	public Drawable getGustsIcon() {
		return gustsIcon;
	}

	public float getHumidity() {
		return humidity;
	}

	public String getIataCode() {
		return iataCode;
	}

	public String getIcaoCode() {
		return icaoCode;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public float getPressure() {
		return pressure;
	}

	public String getRaw() {
		return raw;
	}

	public Drawable getTafIcon() {
		return tafIcon;
	}

	public float getTemperatur() {
		return temperatur;
	}

	public float getVisibility() {
		return visibility;
	}

	public String getWeatherMapAsText() {
		return weatherMapAsText;
	}

	public float getWindDirection() {
		return windDirection;
	}

	public Drawable getWindDirectionIcon() {
		return windDirectionIcon;
	}

	public float getWindSpeed() {
		return windSpeed;
	}

	public boolean isAvailable() {
		return available;
	}

	/**
	 * Reads the private flag, which only setFirstInCountry changes.
	 */
	public boolean isFirstInCountry() {
		return isFirstInCountry;
	}

	public boolean isHasTaf() {
		return hasTaf;
	}

	public boolean isLastInCountry() {
		return isLastInCountry;
	}

	/**
	 * Returns true unless setShowDataDecoded(false) has been called.
	 */
	public boolean isShowDataDecoded() {
		return showDataDecoded;
	}

	public boolean isShowDistance() {
		return showDistance;
	}

	public boolean isShowMonospace() {
		return showMonospace;
	}

	public boolean isValid() {
		return valid;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setClouds(String clouds) {
		this.clouds = clouds;
	}

	/**
	 * Same effect as assigning the public context field directly.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryIcon(Drawable countryIcon) {
		this.countryIcon = countryIcon;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setFaaCode(String faaCode) {
		this.faaCode = faaCode;
	}

	/**
	 * The parameter name differs from the field name, so this plain assignment needs no this
	 * qualifier.
	 */
	public void setFirstInCountry(boolean firstInCountry) {
		isFirstInCountry = firstInCountry;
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

	public void setGustsIcon(Drawable gustsIcon) {
		this.gustsIcon = gustsIcon;
	}

	public void setHasTaf(boolean hasTaf) {
		this.hasTaf = hasTaf;
	}

	public void setHumidity(float humidity) {
		this.humidity = humidity;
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

	public void setLastInCountry(boolean lastInCountry) {
		isLastInCountry = lastInCountry;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPressure(float pressure) {
		this.pressure = pressure;
	}

	/**
	 * The only way to change raw from outside the class, because the field is private.
	 */
	public void setRaw(String raw) {
		this.raw = raw;
	}

	/**
	 * Private option, so this setter is the only way to change it from outside.
	 */
	public void setShowDataDecoded(boolean showDataDecoded) {
		this.showDataDecoded = showDataDecoded;
	}

	public void setShowDistance(boolean showDistance) {
		this.showDistance = showDistance;
	}

	public void setShowMonospace(boolean showMonospace) {
		this.showMonospace = showMonospace;
	}

	public void setTafIcon(Drawable tafIcon) {
		this.tafIcon = tafIcon;
	}

	public void setTemperatur(float temperatur) {
		this.temperatur = temperatur;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setVisibility(float visibility) {
		this.visibility = visibility;
	}

	public void setWeatherMapAsText(String weatherMapAsText) {
		this.weatherMapAsText = weatherMapAsText;
	}

	public void setWindDirection(float windDirection) {
		this.windDirection = windDirection;
	}

	public void setWindDirectionIcon(Drawable windDirectionIcon) {
		this.windDirectionIcon = windDirectionIcon;
	}

	/**
	 * No range check: a negative or NaN speed is stored as given.
	 */
	public void setWindSpeed(float windSpeed) {
		this.windSpeed = windSpeed;
	}





}
