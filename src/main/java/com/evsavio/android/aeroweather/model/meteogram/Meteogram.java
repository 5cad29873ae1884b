/*
 * Declares an empty model Meteogram type with no members, distinct from the processing.utils
 * Meteogram that draws the chart.
 */
package com.evsavio.android.aeroweather.model.meteogram;

public class Meteogram {

}
