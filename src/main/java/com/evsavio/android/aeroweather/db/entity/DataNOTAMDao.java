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
interface DataNOTAMDao {

    // READ
    @Query("SELECT * FROM DataNOTAM")
    List<DataNOTAM> getEveryDataNOTAM();

    // INSERT
    // these will allow you to insert a single or multiple items.
    // if an object is passed in, the return value will be the new rows id.
    // if an array is passed in, the returned value will be an array of new row ids
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDataNOTAM(DataNOTAM dataNOTAM);
    /**
     * Replacing deletes the old row first. Where foreign keys are enforced, DataNOTAMLoaded rows
     * that point at it stay valid only if the new row keeps the same uniqueNotamID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertDataNOTAM(DataNOTAM... dataNOTAM);

    // UPDATE
    // these will update a single or multiple items.
    // a number of rows updated will be returned
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataNOTAM(DataNOTAM dataNOTAM);
    /**
     * Rows are matched by PK. Changing uniqueNotamID here can leave DataNOTAMLoaded rows without a
     * matching parent, which fails where foreign keys are enforced.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDataNOTAM(DataNOTAM... dataNOTAM);

    // DELETE
    // these can delete either a single or multiple items.
    // a number of rows deleted will be returned
    @Delete
    int deleteDataNOTAM(DataNOTAM dataNOTAM);
    /**
     * The reference from DataNOTAMLoaded declares no delete action. So where foreign keys are
     * enforced, deleting a DataNOTAM that is still referenced fails, and those rows must be
     * deleted first.
     */
    @Delete
    int deleteDataNOTAM(DataNOTAM... dataNOTAM);
}
