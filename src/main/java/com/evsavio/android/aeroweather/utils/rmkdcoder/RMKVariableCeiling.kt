/*
 * Decodes a variable-ceiling remark "CIG lllVhhh" into readable text and returns the input with
 * that group cut out, or null when the input has no such group.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

internal class RMKVariableCeiling {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {

            var result = Remarks.RMKResult()
            result.remainder = rawData

            var text: String?
            var remainder: String?
            val regex = Regex("\\bCIG (\\d{3})V(\\d{3})\\b\\s*")
            val match = regex.find(rawData)
            match ?: return null

            val (low, high) = match.destructured
            // Heights are coded in hundreds of feet, so "CIG 005V010" yields "low 500 feet, high
            // 1000 feet".
            val lowFeet = low.toDoubleOrNull()?.times(100.0) ?: 0.0
            val highFeet = high.toDoubleOrNull()?.times(100.0) ?: 0.0

            text = String.format("low %.0f feet, high %.0f feet", lowFeet, highFeet)
            remainder = rawData.removeRange(match.range).toString()
            result.apply {
                this.text = text
                this.remainder = remainder
            }
            return result
        }
    }

}
