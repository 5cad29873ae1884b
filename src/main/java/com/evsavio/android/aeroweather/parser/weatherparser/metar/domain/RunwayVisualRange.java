/*
 * Plain holder filled through its setters by RunwayVisualRangeDecoder, one instance per RVR group.
 * The first set of fields describes the single or lower value, and the Variety set describes the
 * upper one. The Variety fields stay null or false when the group has no V range.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

/**
 * One RVR group such as "R24L/P1500N" or "R24/0600V1200FT/D". Both ranges share unitOfMeasure
 * ("FT" or "M"). The "Variety" members describe the upper value of a variable range; the
 * tendency goes with the upper value when there is one.
 */
public class RunwayVisualRange {

	/**
	 * Runway designator without the leading R, for example "24L" from "R24L/P1500N".
	 */
	private String runway;
	private String unitOfMeasure;
	/**
	 * Value in the unit given by unitOfMeasure, with leading zeros dropped: "0600" becomes 600.
	 */
	private Integer visibileRange;
	/**
	 * lessThan and moreThan come from an M or P prefix. With neither prefix both stay false, and
	 * the decoder never sets both, since the prefix is a single letter.
	 */
	private boolean lessThan;
	private boolean moreThan;
	/**
	 * At most one of the three tendency flags is true, and all stay false when the group has no U,
	 * D or N. With a V range the decoder sets the Variety flags instead, so "R24/0600V1200FT/D"
	 * leaves these false and sets downwardTendencyVariety.
	 */
	private boolean downwardTendency;
	private boolean upwardTendency;
	private boolean noTendency;
	/**
	 * Upper value of a variable range, for example 1200 from "0600V1200"; null when there is no V
	 * range.
	 */
	private Integer visibileRangeVariety;
	private boolean lessThanVariety;
	private boolean moreThanVariety;
	private boolean downwardTendencyVariety;
	private boolean upwardTendencyVariety;
	private boolean noTendencyVariety;

	public String getRunway() {
		return runway;
	}

	public void setRunway(String runway) {
		this.runway = runway;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public Integer getVisibileRange() {
		return visibileRange;
	}

	public void setVisibileRange(Integer visibileRange) {
		this.visibileRange = visibileRange;
	}

	public boolean isLessThan() {
		return lessThan;
	}

	public void setLessThan(boolean lessThan) {
		this.lessThan = lessThan;
	}

	public boolean isMoreThan() {
		return moreThan;
	}

	public void setMoreThan(boolean moreThan) {
		this.moreThan = moreThan;
	}

	public boolean isDownwardTendency() {
		return downwardTendency;
	}

	public void setDownwardTendency(boolean downwardTendency) {
		this.downwardTendency = downwardTendency;
	}

	public boolean isUpwardTendency() {
		return upwardTendency;
	}

	public void setUpwardTendency(boolean upwardTendency) {
		this.upwardTendency = upwardTendency;
	}

	public boolean isNoTendency() {
		return noTendency;
	}

	public void setNoTendency(boolean noTendency) {
		this.noTendency = noTendency;
	}

	public Integer getVisibileRangeVariety() {
		return visibileRangeVariety;
	}

	public void setVisibileRangeVariety(Integer visibileRangeVariety) {
		this.visibileRangeVariety = visibileRangeVariety;
	}

	public boolean isLessThanVariety() {
		return lessThanVariety;
	}

	public void setLessThanVariety(boolean lessThanVariety) {
		this.lessThanVariety = lessThanVariety;
	}

	public boolean isMoreThanVariety() {
		return moreThanVariety;
	}

	public void setMoreThanVariety(boolean moreThanVariety) {
		this.moreThanVariety = moreThanVariety;
	}

	public boolean isDownwardTendencyVariety() {
		return downwardTendencyVariety;
	}

	public void setDownwardTendencyVariety(boolean downwardTendencyVariety) {
		this.downwardTendencyVariety = downwardTendencyVariety;
	}

	public boolean isUpwardTendencyVariety() {
		return upwardTendencyVariety;
	}

	public void setUpwardTendencyVariety(boolean upwardTendencyVariety) {
		this.upwardTendencyVariety = upwardTendencyVariety;
	}

	public boolean isNoTendencyVariety() {
		return noTendencyVariety;
	}

	public void setNoTendencyVariety(boolean noTendencyVariety) {
		this.noTendencyVariety = noTendencyVariety;
	}
}
