/*
 * Room implements this package-private DAO for CountryName. Its single and varargs overloads
 * return row ids from inserts and affected counts from updates and deletes.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
interface CountryNameDao {

    @Insert
    public Long insertCountryName(CountryName countryName);

    @Update
    public int updateCountryName(CountryName countryName);

    @Delete
    public int deleteCountryName(CountryName countryName);

    @Insert
    public Long[] insertCountryName(CountryName... countryName);

    @Update
    public int updateCountryName(CountryName... countryName);

    @Delete
    public int deleteCountryName(CountryName... countryName);

    @Query("SELECT * FROM CountryName")
    List<CountryName> getEveryCountryName();
}
