/*
 * Declares the Room queries for Runway rows; the full-table read returns the runways of every
 * location, not filtered by ofLocation.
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
 * Runway Entities: DB Access Object
*/

@Dao
interface RunwayDao {

    @Query("SELECT * FROM Runway")
    List<Runway> getEveryRunway();

    /**
     * Returns the new row id, or -1 for a skipped conflict; a missing parent Location raises an
     * error instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertRunway(Runway item);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertRunway(Runway... item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateRunway(Runway item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateRunway(Runway... item);

    @Delete
    int deleteRunway(Runway item);

    @Delete
    int deleteRunway(Runway... item);

}
