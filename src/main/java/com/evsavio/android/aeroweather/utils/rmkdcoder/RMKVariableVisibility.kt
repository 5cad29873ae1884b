/*
 * Decodes a variable-visibility remark, "VIS" then two visibility values joined by "V", into a
 * statute-mile range, and returns null when the remark is absent.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

internal class RMKVariableVisibility {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {

            var result = Remarks.RMKResult()
            result.remainder = rawData

            var text: String?
            var remainder: String?
            val regex = Regex("\\bVIS $METAR_VISIBILITY_REGEX" +
                    "V" +
                    "$METAR_VISIBILITY_REGEX\\b\\s*")
                val match = regex.find(rawData) ?: return null

                val groups = match.groups
                val low = RemarksUS.parseVisibilityFromMatch(groups, 1)
                // The high value is read from group 7 onward, so changing the group count of
                // METAR_VISIBILITY_REGEX means changing this index.
                val high = RemarksUS.parseVisibilityFromMatch(groups, 7)

                text = ""
                // Both ends print with two decimals, so half a mile shows as 0.50 SM.
                text += String.format("between %.2f SM and %.2f SM", low, high)

                remainder = rawData.removeRange(match.range).toString()
                result.apply {
                    this.text = text
                    this.remainder = remainder
                }
                return result
            }
        }

}
