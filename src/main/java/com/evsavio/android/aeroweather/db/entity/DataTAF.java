/*
 * Carries one forecast record as a mutable bean of thirteen fields: five Long, seven String and
 * one byte array. The accessors store and return values as given, with no validation. DataTAFDao
 * declares the calls that persist these objects.
 */
package com.evsavio.android.aeroweather.db.entity;

public class DataTAF {
    private Long pK;
    private String dataSource;
    private Long belongsTo;
    private Long decodedDataVersion;
    private String rawData;
    private String iCAOCode;
    private String issuedDate;
    private String validFromDate;
    private String validToDate;
    /**
     * isAmd and isCor are Long rather than boolean, so callers must agree on which numeric values
     * mean set, and either one may be null.
     */
    private Long isAmd;
    private Long isCor;
    private String dataSourceType;
    /**
     * getDecodedData and setDecodedData hand over the same array reference, so changing the
     * array's bytes after either call also changes what this object holds.
     */
    private byte[] decodedData;

    public Long getPK() { return pK; }
    public String getDataSource() { return dataSource; }
    public Long getBelongsTo() { return belongsTo; }
    public Long getDecodedDataVersion() { return decodedDataVersion; }
    public String getRawData() { return rawData; }
    public String getICAOCode() { return iCAOCode; }
    public String getIssuedDate() { return issuedDate; }
    public String getValidFromDate() { return validFromDate; }
    public String getValidToDate() { return validToDate; }
    public Long getIsAmd() { return isAmd; }
    public Long getIsCor() { return isCor; }
    public String getDataSourceType() { return dataSourceType; }
    public byte[] getDecodedData() { return decodedData; }

    public void setPK(Long pK) { this.pK = pK; }
    public void setDataSource(String dataSource) { this.dataSource = dataSource; }
    public void setBelongsTo(Long belongsTo) { this.belongsTo = belongsTo; }
    public void setDecodedDataVersion(Long decodedDataVersion) { this.decodedDataVersion = decodedDataVersion; }
    public void setRawData(String rawData) { this.rawData = rawData; }
    public void setICAOCode(String iCAOCode) { this.iCAOCode = iCAOCode; }
    public void setIssuedDate(String issuedDate) { this.issuedDate = issuedDate; }
    public void setValidFromDate(String validFromDate) { this.validFromDate = validFromDate; }
    public void setValidToDate(String validToDate) { this.validToDate = validToDate; }
    public void setIsAmd(Long isAmd) { this.isAmd = isAmd; }
    public void setIsCor(Long isCor) { this.isCor = isCor; }
    public void setDataSourceType(String dataSourceType) { this.dataSourceType = dataSourceType; }
    public void setDecodedData(byte[] decodedData) { this.decodedData = decodedData; }
}
