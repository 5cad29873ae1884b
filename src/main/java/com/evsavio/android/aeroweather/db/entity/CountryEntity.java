/*
 * Maps the country table, with snake_case column names set through @ColumnInfo. The key and
 * iso_number are primitive ints that default to 0, and phone_prefix is a boxed Long that can be
 * null.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "country")
public class CountryEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "iso_code")
    private String isoCode;
    /**
     * A primitive int, so a missing value is stored as 0, not NULL.
     */
    @ColumnInfo(name = "iso_number")
    private int isoNumber;
    @ColumnInfo(name = "phone_prefix")
    private Long phonePrefix;

    public int getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public int getIsoNumber() {
        return isoNumber;
    }

    public Long getPhonePrefix() {
        return phonePrefix;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setIsoNumber(int isoNumber) {
        this.isoNumber = isoNumber;
    }

    public void setPhonePrefix(Long phonePrefix) {
        this.phonePrefix = phonePrefix;
    }
}
