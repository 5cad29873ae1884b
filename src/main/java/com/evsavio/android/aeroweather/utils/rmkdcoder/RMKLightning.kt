/*
 * Decodes the first LTG remark into one line of text, with an optional frequency before LTG and
 * optional strike types, proximity and directions after it. Each part found is looked up in
 * RemarksUS and added in this order: frequency, strike types in brackets, proximity, then
 * directions. The remainder is the raw string with the whole match and its trailing whitespace
 * removed, and null means no LTG group was found.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKLightning {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\b(?:$REMARK_FREQUENCY_REGEX )?LTG((?:CG|IC|CC|CA)*)(?: $REMARK_PROXIMITY_REGEX)?(?: $REMARK_DIRECTIONS_REGEX)?\b\s*""".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let { match ->
                val (frequencyRaw, typeRaw, proximityRaw, directionsRaw) = match.destructured
                val f = if (frequencyRaw != "") RemarksUS.Frequency(frequencyRaw) else null
                var text = if (f != null) f.title + " " else ""

                var typeString = ""
                if (typeRaw != "") {
                    var first = true
                    // Strike types are two-letter codes written together, so the loop steps
                    // through pairs: ICCG gives IC at index 0 and CG at index 2, joined by a
                    // comma.
                    for (i in 0..typeRaw.length-2 step 2) {
                        val strike = RemarksUS.Lightning(typeRaw.substring(i, i+2))
                        if (strike != null) {
                            if (first==false) {
                                typeString += ", "
                            }
                            typeString += strike.title
                            first = false
                        }
                    }
                }
                if (typeString  != "") {
                    text += "(" + typeString + ") "
                }
                if (proximityRaw != "") {
                    val p = RemarksUS.Proximity(proximityRaw)
                    if (p != null) {
                        text += p.title + " "
                    }
                }
                if (directionsRaw != "") {
                    // Directions are read from group 4 onward of the same match.
                    text += "direction " + RemarksUS.parseDirectionsFromMatch(matchResult.groups, 4)
                }

                result.text = text
                result.remainder = rawData.removeRange(match.range)
                result
            }
        }
    }
}
