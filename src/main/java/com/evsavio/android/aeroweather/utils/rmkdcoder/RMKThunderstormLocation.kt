/*
 * Decodes a thunderstorm-location remark into text built from an optional proximity, optional
 * directions, and an optional movement direction. The first match is removed from the input to
 * form the remainder.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKThunderstormLocation {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern =
                """\bTS(?: $REMARK_PROXIMITY_REGEX)?(?: $REMARK_DIRECTIONS_REGEX)?(?: MOV $REMARK_DIRECTION_REGEX)?\b\s*""".toRegex()
            val matchResult = pattern.find(rawData) ?: return null
            val groups = matchResult.groups

            var directionString = ""

            // An unknown proximity code resets the text to "" instead of adding a placeholder.
            if (groups[1] != null) {
                val proximity = RemarksUS.Proximity.invoke(groups[1]!!.value)
                directionString = if (proximity != null) proximity.title.plus(" ") else ""
            }
            // The directions pattern is assumed to span groups 2 to 5, which is why the MOV
            // direction is read from group 6.
            if (groups[2] != null) {
                directionString += "${RemarksUS.parseDirectionsFromMatch(groups, 2)} "
            }
            if (groups[6] != null) {
                val dir = Remarks.Directions.invoke(groups[6]!!.value)
                if (dir != null) {
                    directionString += "moving ${dir.title} "
                }
            }

            val remainder = rawData.removeRange(matchResult.range).toString()
            // A lone "TS" matches with every optional group absent, giving an empty text that
            // still removes the token.
            result.text = directionString
            result.remainder = remainder
            return result
        }
    }
}
