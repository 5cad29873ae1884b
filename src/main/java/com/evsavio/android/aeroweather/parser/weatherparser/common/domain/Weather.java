/*
 * Holds the parts of one decoded weather group. WeatherDecoder fills it, splitting the two-letter
 * codes after the descriptor into the precipitation, obscuration and other fields, while fullCode
 * keeps the whole group text.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.common.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * One present, recent or forecast weather group. fullCode is the group without its "RE" prefix
 * (e.g. "+TSRA", "VCSH", "NSW"); intensityCode is "-", "+" or null for moderate. precipitations
 * holds every precipitation code in order ("SHRASN" gives RA, SN), precipitationCode the first.
 */
public class Weather {

	private String fullCode;
	/**
	 * Set when the group carried the "RE" prefix; "RERA" gives recent with fullCode "RA".
	 */
	private boolean recent;
	/**
	 * Set only for "NSW", which leaves every code field null.
	 */
	private boolean noSignificantWeather;
	/**
	 * Set for a "VC" prefix, in which case intensityCode stays null.
	 */
	private boolean inTheVicinity;
	private String intensityCode;
	private String descriptorCode;
	private String obscurationCode;
	/**
	 * Holds only the first precipitation code; "+TSRAGR" gives RA here, and RA, GR in
	 * precipitations.
	 */
	private String precipitationCode;
	/**
	 * Holds the first code that is neither precipitation nor obscuration, e.g. "SQ" or "FC"; a
	 * later such code is kept only in fullCode.
	 */
	private String otherCode;
	/**
	 * Created with the object and final, so it is never null; the decoder adds to it through the
	 * getter.
	 */
	private final List<String> precipitations = new ArrayList<>();

	public String getFullCode() {
		return fullCode;
	}

	public void setFullCode(String fullCode) {
		this.fullCode = fullCode;
	}

	public boolean isRecent() {
		return recent;
	}

	public void setRecent(boolean recent) {
		this.recent = recent;
	}

	public boolean isNoSignificantWeather() {
		return noSignificantWeather;
	}

	public void setNoSignificantWeather(boolean noSignificantWeather) {
		this.noSignificantWeather = noSignificantWeather;
	}

	public boolean isInTheVicinity() {
		return inTheVicinity;
	}

	public void setInTheVicinity(boolean inTheVicinity) {
		this.inTheVicinity = inTheVicinity;
	}

	public String getIntensityCode() {
		return intensityCode;
	}

	public void setIntensityCode(String intensityCode) {
		this.intensityCode = intensityCode;
	}

	public String getDescriptorCode() {
		return descriptorCode;
	}

	public void setDescriptorCode(String descriptorCode) {
		this.descriptorCode = descriptorCode;
	}

	public String getObscurationCode() {
		return obscurationCode;
	}

	public void setObscurationCode(String obscurationCode) {
		this.obscurationCode = obscurationCode;
	}

	public String getPrecipitationCode() {
		return precipitationCode;
	}

	public void setPrecipitationCode(String precipitationCode) {
		this.precipitationCode = precipitationCode;
	}

	public String getOtherCode() {
		return otherCode;
	}

	public void setOtherCode(String otherCode) {
		this.otherCode = otherCode;
	}

	public List<String> getPrecipitations() {
		return precipitations;
	}
}
