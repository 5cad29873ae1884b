/*
 * Room data access interface for the state table that inserts, updates and deletes one or several
 * State rows and lists every row sorted by name.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
interface StateDao {
    @Insert
    Long[] insertState(State... countries);

    @Insert
    Long insertState(State country);

    @Update
    int updateState(State... countries);

    @Update
    int updateState(State country);

    @Delete
    int deleteState(State... countries);

    @Delete
    int deleteState(State country);

    @Query("SELECT * FROM state ORDER BY name ASC")
    List<State> getEveryState();
}
