package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/*  === Data Access Object ===
    The DAO tells Room what SQL queries to run when
    the methods are called.
* ///////////
    All DAO classes must be annotated with @Dao
    All DAO methods (Non/CRUD) must be annotated with
    @Insert, @Update, @Delete, or @Query
* */

@Dao
interface DataPIREPDao {

    // READ
    @Query("SELECT * FROM DataPIREP")
    List<DataPIREP> getEveryDataPIREP();

    // INSERT
    // these will allow you to insert a single or multiple items.
    // if an object is passed in, the return value will be the new rows id.
    // if an array is passed in, the returned value will be an array of new row ids
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDataPIREP(DataPIREP dataPIREP);
    /**
     * REPLACE deletes any row with the same PK and writes every field, so unset fields are stored
     * as null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertDataPIREP(DataPIREP... dataPIREP);

    // UPDATE
    // these will update a single or multiple items.
    // a number of rows updated will be returned
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataPIREP(DataPIREP dataPIREP);
    /**
     * Rows are matched by PK. An object whose PK is not in the table changes nothing and adds 0 to
     * the count.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataPIREP(DataPIREP... dataPIREP);

    // DELETE
    // these can delete either a single or multiple items.
    // a number of rows deleted will be returned
    @Delete
    int deleteDataPIREP(DataPIREP dataPIREP);
    /**
     * Deletes match on PK alone, so only the key of the passed object matters.
     */
    @Delete
    int deleteDataPIREP(DataPIREP... dataPIREP);
}
