package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room generates this interface's implementation. Every method blocks on the database, so Room
 * rejects calls from the main thread unless the database was built to allow them.
 */
@Dao
interface DataMETARDao {

    // READ
    @Query("SELECT * FROM DataMETAR")
    List<DataMETAR> getEveryDataMETAR();

    // INSERT
    // these will allow you to insert a single or multiple items.
    // if an object is passed in, the return value will be the new rows id.
    // if an array is passed in, the returned value will be an array of new row ids
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDataMETAR(DataMETAR dataMETAR);
    /**
     * REPLACE deletes any row with the same primary key and writes the whole object, so a field
     * left null on it is stored as null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertDataMETAR(DataMETAR... dataMETAR);

    // UPDATE
    // these will update a single or multiple items.
    // a number of rows updated will be returned
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataMETAR(DataMETAR dataMETAR);
    /**
     * Rows are matched by primary key only. Objects whose key is not in the table change nothing
     * and are not counted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataMETAR(DataMETAR... dataMETAR);

    // DELETE
    // these can delete either a single or multiple items.
    // a number of rows deleted will be returned
    @Delete
    int deleteDataMETAR(DataMETAR dataMETAR);
    @Delete
    int deleteDataMETAR(DataMETAR... dataMETAR);
}
