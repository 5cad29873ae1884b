package com.evsavio.android.aeroweather.utils.rmkdcoder

/**
 * Hailstone size
 * E.g.- GR 3/4 Hailstones 3/4 inch in diameter observed
 *
 * Hailstone size should be rounded to the nearest quarter of an inch.
 */
class RMKHailstoneSize {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult(remainder = rawData)

            // The size uses the visibility number syntax, read from group 1. Two decimals show
            // quarter inches exactly, for example 0.75.
            val re = "\\bGR $METAR_VISIBILITY_REGEX\\b\\s*".toRegex()
            re.find(rawData)?.run {
                val diameter = RemarksUS.parseVisibilityFromMatch(groups,1)
                val text: String = "%.2f inch".format(diameter)
                val remainder = rawData.removeRange(range).toString()
                result.text = text
                result.remainder = remainder
                return result
            }
            return null
        }

    }
}
