/*
 * Declares list, insert, update and delete operations for DataSNOWTAM objects; being
 * package-private, it is visible only inside this entity package.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface DataSNOWTAMDao {
    List<DataSNOWTAM> getEveryDataSNOWTAM();

    Long insertDataSNOWTAM(DataSNOWTAM dataSNOWTAM);

    Long[] insertDataSNOWTAM(DataSNOWTAM... dataSNOWTAMs);

    int updateDataSNOWTAM(DataSNOWTAM dataSNOWTAM);

    int updateDataSNOWTAM(DataSNOWTAM... dataSNOWTAMs);

    int deleteDataSNOWTAM(DataSNOWTAM dataSNOWTAM);

    int deleteDataSNOWTAM(DataSNOWTAM... dataSNOWTAMs);
}
