/*
 * Room entity for the taf table, with one text record per row: the ICAO code it belongs to, its
 * raw text, the provider it came from and when it was loaded, all stored as strings.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "taf")
public class TafEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String icaoCode;
    private String rawData;
    private String dataProvider;
    /**
     * Kept as a String, so sorting or comparing load times depends on the text format the caller
     * writes.
     */
    private String loadedDate;


    public int getId() {
        return id;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public String getRawData() {
        return rawData;
    }

    public String getDataProvider() {
        return dataProvider;
    }

    public String getLoadedDate() {
        return loadedDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setLoadedDate(String loadedDate) {
        this.loadedDate = loadedDate;
    }
}
