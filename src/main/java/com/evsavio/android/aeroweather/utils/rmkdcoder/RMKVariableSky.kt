/*
 * Decodes a variable sky-cover remark into readable text and returns the input with the matched
 * group and its trailing whitespace cut out. The remark is either two coverage codes joined by " V
 * " with an optional three-digit base, or the BINOVC group. The coverage pair is tried first, and
 * null is returned when neither form matches.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

internal class RMKVariableSky {

    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {

            var result = Remarks.RMKResult()
            result.remainder = rawData

            var text: String?
            var remainder: String?
            val regex = Regex("\\b${COVERAGE_REGEX}(\\d{3})? V ${COVERAGE_REGEX}\\b\\s*")
            val directMatch = regex.find(rawData)
            if (directMatch != null) {
                val (coverageCode, baseHundreds, variationCode) = directMatch.destructured
                val coverage = RemarksUS.Coverage(coverageCode)
                var base: Double? = null
                text = ""
                if(coverage != null) {
                    // A missing base captures an empty string, so only a present base is scaled
                    // from hundreds of feet; "015" becomes " at 1500 feet".
                    if(baseHundreds != "") {
                        base = baseHundreds.toDoubleOrNull()?.times(100.0)
                    }
                    val variation = RemarksUS.Coverage(variationCode)
                    if (variation != null) {
                        text += "varies between " + coverage.title + " and " + variation.title
                    }
                    if(base != null) {
                        text += String.format(" at %.0f feet", base)
                    }
                }
                // The group is removed even when its codes produce no text, so the result may
                // carry empty text.
                remainder = rawData.removeRange(directMatch.range).toString()
                result.text = text
                result.remainder = remainder
                return result
            }

            val breaksMatch = Regex("\\b(BINOVC)\\b\\s*").find(rawData)
            if (breaksMatch != null) {
                remainder = rawData.removeRange(breaksMatch.range).toString()
                result.text = "breaks in overcast"
                result.remainder = remainder
                return result
            }
            return null
        }
    }

}
