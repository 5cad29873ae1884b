package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Columns take the field names, since no ColumnInfo is given.
 */
@Entity(tableName = "CountryName")
public class CountryName {

    /**
     * Boxed key: null counts as unset and is generated on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long pK;

    /**
     * Plain column with no foreign key declared, so nothing enforces a match.
     */
    private Long country;
    private String langCode;
    private String name;

    public Long getCountry() {
        return this.country;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public String getName() {
        return this.name;
    }

    public Long getPK() {
        return this.pK;
    }

    public void setCountry(Long country) {
        this.country = country;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }
}
