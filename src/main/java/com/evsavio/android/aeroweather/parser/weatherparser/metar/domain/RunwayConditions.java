/*
 * Plain data holder for one runway's condition report: six string fields and three boolean flags,
 * each read and written through a getter and setter with no validation or derived values.
 */
package com.evsavio.android.aeroweather.parser.weatherparser.metar.domain;

public class RunwayConditions {

	public String getBrakingConditions() {
		return brakingConditions;
	}

	public String getContaminationExtent() {
		return contaminationExtent;
	}

	public String getDepositDepth() {
		return depositDepth;
	}

	public String getDepositType() {
		return depositType;
	}

	public String getRunway() {
		return runway;
	}

	public String getSpecials() {
		return specials;
	}

	public boolean isCleared() {
		return cleared;
	}

	public boolean isClosedDueToSnow() {
		return closedDueToSnow;
	}

	public boolean isNotUpdated() {
		return notUpdated;
	}

	/**
	 * Setters store the value as given, null included, with no checks.
	 */
	public void setBrakingConditions(String brakingConditions) {
		this.brakingConditions = brakingConditions;
	}

	public void setCleared(boolean cleared) {
		this.cleared = cleared;
	}

	public void setClosedDueToSnow(boolean closedDueToSnow) {
		this.closedDueToSnow = closedDueToSnow;
	}

	public void setContaminationExtent(String contaminationExtent) {
		this.contaminationExtent = contaminationExtent;
	}

	public void setDepositDepth(String depositDepth) {
		this.depositDepth = depositDepth;
	}

	public void setDepositType(String depositType) {
		this.depositType = depositType;
	}

	public void setNotUpdated(boolean notUpdated) {
		this.notUpdated = notUpdated;
	}

	public void setRunway(String runway) {
		this.runway = runway;
	}

	public void setSpecials(String specials) {
		this.specials = specials;
	}

	/**
	 * Every String field stays null until its setter runs, so readers should allow for null.
	 */
	private String brakingConditions;
	/**
	 * The three flags are package-private rather than private, so code in this package can set
	 * them directly; each defaults to false.
	 */
	boolean cleared;
	boolean closedDueToSnow;
	private String contaminationExtent;
	private String depositDepth;
	private String depositType;
	boolean notUpdated;
	private String runway;
	private String specials;
}
