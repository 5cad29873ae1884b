/*
 * Room implements this package-private DAO with insert, update and delete for Communication rows,
 * each as a single-object and a varargs overload. Inserts return the new row ids, and updates and
 * deletes return how many rows they affected.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
interface CommunicationDao {

    @Insert
    Long insertCommunication(Communication communication);

    @Update
    int updateCommunication(Communication communication);

    @Delete
    int deleteCommunication(Communication communication);

    /**
     * Returns one row id per argument, in argument order. ABORT applies, so a duplicate key fails
     * the whole call.
     */
    @Insert
    Long[] insertCommunication(Communication... communication);

    @Update
    int updateCommunication(Communication... communication);

    @Delete
    int deleteCommunication(Communication... communication);

    @Query("SELECT * FROM Communication")
    List<Communication> getEveryCommunication();
}
