/*
 * Room entity for the webcam table, with an index on icaoId so lookups by that code avoid a full
 * table scan. Room builds rows through the six-argument constructor, which sets every stored
 * column. The icon and preview byte arrays are marked @Ignore, so they are never written to or
 * read from the database and stay null after a query until the setters fill them.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "webcam",
        indices = {@Index(value = "icaoId")})
public class WebcamEntity {
    @NonNull
    @PrimaryKey
    private int id;
    private String icaoId;
    private String title;
    private int update;
    private float latitude;
    private float longitude;
    // Held only in memory alongside the stored columns, so two reads of the same row return
    // separate objects with no images.
    @Ignore private byte[] icon;
    @Ignore private byte[] preview;

    // Room matches these parameters to columns by name, so renaming a parameter without renaming
    // its field breaks loading from the table.
    public WebcamEntity(@NonNull int id, String icaoId, String title, int update, float latitude, float longitude) {
        this.id = id;
        this.icaoId = icaoId;
        this.title = title;
        this.update = update;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getIcaoId() {
        return icaoId;
    }

    public byte[] getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public byte[] getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdate() {
        return update;
    }

    public void setIcaoId(String icaoId) {
        this.icaoId = icaoId;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setPreview(byte[] preview) {
        this.preview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate(int update) {
        this.update = update;
    }
}
