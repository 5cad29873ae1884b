/*
 * Room entity mapped to the state table, where each row holds a state code, a name and a Long
 * country value, and Room assigns the key on insert.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "state")
public class State {
    @PrimaryKey (autoGenerate = true)
    private Long pK;
    private String stateCode;
    private Long country;
    private String name;

    public Long getPK() {
        return pK;
    }

    public String getStateCode() {
        return stateCode;
    }

    public Long getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setCountry(Long country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }
}
