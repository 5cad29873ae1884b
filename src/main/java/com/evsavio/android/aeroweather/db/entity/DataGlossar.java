package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "DataGlossar")
public class DataGlossar {

    @PrimaryKey(autoGenerate = true)
    private Long pK;

    private String explanation;
    /**
     * A text column separate from the primary key pK, and nothing in the schema makes it unique.
     */
    private String key;
    private String langCode;
    private String shortCut;
    private String term;
    /**
     * All URLs sit in one text column, so any splitting happens in code that reads it.
     */
    private String urls;

    public String getExplanation() {
        return this.explanation;
    }

    public String getKey() {
        return this.key;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public Long getPK() {
        return this.pK;
    }

    public String getShortCut() {
        return this.shortCut;
    }

    public String getTerm() {
        return this.term;
    }

    public String getUrls() {
        return this.urls;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setShortCut(String shortCut) {
        this.shortCut = shortCut;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
