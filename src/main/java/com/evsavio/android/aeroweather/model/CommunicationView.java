package com.evsavio.android.aeroweather.model;

import android.text.Spanned;

/**
 * One slot of a station's frequency table (AFIS, TOWER, ...): the joined frequencies, as text and
 * as HTML, and the joined phone numbers. Value and phone start empty, never null, because
 * CommunicationProcessing appends to them.
 */
public class CommunicationView {

    private final String name;
    private String value = "";
    private String phone = "";
    private Spanned html;
    private boolean valid = false;

    public CommunicationView(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Spanned getHtml() {
        return html;
    }

    public void setHtml(Spanned html) {
        this.html = html;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
