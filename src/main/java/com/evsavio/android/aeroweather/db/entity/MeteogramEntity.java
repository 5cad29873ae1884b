package com.evsavio.android.aeroweather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Meteogram Entity: Represents a row in the MeteogramEntity Table in the RoomDB
 */
@Entity(indices = {@Index(value = {"id", "icaoId"},unique = true)
})
public class MeteogramEntity {

    // Field for primary key. Must be unique.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    // Date columns such as this, cycleDate and createdDate are text, so SQL comparisons and ORDER
    // BY on them are lexical rather than by time.
    @ColumnInfo(name = "recordCreated")
    private String recordCreated;

    @ColumnInfo(name = "cycleDate")
    private String cycleDate;

    // Not unique by itself: the unique index also includes id, so many rows may share one icaoId.
    @ColumnInfo(name = "icaoId")
    private String icaoId;

    @ColumnInfo(name = "productType")
    private String productType;

    @ColumnInfo(name = "productRange")
    private String productRange;

    @ColumnInfo(name = "createdDate")
    private String createdDate;

    @ColumnInfo(name = "rawText")
    private String rawText;

    @ColumnInfo(name = "dataProvider")
    private String dataProvider;


    //region Accessors

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getCycleDate() {
        return this.cycleDate;
    }

    public String getDataProvider() {
        return this.dataProvider;
    }

    public String getIcaoId() {
        return this.icaoId;
    }

    // Returns 0 until an id is set; Room treats 0 in this primitive key as unset and generates a
    // new id on insert.
    public int getId() {
        return this.id;
    }

    public String getProductRange() {
        return this.productRange;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getRawText() {
        return this.rawText;
    }

    public String getRecordCreated() {
        return this.recordCreated;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCycleDate(String cycleDate) {
        this.cycleDate = cycleDate;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setIcaoId(String icaoId) {
        this.icaoId = icaoId;
    }

    // Room uses this to fill the id when reading rows; setting a nonzero id that is already stored
    // makes an insert conflict on the primary key.
    public void setId(int id) {
        this.id = id;
    }

    public void setProductRange(String productRange) {
        this.productRange = productRange;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public void setRecordCreated(String recordCreated) {
        this.recordCreated = recordCreated;
    }

    //endregion
}
