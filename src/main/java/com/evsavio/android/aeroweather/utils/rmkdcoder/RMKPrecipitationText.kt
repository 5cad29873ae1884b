/*
 * Turns a run of precipitation begin/end remark groups into readable text, with one line for each
 * group. decode first finds the whole run with a pattern built from the non-capturing pieces. It
 * then walks through that run with a capturing pattern and turns each group's descriptor, type and
 * every B or E time into words. Each decoded group is cut out of a working copy so that the next
 * search moves on to the following group. The remainder is the raw input with the whole run
 * removed, and null means no run was found.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

class RMKPrecipitationText {

    companion object {

        fun decode(rawData: String, obsHour: Int): Remarks.RMKResult? {

            val rdata = Remarks.RMKResult()
            rdata.remainder = rawData
            // One group is an optional descriptor, a type, then one or more times, each a B or E
            // marker followed by two or four digits.
            val noCapPrecipRegex = Regex(
                    "(?:" + NOCAP_PRECIPITATION_DESCRIPTOR_REGEX + ")?" +
                            "(?:" + NOCAP_PRECIPITATION_TYPE_REGEX + ")" +
                            "(?:[BE](?:\\d{2})?\\d{2})+"
            )
            // Matches back-to-back groups up to a word boundary and also takes the trailing
            // whitespace, so cutting the run leaves no gap in the remainder.
            val wholeRegex = Regex("(" + noCapPrecipRegex + ")+\\b\\s*")
            // Groups 1 and 2 of this pattern are read below as descriptor and type, so the
            // included constants must keep that group order.
            val precipRegex = Regex(
                    PRECIPITATION_DESCRIPTOR_REGEX + "?" +
                            PRECIPITATION_TYPE_REGEX +
                            "((?:[BE](?:\\d{2})?\\d{2})+)"
            )
            // Splits one time into three captured values; the first, named day below, actually
            // holds the B or E marker.
            val timesGroupRegex = Regex("([BE])" + REMARK_TIME_REGEX)
            var matchResult = wholeRegex.find(rawData)

            matchResult?.let { wholeMatch ->
                // Precipitation groups still to be decoded; each decoded group is removed from it
                var value = wholeMatch.value
                var t = ""
                var n = 0

                val rangeToRemove = wholeMatch.range
                var precipRegexMatchResult = precipRegex.find(value)

                while (precipRegexMatchResult != null) {
                    // Puts a newline before every group except the first.
                    if (n > 0) {
                        t += "\n"
                    }

                    if (precipRegexMatchResult.groups[1] != null) {
                        val match = RemarksUS.PrecipitationDescriptor(precipRegexMatchResult.groups[1]?.value!!)

                        if (match != null)
                            t += "${match.title} "
                    }

                    if (precipRegexMatchResult.groups[2] != null) {
                        val match = RemarksUS.PrecipitationType(precipRegexMatchResult.groups[2]?.value!!)
                        if (match != null)
                            t += "${match.title} "
                    }

                    val allMatchResult = timesGroupRegex.findAll(precipRegexMatchResult.value)

                    allMatchResult.forEach { matchResult ->
                        // Destructure the match result into individual elements
                        val (day, hour, minute) = matchResult.destructured
                        if (day == "B") {
                            t += "began "
                        } else {
                            t += "ended "
                        }
                        // The time text comes from RemarksUS.parseDate, which is given the
                        // observation hour along with the captured parts.
                        t += RemarksUS.parseDate(hour, minute, obsHour)

                        t += " "
                    }

                    // Removing the decoded group lets find return the next one; without this the
                    // same match would repeat forever.
                    value = value.replaceRange(precipRegexMatchResult.range, "")
                    precipRegexMatchResult = precipRegex.find(value)
                    n++
                }
                // Uses the range from the original input, because value has been cut down by this
                // point.
                val text = rawData.replaceRange(rangeToRemove, "")
                rdata.text = t
                rdata.remainder = text
                return rdata
            }

            return null
        }
    }
}
