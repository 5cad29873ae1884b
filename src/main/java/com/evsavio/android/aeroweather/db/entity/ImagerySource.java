/*
 * Holds one imagery source as a mutable bean: a Long key and five strings for names, extra text
 * and two URL parts, each stored and returned unchanged.
 */
package com.evsavio.android.aeroweather.db.entity;

public class ImagerySource {
    private Long pK;
    private String shortName;
    private String longName;
    private String additionalText;
    /**
     * mainUrl and urlPrefix are plain text; nothing here validates them as URLs or joins them to
     * other strings.
     */
    private String mainUrl;
    private String urlPrefix;

    public Long getPK() { return pK; }
    public String getShortName() { return shortName; }
    public String getLongName() { return longName; }
    public String getAdditionalText() { return additionalText; }
    public String getMainUrl() { return mainUrl; }
    public String getUrlPrefix() { return urlPrefix; }

    public void setPK(Long pK) { this.pK = pK; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public void setLongName(String longName) { this.longName = longName; }
    public void setAdditionalText(String additionalText) { this.additionalText = additionalText; }
    public void setMainUrl(String mainUrl) { this.mainUrl = mainUrl; }
    public void setUrlPrefix(String urlPrefix) { this.urlPrefix = urlPrefix; }
}
