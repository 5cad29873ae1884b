package com.evsavio.android.aeroweather.db.entity;

/**
 * Same fields as DataMETAR except loadedDate and locationCode, so this class has nowhere to keep
 * those two values. Setters store values as given and check nothing.
 */
public class DataMETARArchive {
	
    private Long belongsTo;

    private String dataSource;

    private String dataSourceType;

    private byte[] decodedData;

    private Long decodedDataVersion;

    private String flightruleICAO;

    private String flightruleNOAA;

    private String iCAOCode;

    private String metarType;

    private String milCode;

    private String observationDate;

    private Long pK;

    private String rawData;


    /**
* 
* @return
* The belongsTo
*/
    public Long getBelongsTo() {
        return belongsTo;
    }

    /**
* 
* @param belongsTo
* The belongsTo
*/
public void setBelongsTo(Long belongsTo) {
    this.belongsTo = belongsTo;
}

/**
* 
* @return
* The dataSource
*/
public String getDataSource() {
    return dataSource;
}

/**
* 
* @param dataSource
* The dataSource
*/
public void setDataSource(String dataSource) {
    this.dataSource = dataSource;
}

/**
* 
* @return
* The dataSourceType
*/
public String getDataSourceType() {
    return dataSourceType;
}

/**
* 
* @param dataSourceType
* The dataSourceType
*/
public void setDataSourceType(String dataSourceType) {
    this.dataSourceType = dataSourceType;
}

/**
* 
* @return
* The decodedData
*/
public byte[] getDecodedData() {
    // The array is returned without copying; a caller that changes it changes this archive record.
    return decodedData;
}

/**
* 
* @param decodedData
* The decodedData
*/
public void setDecodedData(byte[] decodedData) {
    // Stores the caller's array by reference, so later edits to that array show up here.
    this.decodedData = decodedData;
}

/**
* 
* @return
* The decodedDataVersion
*/
public Long getDecodedDataVersion() {
    // Returns null when no version was set; unboxing that to long throws NullPointerException.
    return decodedDataVersion;
}

/**
* 
* @param decodedDataVersion
* The decodedDataVersion
*/
public void setDecodedDataVersion(Long decodedDataVersion) {
    this.decodedDataVersion = decodedDataVersion;
}

/**
* 
* @return
* The flightruleICAO
*/
public String getFlightruleICAO() {
    return flightruleICAO;
}

/**
* 
* @param flightruleICAO
* The flightruleICAO
*/
public void setFlightruleICAO(String flightruleICAO) {
    this.flightruleICAO = flightruleICAO;
}

/**
* 
* @return
* The flightruleNOAA
*/
public String getFlightruleNOAA() {
    return flightruleNOAA;
}

/**
* 
* @param flightruleNOAA
* The flightruleNOAA
*/
public void setFlightruleNOAA(String flightruleNOAA) {
    this.flightruleNOAA = flightruleNOAA;
}

/**
* 
* @return
* The iCAOCode
*/
public String getICAOCode() {
    return iCAOCode;
}

/**
* 
* @param iCAOCode
* The iCAOCode
*/
public void setICAOCode(String iCAOCode) {
    this.iCAOCode = iCAOCode;
}

/**
* 
* @return
* The metarType
*/
public String getMetarType() {
    return metarType;
}

/**
* 
* @param metarType
* The metarType
*/
public void setMetarType(String metarType) {
    this.metarType = metarType;
}

/**
* 
* @return
* The milCode
*/
public String getMilCode() {
    return milCode;
}

/**
* 
* @param milCode
* The milCode
*/
public void setMilCode(String milCode) {
    this.milCode = milCode;
}

/**
* 
* @return
* The observationDate
*/
public String getObservationDate() {
    return observationDate;
}

/**
* 
* @param observationDate
* The observationDate
*/
public void setObservationDate(String observationDate) {
    this.observationDate = observationDate;
}

/**
* 
* @return
* The pK
*/
public Long getPK() {
    return pK;
}

/**
* 
* @param pK
* The pK
*/
public void setPK(Long pK) {
    // The parameter shadows the field, so the this. prefix is what makes the assignment reach the
    // field.
    this.pK = pK;
}

/**
* 
* @return
* The rawData
*/
public String getRawData() {
    return rawData;
}

/**
* 
* @param rawData
* The rawData
*/
public void setRawData(String rawData) {
    this.rawData = rawData;
}

}
