/*
 * Decodes the first PK WND remark, a wind group followed by a slash and a time, into text, or
 * returns null if there is none. The caller's observation hour is passed to RemarksUS.parseDate
 * along with the remark's hour and minute.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKPeakWind {
    companion object {
        fun decode(rawData: String, obsHour: Int): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\bPK WND $METAR_WIND_REGEX\/$REMARK_TIME_REGEX\b\s*""".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let { match ->
                val (rawDirection, rawSpeed, rawHour, rawMinute) = match.destructured

                var text = ""
                val speed = rawSpeed.toDoubleOrNull()
                if (speed != null) {
                    // A speed of 32 and a direction of 280 give "32 kts / 280 degree" before the
                    // time, and any part that does not parse as a number is skipped.
                    text += String.format("%.0f kts ", speed)
                }
                val direction = rawDirection.toDoubleOrNull()
                if (direction != null) {
                    text += String.format("/ %.0f degree ", direction)
                }
                text += RemarksUS.parseDate(rawHour, rawMinute, obsHour)

                result.text = text
                result.remainder = rawData.removeRange(match.range)
                result
            }
        }
    }
}
