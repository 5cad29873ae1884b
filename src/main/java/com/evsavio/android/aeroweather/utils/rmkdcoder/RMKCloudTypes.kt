package com.evsavio.android.aeroweather.utils.rmkdcoder

/**
 * Cloud types (Table 8)
 *
 * 8/(first digit)(second digit)(third digit)
 *
 * First digit: indicates type of clouds observed on Low level
 * Second digit: indicates types of clouds observed on Medium level
 * Third digit: indicates types of clouds observed On High level
 * Reporting level (Low, Medium, High) is dependent on the type of cloud, and relative to the height
 * of the observation.
 *
 * When there is no cloud field, the code group is omitted;
 * unknown clouds in a specific layer are indicated by a '/' in that digits position.
 *
 * E.g.- 8/021
 */
class RMKCloudTypes {
    companion object {
        fun decode(rawData: String): Remarks.RMKResult? {
            val result = Remarks.RMKResult(remainder = rawData)

            // The low digit must be numeric. The medium and high digits may be "/" for an unknown
            // layer. For 8/021 this gives low 0, medium 2 and high 1.
            val re = "\\b8\\/(\\d)(\\d|\\/)(\\d|\\/)\\s*".toRegex()
            re.find(rawData)?.run {
                val (low, med, high) = this.destructured
                var text = ""
                if(low!= ""){
                    // A null lookup leaves this layer out, and the first layer sets the text
                    // instead of appending.
                    val clouds = RemarksUS.CloudsLow.invoke(low.toInt())
                    if(clouds !=null ) text = "low: ${clouds.title}, "
                }
                // The "/" case is reported as obscured and never looked up.
                if(med== "/"){
                    text += "medium level obscured, "
                }else{
                    val clouds = med.toIntOrNull()?.let { RemarksUS.CloudsMed.invoke(it) }
                    if(clouds !=null ) text += "medium: ${clouds.title}, "
                }
                if(high== "/"){
                    text += "high level obscured"
                }else{
                    val clouds = high.toIntOrNull()?.let { RemarksUS.CloudsHigh.invoke(it) }
                    if(clouds !=null ) text += "high: ${clouds.title}"
                }
                val remainder = rawData.removeRange(range).toString()
                result.text = text
                result.remainder = remainder
                return result
            }
            return null
        }
    }
}
