/*
 * Decodes a sector visibility remark, VIS followed by a direction and a visibility, into the
 * direction's title followed by statute miles. The group is then cut from the input.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKSectorVisibility {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData

            // The direction is group 1, and the visibility groups begin at group 2.
            val regex = Regex("\\bVIS $REMARK_DIRECTION_REGEX $METAR_VISIBILITY_REGEX\\b\\s*")
            val match = regex.find(rawData)

            match?.let { r ->
                val visValue = RemarksUS.parseVisibilityFromMatch(r.groups, 2)

                // A direction with no entry in Remarks.Directions gives an empty title, so the
                // text then starts with the space from the format below.
                val directionTitle = Remarks.Directions(r.groups[1]?.value!!)?.title ?: ""
                var t = directionTitle

                // For example, a visibility of 2 gives "<title> 2.00 SM".
                t += String.format(" %.2f SM", visValue)

                val text = rawData.replaceRange(r.range, "")

                rdata.text = t
                rdata.remainder = text
                return rdata
            }

            return null
        }
    }
}
