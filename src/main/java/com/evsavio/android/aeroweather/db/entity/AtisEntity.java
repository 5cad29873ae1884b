/*
 * Maps one ATIS entry to a row of the atis table. The UserDao queries select rows by a prefix of
 * icao_id, by atis_type and by info.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "atis")
public class AtisEntity {
	@PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
	private int id;
	/**
	 * loadAtisByIcaoCode leaves out rows where this is empty or null and sorts the rest by it.
	 */
	@ColumnInfo(name = "info")
	private String info;
	/**
	 * Every ATIS delete and getAtis compare this column by prefix with LIKE.
	 */
	@ColumnInfo(name = "icao_id")
	private String icaoId;
	@ColumnInfo(name = "atis_type")
	private String atisType;
	@ColumnInfo(name = "atis_time")
	private String atisTime;
	@ColumnInfo(name = "data_header")
	private String dataHeader;
	@ColumnInfo(name = "raw_text")
	private String rawText;
	@ColumnInfo(name = "record_created")
	private String recordCreated;
	@ColumnInfo(name = "data_provider_name")
	private String dataProviderName;

	public String getAtisTime() {
		return atisTime;
	}

	public String getAtisType() {
		return atisType;
	}

	public String getDataHeader() {
		return dataHeader;
	}

	public String getDataProviderName() {
		return dataProviderName;
	}

	public String getIcaoId() {
		return icaoId;
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getRawText() {
		return rawText;
	}

	public String getRecordCreated() {
		return recordCreated;
	}

	public void setAtisTime(String atisTime) {
		this.atisTime = atisTime;
	}

	public void setAtisType(String atisType) {
		this.atisType = atisType;
	}

	public void setDataHeader(String dataHeader) {
		this.dataHeader = dataHeader;
	}

	public void setDataProviderName(String dataProviderName) {
		this.dataProviderName = dataProviderName;
	}

	public void setIcaoId(String icaoId) {
		this.icaoId = icaoId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setRawText(String rawText) {
		this.rawText = rawText;
	}

	public void setRecordCreated(String recordCreated) {
		this.recordCreated = recordCreated;
	}
}
