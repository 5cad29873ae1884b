/*
 * Turns the PRESRR or PRESFR remark into "pressure rising rapidly" or "pressure falling rapidly"
 * and cuts it, together with its trailing whitespace, out of the input; null means neither token
 * was found.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKRapidPressureChange {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData

            val regex = Regex("\\b(PRES[RF]R)\\b\\s*")
            val match = regex.find(rawData)

            match?.let { r ->

                val (RR) = r.destructured

                // This default covers PRESFR, the only other token the pattern admits.
                var value = "pressure falling rapidly"

                if (RR == "PRESRR") {
                    value = "pressure rising rapidly"
                }

                val text = rawData.replaceRange(r.range, "")

                rdata.text = value
                rdata.remainder = text
                return rdata
            }

            return null
        }
    }
}
