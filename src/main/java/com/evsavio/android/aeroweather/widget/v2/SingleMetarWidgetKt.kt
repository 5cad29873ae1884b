/*
 * These action parameter keys reuse ConfigurationActivity's constant names, so both sides read
 * values under the same keys.
 */
package com.evsavio.android.aeroweather.widget.v2

import androidx.glance.action.ActionParameters

val destinationKey = ActionParameters.Key<String>(ConfigurationActivity.CODE_LOCATION)
val destinationName = ActionParameters.Key<String>(ConfigurationActivity.NAME_LOCATION)
val decodedIs = ActionParameters.Key<String>(ConfigurationActivity.IS_DECODED)
