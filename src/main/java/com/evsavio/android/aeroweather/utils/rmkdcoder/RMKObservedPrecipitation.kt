/*
 * Decodes the first VIRGA, SHRA, SH or VCSH remark, with optional proximity and directions, into
 * text. It reads groups by index from the match and maps the kind to fixed words. Then it adds the
 * proximity title and the directions, and returns the raw string with the match removed, or null
 * if there is no match.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKObservedPrecipitation {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\b(VIRGA|SHRA|SH|VCSH)(?: $REMARK_PROXIMITY_REGEX)?(?: $REMARK_DIRECTIONS_REGEX)?\b\s*""".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let { match ->
                val matchedGroups = match.groups
                var text = when (matchedGroups[1]?.value) {
                    "VIRGA" -> "virga"
                    "SH" -> "showers"
                    "SHRA" -> "showering rain"
                    "VCSH" -> "showers in the vincinity"
                    else -> ""
                }
                // Groups 2 and 3 are null when the optional proximity or directions part is
                // missing, and directions are parsed from group 3 onward.
                if (matchedGroups[2] != null) {
                    val p = RemarksUS.Proximity(matchedGroups[2]!!.value)
                    if (p != null) {
                        text += " " + p.title
                    }
                }
                if (matchedGroups[3] != null) {
                    text += " direction " + RemarksUS.parseDirectionsFromMatch(matchedGroups, 3)
                }

                result.text = text
                result.remainder = rawData.removeRange(match.range)
                result
            }
        }
    }
}
