package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Communication")
public class Communication {

    /**
     * Room treats a null boxed key as unset and lets SQLite assign one.
     */
    @PrimaryKey(autoGenerate = true)
    private Long pK;

    private String comType;
    private String frequency;
    private String name;
    private Long ofLocation;
    private String phone;
    private String radioCallName;
    private String remarks;
    private String sectorization;
    /**
     * Stored as free text, not as a time type.
     */
    private String towerHours;

    public String getComType() {
        return this.comType;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public String getName() {
        return this.name;
    }

    public Long getOfLocation() {
        return this.ofLocation;
    }

    public Long getPK() {
        return this.pK;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRadioCallName() {
        return this.radioCallName;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getSectorization() {
        return this.sectorization;
    }

    public String getTowerHours() {
        return this.towerHours;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfLocation(Long ofLocation) {
        this.ofLocation = ofLocation;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRadioCallName(String radioCallName) {
        this.radioCallName = radioCallName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSectorization(String sectorization) {
        this.sectorization = sectorization;
    }

    public void setTowerHours(String towerHours) {
        this.towerHours = towerHours;
    }
}
