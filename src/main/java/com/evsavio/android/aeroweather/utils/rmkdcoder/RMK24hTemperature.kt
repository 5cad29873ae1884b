/*
 * Finds a 24-hour temperature remark: a 4, then two sign-plus-three-digit temperatures in tenths
 * of a degree, maximum first. It returns the maximum as the result text and the minimum as a
 * nested addon, or null when no group matches.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

/**
 * Maximum and Minimum Temperature
 * E.g.- 401271147
 * Produces: 24-hour maximum temperature of 12.7C, minimum temperature of -14.7C
 */
class RMK24hTemperature {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult(remainder = rawData)

            // A sign digit of 1 means negative, and the trailing \s* removes the following
            // whitespace along with the group.
            val re = "\\b4(0|1)(\\d{3})(0|1)(\\d{3})\\b\\s*".toRegex()
            re.find(rawData)?.run {
                val (isMaxNegative, maxTemp, isMinNegative, minTemp) = this.destructured
                val minTempValue: Double? = minTemp.toDoubleOrNull()
                var minTempResult = ""
                if(minTempValue!=null) {
                    // Tenths to degrees, e.g. 147 with sign 1 gives -14.7 °C.
                    val newValue = if(isMinNegative=="1") minTempValue/10*-1 else minTempValue/10
                    minTempResult = "%.1f °C".format(newValue)
                }
                val maxTempValue: Double? = maxTemp.toDoubleOrNull()
                var maxTempResult = ""
                if(maxTempValue!=null){
                    val newValue = if(isMaxNegative=="1") maxTempValue/10*-1 else maxTempValue/10
                    maxTempResult = "%.1f °C".format(newValue)
                }
                // range is the span of this first match, so any later group stays in the
                // remainder.
                val remainder = rawData.removeRange(range).toString()

                result.text = maxTempResult
                result.remainder = remainder
                result.addon = Remarks.RMKResult(minTempResult)
                return result
            }
            return null
        }
    }
}
