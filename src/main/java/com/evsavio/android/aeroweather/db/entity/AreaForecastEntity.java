/*
 * Maps each area forecast to one row of the area_forecast table, with one column per field. Room
 * reads and writes the private fields through the getters and setters. Every column apart from id
 * is text, including the issue, validity and creation dates, so any SQL comparison on them is a
 * string comparison.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "area_forecast")
public class AreaForecastEntity  {
	/**
	 * With autoGenerate on a primitive int, Room treats 0 as unset and assigns a new rowid on
	 * insert. A non-zero id combined with the REPLACE insert overwrites that row.
	 */
	@PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
	private int id;
	/**
	 * getAreaForecastByAreaCode matches this column with LIKE.
	 */
	@ColumnInfo(name = "area_name")
	private String areaName;
	@ColumnInfo(name = "fir_id")
	private String firId;
	@ColumnInfo(name = "country_code")
	private String countryCode;
	@ColumnInfo(name = "state_code")
	private String stateCode;
	@ColumnInfo(name = "state_name")
	private String stateName;
	@ColumnInfo(name = "subarea_name")
	private String subareaName;
	@ColumnInfo(name = "data_provider_name")
	private String dataProviderName;
	@ColumnInfo(name = "icao_station_id")
	private String icaoStationId;
	@ColumnInfo(name = "icao_station")
	private String icaoStation;
	@ColumnInfo(name = "language_code")
	private String languageCode;
	@ColumnInfo(name = "icao_id")
	private String icaoId;
	@ColumnInfo(name = "record_created")
	private String recordCreated;
	@ColumnInfo(name = "raw_text")
	private String rawText;
	@ColumnInfo(name = "synopsis")
	private String synopsis;
	@ColumnInfo(name = "aviation")
	private String aviation;
	@ColumnInfo(name = "shortterm")
	private String shortterm;
	/**
	 * Kept as text, so the stored format decides how values sort.
	 */
	@ColumnInfo(name = "issue_date")
	private String issueDate;
	@ColumnInfo(name = "valid_to_date")
	private String validToDate;
	@ColumnInfo(name = "title")
	private String title;

	public String getAreaName() {
		return areaName;
	}

	public String getAviation() {
		return aviation;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getDataProviderName() {
		return dataProviderName;
	}

	public String getFirId() {
		return firId;
	}

	public String getIcaoId() {
		return icaoId;
	}

	public String getIcaoStation() {
		return icaoStation;
	}

	public String getIcaoStationId() {
		return icaoStationId;
	}

	public int getId() {
		return id;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getRawText() {
		return rawText;
	}


	public String getRecordCreated() {
		return recordCreated;
	}

	public String getShortterm() {
		return shortterm;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getStateName() {
		return stateName;
	}

	public String getSubareaName() {
		return subareaName;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public String getTitle() {
		return title;
	}

	public String getValidToDate() {
		return validToDate;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setAviation(String aviation) {
		this.aviation = aviation;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setDataProviderName(String dataProviderName) {
		this.dataProviderName = dataProviderName;
	}

	public void setFirId(String firId) {
		this.firId = firId;
	}

	public void setIcaoId(String icaoId) {
		this.icaoId = icaoId;
	}

	public void setIcaoStation(String icaoStation) {
		this.icaoStation = icaoStation;
	}

	public void setIcaoStationId(String icaoStationId) {
		this.icaoStationId = icaoStationId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setRawText(String rawText) {
		this.rawText = rawText;
	}


	public void setRecordCreated(String recordCreated) {
		this.recordCreated = recordCreated;
	}

	public void setShortterm(String shortterm) {
		this.shortterm = shortterm;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setSubareaName(String subareaName) {
		this.subareaName = subareaName;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValidToDate(String validToDate) {
		this.validToDate = validToDate;
	}
}
