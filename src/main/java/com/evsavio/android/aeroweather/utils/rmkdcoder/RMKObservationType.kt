/*
 * Decodes an AO station-type group with an optional A suffix, and a FIRST or LAST report marker.
 * When an AO group is found, the marker is searched for only in what is left after removing it,
 * and it is added after a comma. If there is no AO group, the marker is decoded alone. Returns
 * null only when neither is present.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKObservationType {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\bAO(\d+)(A)?\b\s*""".toRegex()
            val matchResult = pattern.find(rawData)
            if (matchResult != null) {
                val (rawType, rawWithHuman) = matchResult.destructured

                // Only types 1 and 2 get a description; any other number leaves the base text
                // empty.
                var text = if (rawType == "1") "automated weather observing" else ""
                if (rawType == "2") {
                    text = "automated weather observing (plus precipitation sensor)"
                }
                if (rawWithHuman != "") {
                    text += " augmented with human observer"
                }

                // For AO2 LAST, removing AO2 leaves LAST, so the text ends with ", last report"
                // and the remainder is empty.
                var remainderText = rawData.removeRange(matchResult.range)
                val patternPeriod = """\b(FIRST|LAST)\b\s*""".toRegex()
                val matchResultPeriod = patternPeriod.find(remainderText)
                if (matchResultPeriod != null) {
                    val (rawPeriod) = matchResultPeriod.destructured
                    if (rawPeriod == "FIRST") {
                        text += ", first report"
                    }
                    if (rawPeriod == "LAST") {
                        text += ", last report"
                    }
                    remainderText = remainderText.removeRange(matchResultPeriod.range)
                }

                result.text = text
                result.remainder = remainderText
                return result
            }

            // This is reached only when there is no AO group, so the marker text has no leading
            // comma.
            val patternPeriod = """\b(FIRST|LAST)\b\s*""".toRegex()
            val matchResultPeriod = patternPeriod.find(rawData)
            if (matchResultPeriod != null) {
                val (rawPeriod) = matchResultPeriod.destructured
                var text = ""
                if (rawPeriod == "FIRST") {
                    text = "first report"
                }
                if (rawPeriod == "LAST") {
                    text += "last report"
                }
                result.text = text
                result.remainder = rawData.removeRange(matchResultPeriod.range)
                return result
            }
            return null
        }
    }
}
