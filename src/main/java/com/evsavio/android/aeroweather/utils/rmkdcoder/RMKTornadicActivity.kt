package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKTornadicActivity {

    companion object {

        fun decode(rawData: String, obsHour: Int): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern =
                """\b(TORNADO|FUNNEL CLOUD|WATERSPOUT) (B|E)$REMARK_TIME_REGEX (\d+) $REMARK_DIRECTION_REGEX(?: MOV $REMARK_DIRECTION_REGEX)?\b\s*""".toRegex()
            val matchResult = pattern.find(rawData) ?: return null

            // Positions assume REMARK_TIME_REGEX adds exactly two groups (m3, m4). An unmatched
            // MOV part leaves m7 as "".
            val (m1, m2, m3, m4, m5, m6, m7) = matchResult.destructured
            val tornado = RemarksUS.Tornado.invoke(m1)

            // An unknown kind leaves this empty, so the text then starts with a space.
            var directionString = if (tornado != null) tornado.title else ""
            val date = RemarksUS.parseDate(m3, m4, obsHour)
            if (m2 == "B") directionString += " began $date"
            if (m2 == "E") directionString += " ended $date"

            // The distance is shown whole, e.g. "6" gives "6 SM" before the direction title.
            m5.toDoubleOrNull()?.let {
                val dir = Remarks.Directions.invoke(m6)
                if (dir != null) {
                    directionString += " direction %.0f SM ".format(it) + dir.title
                }
            }
            if (m7 != "") {
                val dirMoving = Remarks.Directions.invoke(m7)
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
