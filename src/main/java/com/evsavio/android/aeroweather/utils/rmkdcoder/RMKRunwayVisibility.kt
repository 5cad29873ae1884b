/*
 * Decodes a runway visibility remark, VIS with a visibility value and a runway designator, into
 * statute miles for that runway, and cuts it from the input.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKRunwayVisibility {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData

            // The visibility pattern's groups begin at group 1, and the runway designator with an
            // optional L, C or R is read from group 7.
            val regex = Regex("\\bVIS $METAR_VISIBILITY_REGEX RWY ?(\\d{1,2}[LCR]?)\\b\\s*")
            val match = regex.find(rawData)

            match?.let { r ->

                val visValue = RemarksUS.parseVisibilityFromMatch(r.groups, 1)
                // Group 7 holds the runway designator
                val visDirValue = r.groups[7]?.value

                // Two decimals are always shown, so a visibility of 1.5 on runway 24L gives "1.50
                // SM at runway 24L".
                var t = String.format("%.2f SM at runway ", visValue)
                t += visDirValue

                val text = rawData.replaceRange(r.range, "")

                rdata.text = t
                rdata.remainder = text
                return rdata
            }

            return null
        }

    }
}
