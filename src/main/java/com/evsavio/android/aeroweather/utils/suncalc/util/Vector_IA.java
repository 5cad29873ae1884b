/*
 * Declares an empty final class with no fields or methods.
 */
package com.evsavio.android.aeroweather.utils.suncalc.util;

public final class Vector_IA {
}
