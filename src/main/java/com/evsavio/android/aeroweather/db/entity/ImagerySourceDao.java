/*
 * Declares fetch-all, insert, update and delete for ImagerySource; updates and deletes return an
 * int in both the single and the varargs forms.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface ImagerySourceDao {
    List<ImagerySource> getEveryImagerySource();

    Long insertImagerySource(ImagerySource imagerySource);

    Long[] insertImagerySource(ImagerySource... imagerySources);

    int updateImagerySource(ImagerySource imagerySource);

    int updateImagerySource(ImagerySource... imagerySources);

    int deleteImagerySource(ImagerySource imagerySource);

    int deleteImagerySource(ImagerySource... imagerySources);
}
