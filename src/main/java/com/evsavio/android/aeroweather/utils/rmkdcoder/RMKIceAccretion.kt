/*
 * Turns the first ice accretion group into text and returns it with that group cut from the raw
 * string, or returns null if there is none. The group is I, then a period of 1, 3 or 6 hours, then
 * three digits in hundredths of an inch.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKIceAccretion {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = "\\bI([136])(\\d{3})\\b\\s*".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let { match ->
                val (lastHours, accretionInches) = match.destructured
                val text =
                    if (lastHours != null && accretionInches != null) String.format(
                        "%.2f inch in the past %d hours",
                        accretionInches.toDouble() / 100.0,
                        lastHours.toInt()
                    ) else ""

                result.text = text
                result.remainder = rawData.removeRange(match.range)
                result
            }
        }
    }
}
