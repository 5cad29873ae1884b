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
            // Parsing as a number drops leading zeros, so "933036" yields "36 inches". Only the
            // first 933 group is consumed.
            text = eqphr.toDoubleOrNull()?.let { String.format("%.0f inches", it) } ?: ""
            remainder = rawData.removeRange(match.range).toString()
            result.apply {
                this.text = text
                this.remainder = remainder
            }
            return result
        }
    }
}
