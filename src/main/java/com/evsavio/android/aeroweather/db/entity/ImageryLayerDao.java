/*
 * Declares fetch-all, insert, update and delete for ImageryLayer objects; the varargs insert
 * returns a Long array, while the single insert returns one Long.
 */
package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

interface ImageryLayerDao {
    List<ImageryLayer> getEveryImageryLayer();

    Long insertImageryLayer(ImageryLayer imageryLayer);

    Long[] insertImageryLayer(ImageryLayer... imageryLayers);

    int updateImageryLayer(ImageryLayer imageryLayer);

    int updateImageryLayer(ImageryLayer... imageryLayers);

    int deleteImageryLayer(ImageryLayer imageryLayer);

    int deleteImageryLayer(ImageryLayer... imageryLayers);
}
