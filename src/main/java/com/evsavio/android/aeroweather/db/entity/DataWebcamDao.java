/*
 * Declares fetch-all, insert, update and delete for DataWebcam objects; the batch insert returns a
 * Long array instead of one Long.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface DataWebcamDao {
    List<DataWebcam> getEveryDataWebcam();

    Long insertDataWebcam(DataWebcam dataWebcam);

    Long[] insertDataWebcam(DataWebcam... dataWebcams);

    int updateDataWebcam(DataWebcam dataWebcam);

    int updateDataWebcam(DataWebcam... dataWebcams);

    int deleteDataWebcam(DataWebcam dataWebcam);

    int deleteDataWebcam(DataWebcam... dataWebcams);
}
