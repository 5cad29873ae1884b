/*
 * Holds one asset row as a mutable bean: a byte payload with pK, belongsTo, position and type,
 * each read and written through a matching getter and setter with no checks.
 */
package com.evsavio.android.aeroweather.db.entity;

public class DataGlossarAssets {

    /**
     * setAsset and getAsset pass this array by reference, so changing its bytes after either call
     * also changes the entity's asset.
     */
    private byte[] asset;

    private Long belongsTo;

    private Long pK;

    private Long position;

    private String type;

    public byte[] getAsset() {
        return asset;
    }

    public Long getBelongsTo() {
        return belongsTo;
    }

    public Long getPK() {
        return pK;
    }

    public Long getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public void setAsset(byte[] asset) {
        this.asset = asset;
    }

    public void setBelongsTo(Long belongsTo) {
        this.belongsTo = belongsTo;
    }

    public void setPK(Long PK) {
        this.pK = PK;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }
    
}
