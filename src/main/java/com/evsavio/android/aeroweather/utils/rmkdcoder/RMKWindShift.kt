/*
 * Decodes a "WSHFT" remark with its time and optional "FROPA" into text saying when the wind
 * shifted, and cuts that group from the returned remainder.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

internal class RMKWindShift {

    companion object {

        fun decode(rawData: String,obsHour: Int): Remarks.RMKResult? {

            var result = Remarks.RMKResult()
            result.remainder = rawData

            var text: String?
            var remainder: String?
            val regex = Regex("\\bWSHFT $REMARK_TIME_REGEX(?: (FROPA))?\\b\\s*")
            val match = regex.find(rawData) ?: return null

            val (day, time, frontalPassage) = match.destructured
            text = "wind shift " + RemarksUS.parseDate(day,time,obsHour)
            // A missing FROPA destructures to an empty string, so the frontal-passage phrase is
            // added only when it is present.
            if(frontalPassage != "") {
                text += " due to frontal passage"
            }
            remainder = rawData.removeRange(match.range).toString()
            result.apply {
                this.text = text
                this.remainder = remainder
            }
            return result
        }
    }
}
