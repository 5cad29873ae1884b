/*
 * Decodes a "4/" group of exactly three digits into a snow depth in whole inches and removes it
 * from the input.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKSnowDepth {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\b4/(\d{3})\b\s*""".toRegex()
            val matchResult = pattern.find(rawData) ?: return null
            val groups = matchResult.groups

            // "4/021" gives 21.0, formatted as "21 inches"; if parsing fails, the text is left
            // empty but the group is still removed.
            val text = groups[1]?.value?.toDoubleOrNull()?.let { "%.0f inches".format(it) } ?: ""
            val remainder = rawData.removeRange(matchResult.range).toString()

            result.text = text
            result.remainder = remainder
            return result
        }
    }
}
