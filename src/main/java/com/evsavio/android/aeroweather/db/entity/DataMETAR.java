/*
 * Holds one METAR record as a mutable bean: the raw text in rawData, a decoded byte form with its
 * decodedDataVersion number, the flightruleICAO and flightruleNOAA values, location codes, source
 * fields, dates, and the pK and belongsTo numbers. Every accessor reads or writes one field
 * directly, with no validation or derived values, so any consistency between rawData and
 * decodedData rests with the callers.
 */
package com.evsavio.android.aeroweather.db.entity;

public class DataMETAR {

    /**
     * belongsTo and pK are boxed Longs, so they stay null until set; unboxing an unset one into a
     * long throws NullPointerException.
     */
    private Long belongsTo;

    private String dataSource;

    private String dataSourceType;

    /**
     * The decodedData array is kept by reference, so editing it after setDecodedData also changes
     * this object.
     */
    private byte[] decodedData;

    private Long decodedDataVersion;

    private String flightruleICAO;

    private String flightruleNOAA;

    private String iCAOCode;

    /**
     * Dates are kept as the Strings they were given; nothing here parses or orders them.
     */
    private String loadedDate;

    private String locationCode;

    private String metarType;

    private String milCode;

    private String observationDate;

    private Long pK;

    private String rawData;

	public Long getBelongsTo() {
		return belongsTo;
	}

	public String getDataSource() {
		return dataSource;
	}

	public String getDataSourceType() {
		return dataSourceType;
	}

	public byte[] getDecodedData() {
		return decodedData;
	}

	public Long getDecodedDataVersion() {
		return decodedDataVersion;
	}

	public String getFlightruleICAO() {
		return flightruleICAO;
	}

	public String getFlightruleNOAA() {
		return flightruleNOAA;
	}

	public String getICAOCode() {
		return iCAOCode;
	}

	public String getLoadedDate() {
		return loadedDate;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public String getMetarType() {
		return metarType;
	}

	public String getMilCode() {
		return milCode;
	}

	public String getObservationDate() {
		return observationDate;
	}

	public Long getPK() {
		return pK;
	}

	public String getRawData() {
		return rawData;
	}

	public void setBelongsTo(Long belongsTo) {
		this.belongsTo = belongsTo;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public void setDataSourceType(String dataSourceType) {
		this.dataSourceType = dataSourceType;
	}

	public void setDecodedData(byte[] decodedData) {
		this.decodedData = decodedData;
	}

	/**
	 * decodedDataVersion is separate from decodedData, so replacing the bytes leaves the version
	 * unchanged unless this setter is also called.
	 */
	public void setDecodedDataVersion(Long decodedDataVersion) {
		this.decodedDataVersion = decodedDataVersion;
	}

	public void setFlightruleICAO(String flightruleICAO) {
		this.flightruleICAO = flightruleICAO;
	}

	public void setFlightruleNOAA(String flightruleNOAA) {
		this.flightruleNOAA = flightruleNOAA;
	}

	public void setICAOCode(String iCAOCode) {
		this.iCAOCode = iCAOCode;
	}

	public void setLoadedDate(String loadedDate) {
		this.loadedDate = loadedDate;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public void setMetarType(String metarType) {
		this.metarType = metarType;
	}

	public void setMilCode(String milCode) {
		this.milCode = milCode;
	}

	public void setObservationDate(String observationDate) {
		this.observationDate = observationDate;
	}

	public void setPK(Long pK) {
		this.pK = pK;
	}

	public void setRawData(String rawData) {
		this.rawData = rawData;
	}
    
}
