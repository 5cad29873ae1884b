/*
 * Declares the Room queries for Location rows; the interface is package-private, so only this
 * package can call it.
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
 * Location Entities: DB Access Object
*/
@Dao
interface LocationDao {

    @Query("SELECT * FROM Location")
    List<Location> getEveryLocation();

    /**
     * Returns the generated pK, or -1 when a duplicate pK or airport code makes SQLite skip the
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertLocation(Location location);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertLocation(Location... location);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateLocation(Location location);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateLocation(Location... location);

    /**
     * Removing a location also removes its runways through Runway's cascading foreign key.
     */
    @Delete
    int deleteLocation(Location location);

    @Delete
    int deleteLocation(Location... location);
}
