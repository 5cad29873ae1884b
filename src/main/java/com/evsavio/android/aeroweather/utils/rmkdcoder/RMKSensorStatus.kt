/*
 * Decodes sensor-outage codes from a remarks string and returns the decoded text together with the
 * leftover input, or null when none is present. Each pass finds the first match, describes it,
 * cuts it out, and searches the shortened string again, so every code is consumed whatever order
 * it appears in. Descriptions are joined with ", " in the order they are found.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKSensorStatus {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            // Three alternatives: a bare code in group 1, or VISNO or CHINO followed by a location
            // token in group 2 or 3. The trailing \s* is consumed so that removing a match leaves
            // no doubled spaces.
            val pattern =
                """\b(?:(RVRNO|PWINO|PNO|FZRANO|TSNO)|VISNO ([A-Z0-9]+)|CHINO ([A-Z0-9]+))\b\s*""".toRegex()
            var _rawData = rawData
            var matchResult = pattern.find(_rawData)

            // Returning null rather than an empty result tells the caller this decoder does not
            // apply.
            if (matchResult == null) return null

            var sensorString = ""
            var isFirst = true
            while (matchResult != null) {
                if (!isFirst) {
                    sensorString += ", "
                }
                // Kotlin's destructured gives "" for groups that did not take part in the match,
                // so exactly one of the three is non-empty.
                val (sensorCode, visibilityLocation, ceilingLocation) = matchResult.destructured

                when {
                    sensorCode != "" -> {
                        when (sensorCode) {
                            "RVRNO" -> sensorString += "runway visual range missing"
                            "PWINO" -> sensorString += "present weather identifier not operating"
                            "PNO" -> sensorString += "tipping bucket rain gauge not operating"
                            "FZRANO" -> sensorString += "freezing rain sensor not operating"
                            "TSNO" -> sensorString += "lightning sensor not operating"
                            else -> {
                            }
                        }
                    }
                    visibilityLocation != "" -> {
                        sensorString += "visibility sensor for $visibilityLocation not operating"
                    }
                    ceilingLocation != "" -> {
                        sensorString += "ceiling sensor for $ceilingLocation not operating"
                    }
                }

                // The loop ends only because each match is removed before searching again. For
                // example, "RVRNO PNO SLP123" gives "runway visual range missing, tipping bucket
                // rain gauge not operating" with remainder "SLP123".
                _rawData = _rawData.removeRange(matchResult.range).toString()
                matchResult = pattern.find(_rawData)
                isFirst = false
            }

            result.text = sensorString
            result.remainder = _rawData
            return result
        }
    }
}
