package com.evsavio.android.aeroweather.utils.rmkdcoder

/**
 * 6 Hourly maximum/minimum temperature
 * Indicates maximum or minimum surface temperature for the past 6 hours.
 * E.g.- 10142
 * Produces: 14.2 °C
 */
class RMK6hTemperature {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult(remainder = rawData)

            // The leading 1 or 2 picks the group and is kept as the type. Then come a sign digit
            // (1 negative) and three digits in tenths.
            val re = "\\b(1|2)(0|1)(\\d{3})\\b\\s*".toRegex()
            re.find(rawData)?.run {
                val (type, sign, temp) = this.destructured
                // type of the result: 1 for group "1", 2 for group "2"
                val tempType: Int = if(type=="1") 1 else if(type=="2") 2 else 0
                val tempValue: Double? = temp.toDoubleOrNull()
                var tempResult = ""
                if(tempValue!=null) {
                    // For 10142 the type is 1 and the sign is 0, giving 142 / 10 = 14.2.
                    val newValue = if(sign=="1") tempValue / 10 * -1 else tempValue / 10
                    tempResult = "%.1f °C".format(newValue)
                }
                val remainder = rawData.removeRange(range).toString()
                result.text = tempResult
                result.remainder = remainder
                result.type = tempType
                return result
            }
            return null
        }

    }
}
