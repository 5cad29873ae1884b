/*
 * Decodes the pressure tendency group, a 5 followed by one tendency digit and three digits in
 * tenths of hPa, into a sentence, and removes it from the input. decode works on the tendency
 * digit as a string. The PressureType enum maps the same codes 0 to 8 to names but is not
 * referenced by decode.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKPressureTendency {

    /**
     * Tendency codes 0 to 8 keyed by their raw value.
     */
    enum class PressureType(val rawValue: Int) {
        PressureChangeInflectedDown(0),
        PressureChangeDeceleratingUp(1),
        PressureChangeSteadyUp(2),
        PressureChangeAcceleratingUp(3),
        PressureChangeZero(4),
        PressureChangeInflectedUp(5),
        PressureChangeDeceleratingDown(6),
        PressureChangeSteadyDown(7),
        PressureChangeAcceleratingDown(8);

        companion object {
            /**
             * Lets PressureType(3) look a code up by value; any number outside 0 to 8 gives null.
             */
            operator fun invoke(rawValue: Int) = values()
                .firstOrNull { it.rawValue == rawValue }
        }
    }

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData

            // The word boundaries limit it to a standalone five-digit group that starts with 5,
            // for example "52015".
            val regex = Regex("\\b5(\\d)(\\d{3})\\b\\s*")
            val match = regex.find(rawData)

            match?.let { r ->

                val (type, pressure) = r.destructured

                val value: Double
                // Stays as set when the tendency digit is 9, which no branch below handles.
                var t = "unkown"

                pressure.toDoubleOrNull()?.let {
                    // The three digits are tenths of hPa: "015" gives 1.5.
                    value = it / 10


                    // For "52015" the code is "2" and the value 1.5, giving "pressure 1.5 hPa
                    // higher than three hours ago and increasing"; codes 0 and 5 have separate
                    // wording when the change is zero.
                    when (type) {
                        "0" -> if (value == 0.0)
                            t = "pressure same as three hours ago after increasing then decreasing"
                        else
                            t = String.format("pressure %.1f hPa higher than three hours ago, now decreasing", value)
                        "1" -> t = String.format("pressure %.1f hPa higher than three hours ago and increasing more slowly", value)
                        "2" -> t = String.format("pressure %.1f hPa higher than three hours ago and increasing", value)
                        "3" -> t = String.format("pressure %.1f hPa higher than three hours ago and increasing more rapidly", value)
                        "4" -> t = "pressure stable"
                        "5" -> if (value == 0.0)
                            t = "pressure same as three hours ago after decreasing then increasing"
                        else
                            t = String.format("pressure %.1f hPa lower than three hours ago, now increasing", value)
                        "6" -> t = String.format("pressure %.1f hPa lower than three hours ago and decreasing more slowly", value)
                        "7" -> t = String.format("pressure %.1f hPa lower than three hours ago and decreasing", value)
                        "8" -> t = String.format("pressure %.1f hPa lower than three hours ago and decreasing more rapidly", value)
                    }
                }
                // The matched range includes the trailing whitespace, so the remainder closes up.
                val text = rawData.replaceRange(match.range, "")

                rdata.text = t
                rdata.remainder = text
                return rdata
            }

            return null

        }
    }
}
