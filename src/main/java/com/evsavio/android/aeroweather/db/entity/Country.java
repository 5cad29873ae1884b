/*
 * Maps the Country table. The columns take their names from the fields, and the key and numeric
 * fields are boxed Longs that can be null.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Country")
public class Country {

    /**
     * A null key tells Room to let SQLite assign the rowid on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long pK;

    private String isoCode;
    private Long isoNumber;
    private String nameEn;
    private Long phonePrefix;

    public String getIsoCode() {
        return this.isoCode;
    }

    public Long getIsoNumber() {
        return this.isoNumber;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public Long getPK() {
        return this.pK;
    }

    public Long getPhonePrefix() {
        return this.phonePrefix;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setIsoNumber(Long isoNumber) {
        this.isoNumber = isoNumber;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setPhonePrefix(Long phonePrefix) {
        this.phonePrefix = phonePrefix;
    }
}
