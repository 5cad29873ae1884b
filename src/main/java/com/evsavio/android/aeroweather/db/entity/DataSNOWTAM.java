/*
 * Holds one snow-report row as a mutable bean with two Long fields and thirteen String fields.
 * Each field is read and written through a plain getter and setter, with no checks or conversion.
 * The default constructor leaves every field null, so callers fill the object field by field. The
 * package-private DataSNOWTAMDao interface declares the operations that take and return these
 * objects.
 */
package com.evsavio.android.aeroweather.db.entity;

public class DataSNOWTAM {
    /**
     * Boxed Long rather than long, so an unsaved object can carry null here instead of zero;
     * unboxing it to long while null throws NullPointerException.
     */
    private Long pK;
    /**
     * Held as a nullable Long like pK, with no check that it matches any other row.
     */
    private Long notam;
    private String cRunway;
    /**
     * Lengths, widths, depths and the other report items are kept as raw text, so any number
     * inside must be parsed by the caller; an empty or malformed string passes through unchanged.
     */
    private String dClearedLength;
    private String eClearedWidth;
    private String fDeposits;
    private String gMeanDepth;
    private String hBreakingAction;
    private String jCriticalSnowbanks;
    private String kRunwayLights;
    private String lClearance;
    private String mClearanceCompleted;
    private String nTaxiway;
    private String pTaxiwaySnowbanks;
    /**
     * Its accessors sit after the other setters but behave the same way: the string is stored and
     * returned exactly as given, with no date parsing.
     */
    private String observationDate;

    public Long getPK() {
        return pK;
    }

    public Long getNotam() {
        return notam;
    }

    public String getCRunway() {
        return cRunway;
    }

    public String getDClearedLength() {
        return dClearedLength;
    }

    public String getEClearedWidth() {
        return eClearedWidth;
    }

    public String getFDeposits() {
        return fDeposits;
    }

    public String getGMeanDepth() {
        return gMeanDepth;
    }

    public String getHBreakingAction() {
        return hBreakingAction;
    }

    public String getJCriticalSnowbanks() {
        return jCriticalSnowbanks;
    }

    public String getKRunwayLights() {
        return kRunwayLights;
    }

    public String getLClearance() {
        return lClearance;
    }

    public String getMClearanceCompleted() {
        return mClearanceCompleted;
    }

    public String getNTaxiway() {
        return nTaxiway;
    }

    public String getPTaxiwaySnowbanks() {
        return pTaxiwaySnowbanks;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setNotam(Long notam) {
        this.notam = notam;
    }

    /**
     * The final modifier on this and the following setters only stops the parameter being
     * reassigned inside the method; it does not change what is stored.
     */
    public void setCRunway(final String cRunway) {
        this.cRunway = cRunway;
    }

    public void setDClearedLength(final String dClearedLength) {
        this.dClearedLength = dClearedLength;
    }

    public void setEClearedWidth(final String eClearedWidth) {
        this.eClearedWidth = eClearedWidth;
    }

    public void setFDeposits(final String fDeposits) {
        this.fDeposits = fDeposits;
    }

    public void setGMeanDepth(final String gMeanDepth) {
        this.gMeanDepth = gMeanDepth;
    }

    public void setHBreakingAction(final String hBreakingAction) {
        this.hBreakingAction = hBreakingAction;
    }

    public void setJCriticalSnowbanks(final String jCriticalSnowbanks) {
        this.jCriticalSnowbanks = jCriticalSnowbanks;
    }

    public void setKRunwayLights(final String kRunwayLights) {
        this.kRunwayLights = kRunwayLights;
    }

    public void setLClearance(final String lClearance) {
        this.lClearance = lClearance;
    }

    public void setMClearanceCompleted(final String mClearanceCompleted) {
        this.mClearanceCompleted = mClearanceCompleted;
    }

    public void setNTaxiway(final String nTaxiway) {
        this.nTaxiway = nTaxiway;
    }

    public void setPTaxiwaySnowbanks(final String pTaxiwaySnowbanks) {
        this.pTaxiwaySnowbanks = pTaxiwaySnowbanks;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
    }

    public String getObservationDate() {
        return this.observationDate;
    }
}
