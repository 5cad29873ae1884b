/*
 * Room entity for the atis table, with one row per stored record for an ICAO code that holds its
 * type, age, info text, raw text and a valid flag.
 */
package com.evsavio.android.aeroweather.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "atis")
public class Atis {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String icaoCode;
    private String type;
    /**
     * Age is held as a string, so a query cannot sort it numerically without converting it first.
     */
    private String age;
    private String info;
    private String raw;
    private boolean valid;

    public String getAge() {
        return age;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getRaw() {
        return raw;
    }

    public String getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
