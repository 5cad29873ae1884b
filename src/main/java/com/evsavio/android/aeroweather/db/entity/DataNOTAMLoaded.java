/*
 * Keeps one loaded-NOTAM record per row in a Room table and ties it, by its uniqueNotamID text, to
 * a DataNOTAM row through a foreign key. Status fields are kept as nullable Long values. Room
 * fills and reads the private fields through the getters and setters, and DataNOTAMLoadedDao
 * writes rows with a REPLACE conflict strategy.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The foreign key sets no onDelete or onUpdate action, so Room's default of no action applies. A
 * uniqueNotamID must therefore be null or match an existing DataNOTAM UniqueNotamID. The index on
 * uniqueNotamID lets SQLite find child rows when a parent row changes.
 */
@Entity( indices = {
        @Index( value = {"iCAOCode"} ),
        @Index( value = {"uniqueNotamID"} ),
        @Index(value = {"PK"}, unique = true) },
        foreignKeys = {
                @ForeignKey(entity = DataNOTAM.class,
                parentColumns = "UniqueNotamID",
                childColumns = "uniqueNotamID")
}
)

public class DataNOTAMLoaded {
    // Row key; when DataNOTAMLoadedDao inserts with REPLACE, a row with an equal PK is
    // overwritten.
    @PrimaryKey
    @ColumnInfo( name = "PK" )
    private Long pK;
    @ColumnInfo( name = "nid", typeAffinity = ColumnInfo.INTEGER)
    private Long nid;
    @ColumnInfo( name = "iCAOCode", typeAffinity = ColumnInfo.TEXT)
    private String iCAOCode;
    @ColumnInfo( name = "DataSource", typeAffinity = ColumnInfo.INTEGER)
    private Long dataSource;
    // Notam is an INTEGER column separate from uniqueNotamID; only uniqueNotamID takes part in the
    // foreign key.
    @ColumnInfo( name = "Notam", typeAffinity = ColumnInfo.INTEGER)
    private Long notam;
    @ColumnInfo( name = "DateLoaded", typeAffinity = ColumnInfo.TEXT)
    private String dateLoaded;
    // read, toBeDeleted and loadedNew are Long flags rather than booleans, so null is possible and
    // callers decide how to read it.
    @ColumnInfo( name = "read", typeAffinity = ColumnInfo.INTEGER)
    private Long read;
    @ColumnInfo( name = "toBeDeleted", typeAffinity = ColumnInfo.INTEGER)
    private Long toBeDeleted;
    @ColumnInfo( name = "loadedNew", typeAffinity = ColumnInfo.INTEGER)
    private Long loadedNew;
    @ColumnInfo( name = "uniqueNotamID", typeAffinity = ColumnInfo.TEXT)
    private String uniqueNotamID;

    //region GETTERS
    public Long getDataSource() {
        return dataSource;
    }

    public String getDateLoaded() {
        return dateLoaded;
    }

    public String getICAOCode() {
        return iCAOCode;
    }

    public Long getLoadedNew() {
        return loadedNew;
    }

    public Long getNid() {
        return nid;
    }

    public Long getNotam() {
        return notam;
    }

    public Long getPK() {
        return pK;
    }

    public Long getRead() {
        return read;
    }

    public Long getToBeDeleted() {
        return toBeDeleted;
    }

    public String getUniqueNotamID() {
        return uniqueNotamID;
    }
    //endregion

    //region SETTERS
    public void setDataSource(Long dataSource) {
        this.dataSource = dataSource;
    }

    public void setDateLoaded(String dateLoaded) {
        this.dateLoaded = dateLoaded;
    }

    public void setICAOCode(String iCAOCode) {
        this.iCAOCode = iCAOCode;
    }

    public void setLoadedNew(Long loadedNew) {
        this.loadedNew = loadedNew;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public void setNotam(Long notam) {
        this.notam = notam;
    }

    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setRead(Long read) {
        this.read = read;
    }

    public void setToBeDeleted(Long toBeDeleted) {
        this.toBeDeleted = toBeDeleted;
    }

    // Set this only to a UniqueNotamID already stored in DataNOTAM, or leave it null, so that the
    // foreign key holds.
    public void setUniqueNotamID(String uniqueNotamID) {
        this.uniqueNotamID = uniqueNotamID;
    }
    //endregion
}
