/*
 * Decodes a T-group holding temperature and an optional dewpoint in tenths of a degree, each
 * preceded by a sign digit. The temperature becomes the main text, and the dewpoint, when present,
 * is attached as a separate addon result.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKTemperatureDewpoint {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            // Groups 1 and 3 are sign digits (1 means negative); groups 2 and 4 are three-digit
            // magnitudes. The dewpoint pair is optional as a unit.
            val pattern = """\bT(0|1)(\d{3})(?:(0|1)(\d{3}))?\b\s*""".toRegex()
            val matchResult = pattern.find(rawData) ?: return null
            val groups = matchResult.groups

            var temperatureString = ""
            var dewpointString = ""
            groups[2]?.value?.toDoubleOrNull()?.let {
                // takeIf yields null when the sign is "1", and the elvis then negates. "T01560083"
                // gives 15.6 °C; "T10561083" gives -5.6 °C.
                temperatureString = ((it / 10).let { value -> value.takeIf { groups[1]?.value != "1" } ?: -value })
                    .let { value -> "%.1f °C".format(value) }
            }
            // Both dewpoint groups must have matched; otherwise dewpointString stays "" and no
            // addon is set.
            if (groups[3]?.value != null && groups[4]?.value != null) {
                groups[4]?.value?.toDoubleOrNull()?.let {
                    dewpointString = ((it / 10).let { value -> value.takeIf { groups[3]?.value != "1" } ?: -value })
                        .let { value -> "%.1f °C".format(value) }
                }
            }

            val remainder = rawData.removeRange(matchResult.range).toString()
            result.text = temperatureString
            result.remainder = remainder
            if (dewpointString != "") {
                result.addon = Remarks.RMKResult(dewpointString)
            }
            return result
        }
    }
}
