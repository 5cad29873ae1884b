/*
 * Describes one imagery coverage area as a mutable bean. It holds identifiers, type and source
 * codes, names, country and state codes, a latitude-longitude box and three Long flags. The
 * accessors store and return values unchanged. ImageryAreaDao declares the calls that persist
 * these objects.
 */
package com.evsavio.android.aeroweather.db.entity;

public class ImageryArea {
    private Long pK;
    private Long iID;
    private String imgType;
    /**
     * source is a Long, so it refers to another record only by number; no object reference is
     * held.
     */
    private Long source;
    private String areaCode;
    private String areaName;
    private String countryCode;
    private String stateCode;
    /**
     * The four bounds are separate nullable Doubles; nothing here checks that coverageLatN is at
     * least coverageLatS or that any value lies within valid degree ranges.
     */
    private Double coverageLatN;
    private Double coverageLatS;
    /**
     * A containment test against these bounds must null-check first, since unboxing a missing
     * bound into a double throws NullPointerException.
     */
    private Double coverageLngE;
    private Double coverageLngW;
    /**
     * hasExactCoordinates, hasOverlays and hasLocalTopo are Long rather than boolean, and each may
     * be null.
     */
    private Long hasExactCoordinates;
    private Long hasOverlays;
    private Long hasLocalTopo;

    public Long getPK() { return pK; }
    public Long getIID() { return iID; }
    public String getImgType() { return imgType; }
    public Long getSource() { return source; }
    public String getAreaCode() { return areaCode; }
    public String getAreaName() { return areaName; }
    public String getCountryCode() { return countryCode; }
    public String getStateCode() { return stateCode; }
    public Double getCoverageLatN() { return coverageLatN; }
    public Double getCoverageLatS() { return coverageLatS; }
    public Double getCoverageLngE() { return coverageLngE; }
    public Double getCoverageLngW() { return coverageLngW; }
    public Long getHasExactCoordinates() { return hasExactCoordinates; }
    public Long getHasOverlays() { return hasOverlays; }
    public Long getHasLocalTopo() { return hasLocalTopo; }

    public void setPK(Long pK) { this.pK = pK; }
    public void setIID(Long iID) { this.iID = iID; }
    public void setImgType(String imgType) { this.imgType = imgType; }
    public void setSource(Long source) { this.source = source; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public void setStateCode(String stateCode) { this.stateCode = stateCode; }
    public void setCoverageLatN(Double coverageLatN) { this.coverageLatN = coverageLatN; }
    public void setCoverageLatS(Double coverageLatS) { this.coverageLatS = coverageLatS; }
    public void setCoverageLngE(Double coverageLngE) { this.coverageLngE = coverageLngE; }
    public void setCoverageLngW(Double coverageLngW) { this.coverageLngW = coverageLngW; }
    public void setHasExactCoordinates(Long hasExactCoordinates) { this.hasExactCoordinates = hasExactCoordinates; }
    public void setHasOverlays(Long hasOverlays) { this.hasOverlays = hasOverlays; }
    public void setHasLocalTopo(Long hasLocalTopo) { this.hasLocalTopo = hasLocalTopo; }
}
