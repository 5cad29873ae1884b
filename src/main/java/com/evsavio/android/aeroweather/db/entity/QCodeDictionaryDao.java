/*
 * Declares the Room queries for the QCodeDictionary table: a full-table read plus single and
 * varargs insert, update and delete.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * QCodeDictionary Entities: DB Access Object
 */

@Dao
interface QCodeDictionaryDao {

    @Query("SELECT * FROM QCodeDictionary")
    List<QCodeDictionary> getEveryQCodeDictionary();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertQCodeDictionary(QCodeDictionary qcodedict);

    /**
     * Returns one id per argument in argument order, with -1 for each object skipped by a
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertQCodeDictionary(QCodeDictionary... qcodedict);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateQCodeDictionary(QCodeDictionary qcodedict);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateQCodeDictionary(QCodeDictionary... qcodedict);

    @Delete
    int deleteQCodeDictionary(QCodeDictionary qcodedict);

    /**
     * Deletes by primary key and returns the number of rows removed; objects without a matching
     * row add nothing to the count.
     */
    @Delete
    int deleteQCodeDictionary(QCodeDictionary... qcodedict);
}
