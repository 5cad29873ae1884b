package com.evsavio.android.aeroweather.parser.weatherparser.common.domain;

/**
 * Surface wind. Direction is degrees true and null for VRB; speed and gusts are in
 * speedUnitOfMeasure ("KT", "MPS" or "KMH"). variableWind is set for VRB and for a "dddVddd"
 * group, which also fills the from/to directions. A fresh Wind holds no values.
 */
public class Wind {

	private Integer windDirection;
	private Integer windSpeed;
	private Integer windSpeedGusts;
	private String speedUnitOfMeasure;
	private boolean variableWind;
	private Integer variableWindDirectionFrom;
	private Integer variableWindDirectionTo;

	public Integer getWindDirection() {
		return windDirection;
	}

	public void setWindDirection(Integer windDirection) {
		this.windDirection = windDirection;
	}

	public Integer getWindSpeed() {
		return windSpeed;
	}

	public void setWindSpeed(Integer windSpeed) {
		this.windSpeed = windSpeed;
	}

	public Integer getWindSpeedGusts() {
		return windSpeedGusts;
	}

	public void setWindSpeedGusts(Integer windSpeedGusts) {
		this.windSpeedGusts = windSpeedGusts;
	}

	public String getSpeedUnitOfMeasure() {
		return speedUnitOfMeasure;
	}

	public void setSpeedUnitOfMeasure(String speedUnitOfMeasure) {
		this.speedUnitOfMeasure = speedUnitOfMeasure;
	}

	public boolean isVariableWind() {
		return variableWind;
	}

	public void setVariableWind(boolean variableWind) {
		this.variableWind = variableWind;
	}

	public Integer getVariableWindDirectionFrom() {
		return variableWindDirectionFrom;
	}

	public void setVariableWindDirectionFrom(Integer variableWindDirectionFrom) {
		this.variableWindDirectionFrom = variableWindDirectionFrom;
	}

	public Integer getVariableWindDirectionTo() {
		return variableWindDirectionTo;
	}

	public void setVariableWindDirectionTo(Integer variableWindDirectionTo) {
		this.variableWindDirectionTo = variableWindDirectionTo;
	}
}
