/*
 * Maps the DataDownloadLog table. Each row records one data download: what was requested and from
 * which source, when it ran, how many bytes and records it loaded, any connection error and a
 * status. The columns are named after the fields. Counts and flags are boxed Longs, and dates and
 * status are plain strings.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "DataDownloadLog")
public class DataDownloadLog {

    @PrimaryKey(autoGenerate = true)
    private Long pK;

    private String appBuild;
    /**
     * A Long, not a boolean, so its meaning depends on the numbers the writer stores.
     */
    private Long backgroundFetch;
    private Long bytesLoaded;
    private String connectionError;
    private String dataCode;
    private String dataSource;
    private String dataType;
    /**
     * Stored as text, so ordering by it follows string order.
     */
    private String dateExecuted;
    private Long recordsLoaded;
    /**
     * Free text with no enumeration enforced by the schema.
     */
    private String status;

    public String getAppBuild() {
        return this.appBuild;
    }

    public Long getBackgroundFetch() {
        return this.backgroundFetch;
    }

    public Long getBytesLoaded() {
        return this.bytesLoaded;
    }

    public String getConnectionError() {
        return this.connectionError;
    }

    public String getDataCode() {
        return this.dataCode;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public String getDataType() {
        return this.dataType;
    }

    public String getDateExecuted() {
        return this.dateExecuted;
    }

    public Long getPK() {
        return this.pK;
    }

    public Long getRecordsLoaded() {
        return this.recordsLoaded;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public void setBackgroundFetch(Long backgroundFetch) {
        this.backgroundFetch = backgroundFetch;
    }

    public void setBytesLoaded(Long bytesLoaded) {
        this.bytesLoaded = bytesLoaded;
    }

    public void setConnectionError(String connectionError) {
        this.connectionError = connectionError;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDateExecuted(String dateExecuted) {
        this.dateExecuted = dateExecuted;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setRecordsLoaded(Long recordsLoaded) {
        this.recordsLoaded = recordsLoaded;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
