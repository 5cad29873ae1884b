package com.evsavio.android.aeroweather.utils.rmkdcoder

internal class RMKWaterEquivalentDepth {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {

            var result = Remarks.RMKResult()
            result.remainder = rawData

            var text: String?
            var remainder: String?
            val regex = Regex("\\b933(\\d{3})\\b\\s*")
            val match = regex.find(rawData)
            match ?: return null

            val (eqphr) = match.destructured
            // The group is coded in tenths of an inch, so "933036" yields "3.6 inches". Only the
            // first 933 group is consumed.
            text = eqphr.toDoubleOrNull()?.let { String.format("%.1f inches", it / 10.0) } ?: ""
            remainder = rawData.removeRange(match.range).toString()
            result.apply {
                this.text = text
                this.remainder = remainder
            }
            return result
        }
    }
}
