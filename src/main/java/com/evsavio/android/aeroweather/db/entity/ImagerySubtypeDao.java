/*
 * Declares the Room queries for the ImagerySubtype table: one read of the whole table, plus
 * insert, update and delete in single and varargs forms that return row ids or affected row
 * counts.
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
 * ImagerySubtype Entities: DB Access Object
*/
@Dao
interface ImagerySubtypeDao {

    @Query("SELECT * FROM ImagerySubtype")
    List<ImagerySubtype> getEveryImagerySubtype();

    /**
     * Returns the new row id, or -1 when a constraint conflict makes SQLite skip the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertImagerySubtype(ImagerySubtype imagerysubtype);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertImagerySubtype(ImagerySubtype... imagerysubtype);

    /**
     * Matches by primary key and returns how many rows changed, so 0 means no row held that key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateImagerySubtype(ImagerySubtype imagerysubtype);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateImagerySubtype(ImagerySubtype... imagerysubtype);

    @Delete
    int deleteImagerySubtype(ImagerySubtype imagerysubtype);

    @Delete
    int deleteImagerySubtype(ImagerySubtype... imagerysubtype);

}
