package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
interface DataSIGMETDao {

    // READ
    @Query("SELECT * FROM DataSIGMET")
    List<DataSIGMET> getEveryDataSIGMET();

    // INSERT
    // these will allow you to insert a single or multiple items.
    // if an object is passed in, the return value will be the new rows id.
    // if an array is passed in, the returned value will be an array of new row ids
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDataSIGMET(DataSIGMET dataSIGMET);
    /**
     * REPLACE deletes any row with the same PK and writes every field, so unset fields become
     * null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertDataSIGMET(DataSIGMET... dataSIGMET);

    // UPDATE
    // these will update a single or multiple items.
    // a number of rows updated will be returned
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataSIGMET(DataSIGMET dataSIGMET);
    /**
     * Rows are matched by PK. Unmatched objects change nothing and are not counted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataSIGMET(DataSIGMET... dataSIGMET);

    // DELETE
    // these can delete either a single or multiple items.
    // a number of rows deleted will be returned
    @Delete
    int deleteDataSIGMET(DataSIGMET dataSIGMET);
    /**
     * Deletes match on PK alone, so only the key of each object matters.
     */
    @Delete
    int deleteDataSIGMET(DataSIGMET... dataSIGMET);
}
