/*
 * Holds one notice as plain data: identifiers, provider, ICAO code, validity dates and time
 * strings, text forms, altitude limits, Q-code values, scope, purpose, IFR and VFR flags, a
 * position with a radius, and display drawables. No method here does more than read or write a
 * single field, so whoever builds a notice fills it through the setters and views read it back
 * through the getters.
 */
package com.evsavio.android.aeroweather.model;

import android.graphics.drawable.Drawable;
import android.text.Spanned;

import java.util.Date;

public class Notam {

    private int id;
    private String notamId;
    private String provider;
    private String icaoCode;
    /**
     * format, the three limit strings and the two Q-code strings start as "", so their getters
     * return "" before they are set; the other string fields start as null.
     */
    private String format = "";

    /**
     * Package-private and stored by reference, so if a caller later changes the Date it passed to
     * setFrom or setTo, this notice's period changes with it.
     */
    Date from;
    Date to;

    private String text;
    /**
     * Already formatted text; nothing here derives it from text or raw.
     */
    private Spanned qText;
    private String raw;
    private String limit = "";
    private String limitLower = "";
    private String limitUpper = "";
    private String qCode = "";
    private String qCodeName = "";
    private String daily;
    private String scope;
    private Drawable scopeBackground;
    private String purpose;
    /**
     * Separate strings from the from and to dates; setting one pair does not update the other.
     */
    private String startTime;
    private String endTime;
    /**
     * Independent flags with no link between them, so both can be true or both false at once.
     */
    private boolean isIFR;
    private boolean isVFR;
    private double radius;
    /**
     * The explicit 0.0 matches the Java default, so an unset position looks the same as one at
     * latitude and longitude zero.
     */
    private double latitude = 0.000000;
    private double longitude = 0.000000;

    /**
     * Starts false and changes through setHide; it is package-private, so classes in this package
     * can also write it directly.
     */
    boolean hide = false;
    private Drawable periodBackground;
    private Drawable notamIdBackground;

    public String getDaily() {
        return daily;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFormat() {
        return format;
    }

    public Date getFrom() {
        return from;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLimit() {
        return limit;
    }

    public String getLimitLower() {
        return limitLower;
    }

    public String getLimitUpper() {
        return limitUpper;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNotamId() {
        return notamId;
    }

    public Drawable getNotamIdBackground() {
        return notamIdBackground;
    }

    public Drawable getPeriodBackground() {
        return periodBackground;
    }

    public String getProvider() {
        return provider;
    }

    public String getPurpose() {
        return purpose;
    }

    public double getRadius() {
        return radius;
    }

    public String getRaw() {
        return raw;
    }

    public String getScope() {
        return scope;
    }

    public Drawable getScopeBackground() {
        return scopeBackground;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    public Date getTo() {
        return to;
    }

    public String getqCode() {
        return qCode;
    }

    public String getqCodeName() {
        return qCodeName;
    }

    public Spanned getqText() {
        return qText;
    }

    public boolean isHide() {
        return hide;
    }

    public boolean isIFR() {
        return isIFR;
    }

    public boolean isVFR() {
        return isVFR;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setIFR(boolean IFR) {
        isIFR = IFR;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLimitLower(String limitLower) {
        this.limitLower = limitLower;
    }

    public void setLimitUpper(String limitUpper) {
        this.limitUpper = limitUpper;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNotamId(String notamId) {
        this.notamId = notamId;
    }

    public void setNotamIdBackground(Drawable notamIdBackground) {
        this.notamIdBackground = notamIdBackground;
    }

    public void setPeriodBackground(Drawable periodBackground) {
        this.periodBackground = periodBackground;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setScopeBackground(Drawable scopeBackground) {
        this.scopeBackground = scopeBackground;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public void setVFR(boolean VFR) {
        isVFR = VFR;
    }

    public void setqCode(String qCode) {
        this.qCode = qCode;
    }

    public void setqCodeName(String qCodeName) {
        this.qCodeName = qCodeName;
    }

    public void setqText(Spanned qText) {
        this.qText = qText;
    }
}
