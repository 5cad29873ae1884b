/*
 * Decodes a TWR VIS or SFC VIS remark into text such as "from tower" plus the distance in statute
 * miles to two decimals. It cuts the match from the remainder, or returns null when there is no
 * match.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKObservedVisibility {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\b(TWR|SFC) VIS $METAR_VISIBILITY_REGEX\b\s*""".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let { match ->
                val (rawLocation) = match.destructured

                val text = (if (rawLocation == "TWR") "from tower " else "") +
                        (if (rawLocation == "SFC") "at surface " else "") +
                                String.format("%.2f SM", RemarksUS.parseVisibilityFromMatch(match.groups, 2))

                result.text = text
                result.remainder = rawData.removeRange(match.range)
                result
            }
        }
    }
}
