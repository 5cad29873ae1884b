/*
 * Decodes the SNINCR remark, written as the past-hour increase and the total depth separated by a
 * slash, into text in inches, and cuts the group from the input.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKRapidSnowIncrease {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData

            val regex = Regex("\\bSNINCR (\\d+)\\/(\\d+)\\b\\s*")
            val match = regex.find(rawData)

            match?.let { r ->

                val (recent, total) = r.destructured

                var t = ""

                if (recent != null && total != null) {
                    t = String.format("%.0f inches", (recent.toDouble()))
                    t += " past hour, total ${String.format("%.0f inches", (total.toDouble()))}"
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
