/*
 * Declares fetch-all, insert, update and delete for ImageryArea; each change comes as a one-object
 * method and as a varargs method taking several at once.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface ImageryAreaDao {
    List<ImageryArea> getEveryImageryArea();

    Long insertImageryArea(ImageryArea imageryArea);

    Long[] insertImageryArea(ImageryArea... imageryAreas);

    int updateImageryArea(ImageryArea imageryArea);

    int updateImageryArea(ImageryArea... imageryAreas);

    int deleteImageryArea(ImageryArea imageryArea);

    int deleteImageryArea(ImageryArea... imageryAreas);
}
