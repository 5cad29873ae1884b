package com.evsavio.android.aeroweather.parser.weatherparser.common.domain;

import java.math.BigDecimal;

/**
 * One visibility group. The value is in visibilityUnitOfMeasure ("M", "SM" or "KM"); "9999" is
 * stored as 10000 M and "P6SM" as 6 SM, both at scale 0, meaning "this or more". CAVOK sets cavok
 * and 10000 M. direction is the compass point of a directional minimum ("N", "NE", ...). No
 * group of the decoded formats sets clear.
 */
public class Visibility {

	private BigDecimal visibility;
	private String visibilityUnitOfMeasure;
	private String direction;
	private boolean cavok;
	private boolean clear;
	private boolean ndv;

	public BigDecimal getVisibility() {
		return visibility;
	}

	public void setVisibility(BigDecimal visibility) {
		this.visibility = visibility;
	}

	public String getVisibilityUnitOfMeasure() {
		return visibilityUnitOfMeasure;
	}

	public void setVisibilityUnitOfMeasure(String visibilityUnitOfMeasure) {
		this.visibilityUnitOfMeasure = visibilityUnitOfMeasure;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public boolean isCavok() {
		return cavok;
	}

	public void setCavok(boolean cavok) {
		this.cavok = cavok;
	}

	public boolean isClear() {
		return clear;
	}

	public boolean isNdv() {
		return ndv;
	}

	public void setNdv(boolean ndv) {
		this.ndv = ndv;
	}
}
