package com.evsavio.android.aeroweather.utils.rmkdcoder

/**
 * RMKDailyPrecipitation amount reported that occurred during a time period ending at the
 * time indicated by the precipitation discriminator.
 * Precipitation amount should be rounded to the nearest hundredth of an inch.
 * Example
 * 70030
 * Produces: 0.30 inch of precipitation
 *
 * Trace precipitation is shown as 0000. Missing precipitation amounts are shown as ////.
 */
class RMKDailyPrecipitation {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult(remainder = rawData)

            // The match is either four digits or "////". Only the digit form fills group 1.
            val re = "\\b7(?:(\\d{4})\\b|(\\/{4}))\\s*".toRegex()
            re.find(rawData)?.run {
                var text:String = ""
                // A value of -1.0 marks "////". For 70030 the result is 30 / 100 = 0.30.
                val inches: Double = if(groups[1] != null) (groups[1]?.value?.toDouble() ?: 0.0)/100 else -1.0
                // A reading of 0000 gives exactly 0.0, so it is shown as traces and not as an
                // amount.
                text += if(inches>0)"%.2f inch".format(inches) else if(inches<0)"indeterminate" else  "traces"
                val remainder = rawData.removeRange(range).toString()
                result.text = text
                result.remainder = remainder
                return result
            }
            return null
        }
    }
}
