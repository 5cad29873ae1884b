/*
 * Declares fetch-all, insert, update and delete for DataUserImage; a call with exactly one
 * argument binds to the single-object overload, since Java tries varargs methods last.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface DataUserImageDao {
    List<DataUserImage> getEveryDataUserImage();

    Long insertDataUserImage(DataUserImage dataUserImage);

    Long[] insertDataUserImage(DataUserImage... dataUserImages);

    int updateDataUserImage(DataUserImage dataUserImage);

    int updateDataUserImage(DataUserImage... dataUserImages);

    int deleteDataUserImage(DataUserImage dataUserImage);

    int deleteDataUserImage(DataUserImage... dataUserImages);
}
