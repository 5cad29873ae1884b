/*
 * Finds a dollar sign at the end of the remarks, which may be followed by one character. It
 * reports that the station needs maintenance and strips the sign, or returns null.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKMaintenance {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = "\\$.?$".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let {
                result.text = "station requires maintenance"
                result.remainder = rawData.removeRange(it.range)

                result
            }
        }
    }
}
