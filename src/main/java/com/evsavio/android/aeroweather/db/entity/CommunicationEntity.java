/*
 * Maps the location_communication table. One row holds a name, a type, a frequency and a phone
 * number, tied to a location id. Two getters return formatted text built from the stored strings.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "location_communication")
public class CommunicationEntity {
    /**
     * A primitive int key, so 0 means unset and an insert generates the value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "com_type")
    private String comType;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "sectorization")
    private String sectorization;
    @ColumnInfo(name = "frequency")
    private String frequency;
    @ColumnInfo(name = "phone")
    private String phone;
    @ColumnInfo(name = "location_arpt_id")
    private int ofLocation;

    public int getId() {
        return id;
    }

    public String getComType() {
        return comType;
    }

    public int getOfLocation() {
        return ofLocation;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * Appends a unit to the stored text, so "118.5" becomes "118.5 MHz".
     */
    public String getFrequencyAsText() {
        return frequency + " MHz";
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Puts "+1-" before the stored number, so "555-0100" becomes "+1-555-0100".
     */
    public String getPhoneUS() {
        return "+1-" + phone;
    }

    public String getSectorization() {
        return sectorization;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfLocation(int ofLocation) {
        this.ofLocation = ofLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSectorization(String sectorization) {
        this.sectorization = sectorization;
    }
}
