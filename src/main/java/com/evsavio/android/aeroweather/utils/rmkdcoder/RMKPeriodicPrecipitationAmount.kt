/*
 * Decodes the first periodic precipitation group, which is 6 followed by either four digits in
 * hundredths of an inch or four slashes. The result is an amount, "traces" or "indeterminate", and
 * the group is removed from the remainder. Returns null if there is no such group.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKPeriodicPrecipitationAmount {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\b6(?:(\d{4})\b|(/{4}))\s*""".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let { match ->
                val f: Double
                val matchedGroups = match.groups

                if (matchedGroups[1] != null) {
                    f = matchedGroups[1]?.value?.toDouble()?.div(100.0) ?: 0.0
                } else {
                    // -1 marks the slashed form, so the sign of f picks the wording below.
                    f = -1.0
                }
                var text = ""
                // 60012 gives 0.12 inch, while 60000 gives 0.0 and so "traces".
                if (f > 0) {
                    text += String.format("%.2f inch", f)
                } else {
                    if (f < 0) {
                        text = "indeterminate"
                    } else {
                        text = "traces"
                    }
                }

                result.text = text
                result.remainder = rawData.removeRange(match.range)
                result
            }
        }
    }
}
