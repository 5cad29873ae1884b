/*
 * Declares fetch-all, insert, update and delete for DataTAF, with a single-object and a varargs
 * overload for each change.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface DataTAFDao {
    List<DataTAF> getEveryDataTAF();

    Long insertDataTAF(DataTAF dataTAF);

    Long[] insertDataTAF(DataTAF... dataTAFs);

    int updateDataTAF(DataTAF dataTAF);

    int updateDataTAF(DataTAF... dataTAFs);

    int deleteDataTAF(DataTAF dataTAF);

    int deleteDataTAF(DataTAF... dataTAFs);
}
