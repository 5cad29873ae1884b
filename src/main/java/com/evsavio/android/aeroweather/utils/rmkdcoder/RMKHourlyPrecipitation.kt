package com.evsavio.android.aeroweather.utils.rmkdcoder

/**
 * Hourly precipitation amount
 * Indicates hourly amount of precipitation to the nearest hundredth of an inch.
 * The preceding "P" stands for "past hour."
 * E.g.- P0034
 * Produces: 0.34 of an inch of precipitation has fallen in the past hour
 */
class RMKHourlyPrecipitation {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult(remainder = rawData)

            // Exactly four digits in hundredths of an inch. The \b rejects longer digit runs.
            val re = "\\bP(\\d{4})\\b\\s*".toRegex()
            re.find(rawData)?.run {
                val (t1) = this.destructured
                val hourlyPrecip: Double? = t1.toDoubleOrNull()
                var text: String = ""
                // For P0034 this gives 34 / 100, formatted as "0.34 inch".
                if(hourlyPrecip!=null) text = "%.2f inch".format(hourlyPrecip/100)
                val remainder = rawData.removeRange(range).toString()
                result.text = text
                result.remainder = remainder
                return result
            }
            return null
        }
    }
}
