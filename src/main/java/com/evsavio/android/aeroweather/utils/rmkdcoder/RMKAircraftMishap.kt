/*
 * Matches the whole words ACFT MSHP and returns the fixed text "aircraft mishap", with the phrase
 * and its trailing whitespace cut from the remainder, or null.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

/**
 * Aircraft Mishap
 */
class RMKAircraftMishap {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult(remainder = rawData)

            val re = "\\bACFT MSHP\\b\\s*".toRegex()
            re.find(rawData)?.run {
                val remainder = rawData.removeRange(range).toString()
                result.text = "aircraft mishap"
                result.remainder = remainder
                return result
            }
            return null
        }
    }
}
