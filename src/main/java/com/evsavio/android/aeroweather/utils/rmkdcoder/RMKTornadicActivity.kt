/*
 * Decodes a tornado, funnel cloud or waterspout remark into text covering the kind, a begin or end
 * time, a distance in statute miles with a direction, and an optional movement. The time is
 * resolved through RemarksUS.parseDate using the observation hour. The matched span is cut from
 * the input to form the remainder.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKTornadicActivity {

    companion object {

        fun decode(rawData: String, obsHour: Int): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern =
                """\b(TORNADO|FUNNEL CLOUD|WATERSPOUT) (B|E)$REMARK_TIME_REGEX (\d+) $REMARK_DIRECTION_REGEX(?: MOV $REMARK_DIRECTION_REGEX)?\b\s*""".toRegex()
            val matchResult = pattern.find(rawData) ?: return null

            // Positions assume REMARK_TIME_REGEX adds exactly two groups (hour, minute). An unmatched
            // MOV part leaves movingDirection as "".
            val (kind, beganOrEnded, hour, minute, distance, direction, movingDirection) = matchResult.destructured
            val tornado = RemarksUS.Tornado.invoke(kind)

            // If the kind is not recognised, the text starts with the leading space of the time
            // fragment.
            var directionString = if (tornado != null) tornado.title else ""
            val date = RemarksUS.parseDate(hour, minute, obsHour)
            // The regex allows only B or E, so exactly one of these two lines applies.
            if (beganOrEnded == "B") directionString += " began $date"
            if (beganOrEnded == "E") directionString += " ended $date"

            // The distance digits are formatted with no decimals, and the fragment is added only
            // when the direction code is recognised. A distance of "6" with a known direction
            // gives " direction 6 SM <title>".
            distance.toDoubleOrNull()?.let {
                val dir = Remarks.Directions.invoke(direction)
                if (dir != null) {
                    directionString += " direction %.0f SM ".format(it) + dir.title
                }
            }
            // When the movement lookup fails, the movement is dropped and the rest of the text is
            // kept.
            if (movingDirection != "") {
                val dirMoving = Remarks.Directions.invoke(movingDirection)
                if (dirMoving != null) {
                    directionString += " moving ${dirMoving.title}"
                }
            }

            val remainder = rawData.removeRange(matchResult.range).toString()
            result.text = directionString
            result.remainder = remainder
            return result
        }
    }
}
