/*
 * Decodes a significant-cloud remark into readable text: an optional "apparent" prefix, the cloud
 * type, an optional "distant" flag, directions, and an optional movement, with an optional second
 * AND clause. Only the first match is consumed, and the remainder is the input with that span
 * removed. The numbered group lookups depend on how many groups the shared cloud-type and
 * direction patterns contribute.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKSignificantClouds {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern =
                """\b(APRNT )?$CLOUD_TYPE_REGEX (DSNT )?$REMARK_DIRECTIONS_REGEX(?: MOV $REMARK_DIRECTION_REGEX)?(?: AND (DSNT )?$REMARK_DIRECTIONS_REGEX(?: MOV $REMARK_DIRECTION_REGEX)?)?\b\s*""".toRegex()
            // One match per call; a later occurrence stays in the remainder.
            val matchResult = pattern.find(rawData) ?: return null
            val groups = matchResult.groups

            var directionString = ""

            if (groups[1] != null) {
                directionString += "apparent "
            }

            // Group 2 must be the cloud-type token. An unrecognised type still produces text, so
            // the match is consumed either way.
            val cloudType = RemarksUS.SignificantCloud.invoke(groups[2]!!.value)
            directionString += if (cloudType != null) cloudType.title.plus(" ") else "unkown cloud type "
            if (groups[3] != null) {
                directionString += "distant "
            }
            // The first directions span is read from group 4 onward; group 8 is read as its MOV
            // direction.
            val directionPart1 = RemarksUS.parseDirectionsFromMatch(groups, 4)
            if (directionPart1 != "") {
                directionString += "direction $directionPart1 "
            }
            if (groups[8] != null) {
                val dir = Remarks.Directions.invoke(groups[8]!!.value)
                if (dir != null) {
                    directionString += "moving ${dir.title} "
                }
            }
            // Group 10 is read as the start of the second directions span, so a non-null value
            // there is taken to mean the AND clause matched. Group 9 is its DSNT flag and group 14
            // its MOV direction.
            if (groups[10] != null) {
                directionString += "and "
                if (groups[9] != null) {
                    directionString += "distant "
                }
                val directionPart2 = RemarksUS.parseDirectionsFromMatch(groups, 10)
                if (directionPart2 != "") {
                    directionString += "direction $directionPart2 "
                }
                // Movement whose direction code is not recognised is silently dropped rather than
                // failing the decode.
                if (groups[14] != null) {
                    val dir = Remarks.Directions.invoke(groups[14]!!.value)
                    if (dir != null) {
                        directionString += "moving ${dir.title}"
                    }
                }
            }

            // Built text usually ends with a trailing space, because each fragment appends one.
            val remainder = rawData.removeRange(matchResult.range).toString()
            result.text = directionString
            result.remainder = remainder
            return result
        }
    }
}
