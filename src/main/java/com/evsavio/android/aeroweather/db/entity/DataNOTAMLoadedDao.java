package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
interface DataNOTAMLoadedDao {

    // READ
    @Query("SELECT * FROM DataNOTAMLoaded")
    List<DataNOTAMLoaded> getEveryDataNOTAMLoaded();

    // INSERT
    // these will allow you to insert a single or multiple items.
    // if an object is passed in, the return value will be the new rows id.
    // if an array is passed in, the returned value will be an array of new row ids
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDataNOTAMLoaded(DataNOTAMLoaded dataNOTAMLoaded);
    /**
     * REPLACE first deletes any row with the same PK. Where foreign keys are enforced, the new
     * row's uniqueNotamID must be null or present in DataNOTAM, or the insert fails.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertDataNOTAMLoaded(DataNOTAMLoaded... dataNOTAMLoaded);

    // UPDATE
    // these will update a single or multiple items.
    // a number of rows updated will be returned
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataNOTAMLoaded(DataNOTAMLoaded dataNOTAMLoaded);
    /**
     * Rows are matched by PK. A changed uniqueNotamID is checked against DataNOTAM just as on
     * insert.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataNOTAMLoaded(DataNOTAMLoaded... dataNOTAMLoaded);

    // DELETE
    // these can delete either a single or multiple items.
    // a number of rows deleted will be returned
    @Delete
    int deleteDataNOTAMLoaded(DataNOTAMLoaded dataNOTAMLoaded);
    /**
     * No other table references this one, so these deletes never fail on a reference.
     */
    @Delete
    int deleteDataNOTAMLoaded(DataNOTAMLoaded... dataNOTAMLoaded);
}
