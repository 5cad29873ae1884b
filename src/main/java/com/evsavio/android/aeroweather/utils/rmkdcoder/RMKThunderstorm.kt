/*
 * Decodes a thunderstorm begin/end group into "began … ended …" text. Each time is handed to
 * RemarksUS.parseDate along with the observation hour.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKThunderstorm {

    companion object {

        fun decode(rawData: String, obsHour: Int): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            // Each (\d{2})?(\d{2}) pair is greedy: "B1520" fills groups 1 and 2 with "15" and
            // "20", while "B20" leaves group 1 unmatched and puts "20" in group 2.
            val pattern = """\bTSB(\d{2})?(\d{2})E(\d{2})?(\d{2})\b\s*""".toRegex()
            val matchResult = pattern.find(rawData) ?: return null
            val groups = matchResult.groups

            // Day groups are optional; an unmatched group counts as empty
            val tsBegin = if (groups[2]?.value.orEmpty() == "") "" else {
                "began ${RemarksUS.parseDate(groups[1]?.value.orEmpty(), groups[2]?.value.orEmpty(), obsHour)} "
            }
            // The end text has no trailing space, so the combined text is "began X ended Y".
            val tsEnd = if (groups[4]?.value.orEmpty() == "") "" else {
                "ended ${RemarksUS.parseDate(groups[3]?.value.orEmpty(), groups[4]?.value.orEmpty(), obsHour)}"
            }
            val remainder = rawData.removeRange(matchResult.range).toString()

            result.text = "$tsBegin$tsEnd"
            result.remainder = remainder
            return result
        }
    }
}
