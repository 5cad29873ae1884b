/*
 * Declares fetch-all, insert, update and delete for DatabaseVersion objects; passing an explicit
 * array selects the varargs overload, while a single object selects the one-argument form.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface DatabaseVersionDao {
    List<DatabaseVersion> getEveryDatabaseVersion();

    Long insertDatabaseVersion(DatabaseVersion databaseVersion);

    Long[] insertDatabaseVersion(DatabaseVersion... databaseVersions);

    int updateDatabaseVersion(DatabaseVersion databaseVersion);

    int updateDatabaseVersion(DatabaseVersion... databaseVersions);

    int deleteDatabaseVersion(DatabaseVersion databaseVersion);

    int deleteDatabaseVersion(DatabaseVersion... databaseVersions);
}
