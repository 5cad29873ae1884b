/*
 * Decodes a runway-specific ceiling remark such as "CIG 005 RWY06" into feet and a runway number,
 * and cuts it from the input. Null means no such group was found.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKRunwayCeiling {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData

            val regex = Regex("\\bCIG (\\d{3}) RWY(\\d{1,2})\\b\\s*")
            val match = regex.find(rawData)

            match?.let { r ->
                val (ceiling, runway) = r.destructured

                // Ceiling is reported in hundreds of feet
                val ceilingFeet: Double = ceiling.toDoubleOrNull()?.let { it * 100 } ?: 0.0

                // A ceiling of "000" gives 0 feet and is shown as "missing". "005" gives 500 feet,
                // so that example reads "500 feet at runway 06".
                var t = if (ceilingFeet > 0)
                    String.format("%.0f feet", ceilingFeet)
                else
                    "missing"
                t += " at runway $runway"

                val text = rawData.replaceRange(r.range, "")

                rdata.text = t
                rdata.remainder = text
                return rdata
            }

            return null
        }
    }
}
