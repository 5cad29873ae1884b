package com.evsavio.android.aeroweather.parser.weatherparser.common.domain;

/**
 * One cloud group. cloudAmountCode is FEW, SCT, BKN or OVC, null for NSC, NCD, SKC, CLR, VV and
 * an unknown amount ("///"). cloudHeight is in feet; cloudHeightUnknown marks a "///" height of a
 * known amount, heightNotAvailable a "///" height without amount and "VV///".
 * verticalVisability (feet) is set by a "VVnnn" group. SKC and CLR set skyClear.
 */
public class Clouds {

	private String cloudAmountCode;
	private int cloudHeight;
	private boolean cloudHeightUnknown;
	private boolean heightNotAvailable;
	private Integer verticalVisability;
	private boolean nsc;
	private boolean ncd;
	private boolean skyClear;
	private boolean acc;
	private boolean tcu;
	private boolean cb;

	public String getCloudAmountCode() {
		return cloudAmountCode;
	}

	public void setCloudAmountCode(String cloudAmountCode) {
		this.cloudAmountCode = cloudAmountCode;
	}

	public int getCloudHeight() {
		return cloudHeight;
	}

	public void setCloudHeight(int cloudHeight) {
		this.cloudHeight = cloudHeight;
	}

	public boolean isCloudHeightUnknown() {
		return cloudHeightUnknown;
	}

	public void setCloudHeightUnknown(boolean cloudHeightUnknown) {
		this.cloudHeightUnknown = cloudHeightUnknown;
	}

	public boolean isHeightNotAvailable() {
		return heightNotAvailable;
	}

	public void setHeightNotAvailable(boolean heightNotAvailable) {
		this.heightNotAvailable = heightNotAvailable;
	}

	public Integer getVerticalVisability() {
		return verticalVisability;
	}

	public void setVerticalVisability(Integer verticalVisability) {
		this.verticalVisability = verticalVisability;
	}

	public boolean isNsc() {
		return nsc;
	}

	public void setNsc(boolean nsc) {
		this.nsc = nsc;
	}

	public boolean isNcd() {
		return ncd;
	}

	public void setNcd(boolean ncd) {
		this.ncd = ncd;
	}

	public boolean isSkyClear() {
		return skyClear;
	}

	public void setSkyClear(boolean skyClear) {
		this.skyClear = skyClear;
	}

	public boolean isAcc() {
		return acc;
	}

	public void setAcc(boolean acc) {
		this.acc = acc;
	}

	public boolean isTcu() {
		return tcu;
	}

	public void setTcu(boolean tcu) {
		this.tcu = tcu;
	}

	public boolean isCb() {
		return cb;
	}

	public void setCb(boolean cb) {
		this.cb = cb;
	}
}
