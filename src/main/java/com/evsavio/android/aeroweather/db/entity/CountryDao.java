/*
 * Room implements this package-private DAO for Country. Single and varargs inserts return row ids,
 * updates and deletes return affected row counts, and getEveryCountry reads the whole table.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
interface CountryDao {

    @Insert
    public Long insertCountry(Country country);

    @Update
    public int updateCountry(Country country);

    @Delete
    public int deleteCountry(Country country);

    @Insert
    public Long[] insertCountry(Country... country);

    @Update
    public int updateCountry(Country... country);

    @Delete
    public int deleteCountry(Country... country);

    @Query("SELECT * FROM Country")
    List<Country> getEveryCountry();
}
