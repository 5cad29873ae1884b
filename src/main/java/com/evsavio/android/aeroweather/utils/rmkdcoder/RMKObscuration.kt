/*
 * Decodes the first obscuration group, made of an obscuration type, an optional coverage code and
 * a three-digit height. The coverage and type titles come from RemarksUS, and the coverage title
 * is placed in front of the type. The code removes the match and its trailing whitespace from the
 * remainder, and null means nothing matched.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKObscuration {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\b$OBSCURATION_TYPE_REGEX $COVERAGE_REGEX?(\d{3})\b\s*""".toRegex()
            val matchResult = pattern.find(rawData)
            return matchResult?.let { match ->
                val (rawObscuration, rawCoverage, rawHeight) = match.destructured
                val obscuration = RemarksUS.Obscuration(rawObscuration)

                var text = if (obscuration != null) obscuration.title else ""
                if (rawCoverage != "") {
                    val c = RemarksUS.Coverage(rawCoverage)
                    if (c != null) {
                        text = c.title+" "+text
                    }
                }
                val height = rawHeight.toDoubleOrNull()
                if (height != null) {
                    // The height is in hundreds of feet, so 015 becomes at 1500 feet.
                    text += String.format(" at %.0f feet", height * 100.0)
                }

                result.text = text
                result.remainder = rawData.removeRange(match.range)
                result
            }
        }
    }
}
