/*
 * Recognises the NOSPECI token, replaces it with a fixed sentence, and strips the token and its
 * trailing whitespace from the remainder.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKSpeci {

    companion object {

        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult()
            result.remainder = rawData

            val pattern = """\bNOSPECI\b\s*""".toRegex()
            // Only the first occurrence is removed; any repeat stays in the remainder.
            val matchResult = pattern.find(rawData) ?: return null

            val remainder = rawData.removeRange(matchResult.range).toString()
            result.text = "no changes in weather conditions will be reported until next METAR"
            result.remainder = remainder
            return result
        }
    }
}
