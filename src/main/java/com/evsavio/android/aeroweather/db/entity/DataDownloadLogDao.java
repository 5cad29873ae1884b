/*
 * Room implements this package-private DAO for DataDownloadLog. It offers single and varargs
 * insert, update and delete, plus a full-table read.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
interface DataDownloadLogDao {

    @Insert
    public Long insertDataDownloadLog(DataDownloadLog dataDownloadLog);

    @Update
    public int updateDataDownloadLog(DataDownloadLog dataDownloadLog);

    @Delete
    public int deleteDataDownloadLog(DataDownloadLog dataDownloadLog);

    @Insert
    public Long[] insertDataDownloadLog(DataDownloadLog... dataDownloadLog);

    @Update
    public int updateDataDownloadLog(DataDownloadLog... dataDownloadLog);

    @Delete
    public int deleteDataDownloadLog(DataDownloadLog... dataDownloadLog);

    /**
     * Returns every log row without ordering, so insertion order is not guaranteed.
     */
    @Query("SELECT * FROM DataDownloadLog")
    List<DataDownloadLog> getEveryDataDownloadLog();
}
