/*
 * Decodes the SLP group into sea level pressure in hPa, or into "not available" for SLPNO. It then
 * cuts the group and its trailing whitespace from the input.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKSeaLevelPressure {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData

            // Takes exactly three digits in tenths of hPa, or the literal NO.
            val regex = Regex("\\bSLP(\\d{3}|NO)\\b\\s*")
            val match = regex.find(rawData)

            match?.let { r ->
                val (pressure_tenths) = r.destructured

                var pressure: Double

                var t = "unkown value"

                if (pressure_tenths == "NO") {
                    t = "not available"
                } else {
                    // "SLP982" gives 98.2 + 900 = 998.2 hPa, while "SLP013" gives 1.3 + 1000 =
                    // 1001.3 hPa.
                    pressure_tenths.toDoubleOrNull()?.let {
                        pressure = it / 10

                        // Values below 500 stand for 10xx hPa, the others for 9xx hPa
                        pressure += if (it < 500)
                            1000.0
                        else
                            900.0

                        t = String.format("%.1f hPa", pressure)
                    }
                }

                val text = rawData.replaceRange(r.range, "")

                rdata.text = t
                rdata.remainder = text
                return rdata
            }

            return null
        }
    }
}
