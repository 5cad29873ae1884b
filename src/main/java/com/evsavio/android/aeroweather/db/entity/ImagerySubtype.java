/*
 * Describes one imagery subtype as a mutable bean holding names and a code, an image size, a loop
 * flag, an area key, a refresh interval, and URL and time pattern strings. Every accessor stores
 * or returns its value unchanged, and no URL is built here.
 */
package com.evsavio.android.aeroweather.db.entity;

public class ImagerySubtype {
    private Long pK;
    private String subType;
    private String subTypeCode;
    /**
     * Width, height and intervalMinutes are Double rather than integer types, so fractional values
     * are accepted, and each is null when unset.
     */
    private Double sizeWidth;
    private Double sizeHeight;
    /**
     * hasLoops is a Long flag and area a Long key; neither is checked against other records.
     */
    private Long hasLoops;
    private Long area;
    private Double intervalMinutes;
    /**
     * The URL and time pattern pieces are kept as separate strings, and combining them into a
     * request is left to callers.
     */
    private String urlPattern;
    private String urlSize;
    private String urlDirectory;
    private String urlFile;
    private String timePattern;

    public Long getPK() { return pK; }
    public String getSubType() { return subType; }
    public String getSubTypeCode() { return subTypeCode; }
    public Double getSizeWidth() { return sizeWidth; }
    public Double getSizeHeight() { return sizeHeight; }
    public Long getHasLoops() { return hasLoops; }
    public Long getArea() { return area; }
    public Double getIntervalMinutes() { return intervalMinutes; }
    public String getUrlPattern() { return urlPattern; }
    public String getUrlSize() { return urlSize; }
    public String getUrlDirectory() { return urlDirectory; }
    public String getUrlFile() { return urlFile; }
    public String getTimePattern() { return timePattern; }

    public void setPK(Long pK) { this.pK = pK; }
    public void setSubType(String subType) { this.subType = subType; }
    public void setSubTypeCode(String subTypeCode) { this.subTypeCode = subTypeCode; }
    public void setSizeWidth(Double sizeWidth) { this.sizeWidth = sizeWidth; }
    public void setSizeHeight(Double sizeHeight) { this.sizeHeight = sizeHeight; }
    public void setHasLoops(Long hasLoops) { this.hasLoops = hasLoops; }
    public void setArea(Long area) { this.area = area; }
    public void setIntervalMinutes(Double intervalMinutes) { this.intervalMinutes = intervalMinutes; }
    public void setUrlPattern(String urlPattern) { this.urlPattern = urlPattern; }
    public void setUrlSize(String urlSize) { this.urlSize = urlSize; }
    public void setUrlDirectory(String urlDirectory) { this.urlDirectory = urlDirectory; }
    public void setUrlFile(String urlFile) { this.urlFile = urlFile; }
    public void setTimePattern(String timePattern) { this.timePattern = timePattern; }
}
