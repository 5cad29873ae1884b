/*
 * Decodes a "98" group followed by exactly three digits into a minutes figure labelled as
 * yesterday's, and removes that group from the input.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKSunshineDuration {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\b98(\d{3})\b\s*""".toRegex()
            val matchResult = pattern.find(rawData) ?: return null
            val groups = matchResult.groups

            // "98096" gives "96 minutes (yesterday)"; a digit string that fails to parse yields ""
            // through orEmpty.
            val text: String = groups[1]?.value?.toDoubleOrNull()?.let {
                "%.0f minutes (yesterday)".format(it)
            }.orEmpty()
            val remainder = rawData.removeRange(matchResult.range).toString()
            result.text = text
            result.remainder = remainder
            return result
        }
    }
}
