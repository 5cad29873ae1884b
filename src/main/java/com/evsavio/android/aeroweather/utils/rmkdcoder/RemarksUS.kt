/*
 * Decodes the remarks section of a US-format weather observation into entries keyed by remark
 * category. The constructor copies the remark text and observation date into the inherited state
 * and works out the observation hour in UTC. decode() then tries a fixed sequence of remark
 * decoders, one after another. Each decoder sees only the text the earlier ones left, stores any
 * result in the shared decoded map and replaces rawData with its unmatched remainder. The nested
 * enums turn remark codes into readable titles, and the companion helpers build times, direction
 * phrases and visibility values from regex match groups passed in by a caller.
 */
package com.evsavio.android.aeroweather.utils.rmkdcoder

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.text.MatchGroupCollection

/**
 * The constructor parameters are not kept as properties; init copies them into the inherited
 * rawData and obsDate. decode() then overwrites rawData as it consumes it, so a second decode()
 * call on the same instance starts from the leftover text, not the full remark.
 */
class RemarksUS(
    remark: String,
    obsdate: Date
) : Remarks() {

    /**
     * -1 is only the declared default, because init always replaces it with a UTC hour from 0 to
     * 23. The negative branch in parseDate is therefore reached only when a caller passes its own
     * negative hour.
     */
    private var obsHour = -1

    /**
     * Each enum pairs a remark code with a display title. The when in title has no else branch, so
     * a new constant added without a title case stops compilation.
     */
    enum class PrecipitationDescriptor(val rawValue: String) {
        shallow("MI"), partial("PR"), patches("BC"), lowDrifting("DR"),
        blowing("BL"), shower("SH"), thunderstorm("TS"), freezing("FZ");

        val title: String
            get() {
                return when (this) {
                    shallow -> "shallow"
                    partial -> "partial"
                    patches -> "patches"
                    lowDrifting -> "low drifting"
                    blowing -> "blowing"
                    shower -> "showering"
                    thunderstorm -> "thunderstorm"
                    freezing -> "freezing"
                }
            }

        companion object {
            /**
             * Scans values() for an exact, case-sensitive match on the code. Any unknown code
             * returns null, including lower-case or padded input, so callers must handle null.
             */
            operator fun invoke(rawValue: String) =
                PrecipitationDescriptor.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class PrecipitationType(val rawValue: String) {
        drizzle("DZ"), rain("RA"), snow("SN"), snowGrains("SG"),
        iceCrystals("IC"), icePellets("PL"), hail("GR"), smallHail("GS"),
        /**
         * The thunderstorm code TS also appears in PrecipitationDescriptor, so one token resolves
         * in both enums. Which meaning applies depends on the enum the caller looks it up in.
         */
        unknown("UP"), thunderstorm("TS");

        val title: String
            get() {
                return when (this) {
                    drizzle -> "drizzle"
                    rain -> "rain"
                    snow -> "snow"
                    snowGrains -> "snow grains"
                    iceCrystals -> "ice crystals"
                    icePellets -> "ice pellets"
                    hail -> "hail"
                    // The GS code is shown as snow pellets, so this title differs from the
                    // constant name.
                    smallHail -> "snow pellets"
                    unknown -> "unknown precipitation"
                    thunderstorm -> "thunderstorm"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                PrecipitationType.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class Obscuration(val rawValue: String) {
        mist("BR"), fog("FG"), smoke("FU"), volcanic("VA"), dust("DU"), sand("SA"),
        haze("HZ"), spray("PY");

        val title: String
            get() {
                return when (this) {
                    mist -> "mist"
                    fog -> "fog"
                    smoke -> "smoke"
                    volcanic -> "volcanic ash"
                    dust -> "widespread dust"
                    sand -> "sand"
                    haze -> "haze"
                    spray -> "spray"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                Obscuration.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class Frequency(val rawValue: String) {
        occasional("OCNL"), frequent("FRQ"), constand("CONS");

        val title: String
            get() {
                return when (this) {
                    occasional -> "occasional"
                    frequent -> "frequent"
                    constand -> "constant"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                Frequency.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class Coverage(val rawValue: String) {
        few("FEW"), scattered("SCT"), broken("BKN"), overcast("OVC");

        val title: String
            get() {
                return when (this) {
                    few -> "few"
                    scattered -> "scattered"
                    broken -> "broken"
                    overcast -> "overcast"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                Coverage.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class Lightning(val rawValue: String) {
        /**
         * IC here means in-cloud lightning, while the same code in PrecipitationType means ice
         * crystals; the enum used for the lookup decides the meaning.
         */
        cloudGround("CG"), cloud("IC"), cloudCloud("CC"), cloudAir("CA");

        val title: String
            get() {
                return when (this) {
                    cloudGround -> "cloud-to-ground"
                    cloud -> "in-cloud"
                    cloudCloud -> "cloud-to-cloud"
                    cloudAir -> "cloud-to-air"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                Lightning.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class Proximity(val rawValue: String) {
        distant("DSNT"), vincinity("VC"), overhead("OHD");

        val title: String
            get() {
                return when (this) {
                    distant -> "distant"
                    vincinity -> "in the vincinity"
                    overhead -> "overhead"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                Proximity.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class Tornado(val rawValue: String) {
        /**
         * Two of these codes contain a space, so a lookup matches only when the caller passes the
         * whole phrase, such as FUNNEL CLOUD, not a single word of it.
         */
        tornado("TORNADO"), funnel("FUNNEL CLOUD"), waterspout("WATERSPOUT");

        val title: String
            get() {
                return when (this) {
                    tornado -> "tornado"
                    funnel -> "funnel cloud"
                    waterspout -> "waterspout"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                Tornado.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class SignificantCloud(val rawValue: String) {
        cumulonimbus("CB"), cumulonimbusmammatus("CBMAM"), toweringcumulus("TCU"),
        castellanus("ACC"), stratocumulus("SCSL"), altocumulus("ACSL"),
        /**
         * ROTOR CLD likewise contains a space and needs the full two-word string to match.
         */
        cirrocumulus("CCSL"), rotor("ROTOR CLD");

        val title: String
            get() {
                return when (this) {
                    cumulonimbus -> "cumulonimbus"
                    cumulonimbusmammatus -> "cumulonimbus mammatus"
                    toweringcumulus -> "towering cumulus"
                    castellanus -> "altocumulus castellanus"
                    stratocumulus -> "standing lenticular stratocumulus"
                    altocumulus -> "standing lenticular altocumulus"
                    cirrocumulus -> "standing lenticular cirrocumulus"
                    rotor -> "rotor cloud"
                }
            }

        companion object {
            operator fun invoke(rawValue: String) =
                SignificantCloud.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    /**
     * This enum, CloudsMed and CloudsLow are keyed by an Int from 0 to 9 instead of a string code.
     * Their invoke returns null for any other number.
     */
    enum class CloudsHigh(val rawValue: Int) {
        none(0), cifib(1), cispi(2), ciinc(3), ciunc(4),
        incless45(5), incgreater45(6), totalcover(7),
        partialcover(8), cc(9);

        val title: String
            get() {
                return when (this) {
                    none -> "none"
                    cifib -> "cirrus fibratus"
                    cispi -> "cirrus spissatus"
                    ciinc -> "cirrus incus"
                    ciunc -> "cirrus uncinus"
                    incless45 -> "cirrostratus increasing < 45° above horizon"
                    incgreater45 -> "cirrostratus increasing > 45° above horizon"
                    totalcover -> "cirrostratus with total coverage"
                    partialcover -> "cirrostratus with partial coverage"
                    cc -> "cirrocumulus"
                }
            }

        companion object {
            operator fun invoke(rawValue: Int) =
                CloudsHigh.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class CloudsMed(val rawValue: Int) {
        none(0), astr(1), asop(2), acpe(3), aclen(4),
        ac(5), accugen(6), acplusacas(7),
        accasorflo(8), acchoatic(9);

        val title: String
            get() {
                return when (this) {
                    none -> "none"
                    astr -> "altostratus translucidus"
                    asop -> "altostratus opacus"
                    acpe -> "altocumulus perlucidus"
                    aclen -> "altocumulus lenticularis"
                    ac -> "altocumulus"
                    accugen -> "altocumulus cumulogenitus"
                    acplusacas -> "altocumulus plus altocumulus/altostratus"
                    accasorflo -> "altocumulus castellanus or altocumulus floccus"
                    acchoatic -> "chaotic"
                }
            }

        companion object {
            operator fun invoke(rawValue: Int) =
                CloudsMed.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class CloudsLow(val rawValue: Int) {
        none(0), cuhum(1), cumedorcon(2), cbcal(3), sccugen(4),
        sc(5), stneb(6), stfra(7), cuplussc(8), cbcap(9);

        val title: String
            get() {
                return when (this) {
                    none -> "none"
                    cuhum -> "cumulus humilis"
                    cumedorcon -> "cumulus mediocris or cumulus congestus"
                    cbcal -> "cumulonimbus calvus"
                    sccugen -> "stratocumulus cumulogenitus"
                    sc -> "stratocumulus"
                    stneb -> "stratus nebulosus"
                    stfra -> "stratus fractus"
                    cuplussc -> "cumulus and stratocumulus"
                    cbcap -> "cumulonimbus capillatus"
                }
            }

        companion object {
            operator fun invoke(rawValue: Int) =
                CloudsLow.values().firstOrNull { it.rawValue == rawValue }
        }
    }

    companion object {

        /**
         * Builds a time phrase from an hour string, a minute string and a fallback hour. For
         * example, hour2 "08" and minute "15" give "at 08:15z". An empty hour2 with obsHour 14 and
         * minute "45" gives "at 14:45z".
         */
        fun parseDate(hour2: String, minute: String, obsHour: Int): String {
            var strHour: String = hour2
            // Only an exactly empty hour string triggers the fallback; any other hour2 value is
            // used as written.
            if (hour2 == "") {
                // The %d format adds no zero padding, so obsHour 5 with minute "07" gives "at
                // 5:07z". A passed hour2 of "05" keeps its leading zero.
                if (obsHour >= 0) {
                    // Use the observation hour from the original METAR
                    strHour = String.format("%d", obsHour)
                } else {
                    // When no hour is available, the colon stays in the result, so minute "30"
                    // gives "at :30z".
                    strHour = ""
                }
            }
            return "at $strHour:${minute}z"
        }

        /**
         * Reads up to three directions from consecutive groups starting at index. Group index
         * holds the first direction, index+1 a separator, index+2 the second direction and index+3
         * a third direction. Directions is looked up by code and contributes its title.
         */
        fun parseDirectionsFromMatch(match: MatchGroupCollection, index: Int): String{
            // !! throws NullPointerException if the group at index did not take part in the match,
            // so callers must pass an index whose group always matches in their pattern.
            val dir1 = Directions(match[index]!!.value)
            if(dir1 != null){
                var retstring = dir1.title
                // Group index+1 decides whether a second direction is read. When it matched, group
                // index+2 must also have matched, or the !! below throws.
                if(match[index+1] != null) {
                    val add = match[index+1]!!.value  // " AND " or a range separator
                    val dir2 = Directions(match[index+2]!!.value)
                    if(dir2 != null){
                        // Only the exact string " AND " gives " and "; any other separator gives "
                        // thru ". For example, groups N, " AND ", E produce N's title, then " and
                        // ", then E's title.
                        retstring += if(add == " AND ") { " and ${dir2.title}" } else { " thru ${dir2.title}" }
                    }
                    // The third direction is read only inside this branch, so it is ignored when
                    // no separator matched. It is joined to the text before it with a hyphen.
                    if(match[index+3] != null) {
                        val dir3 = Directions.invoke(match[index+3]!!.value)
                        if(dir3 != null) { retstring += "-${dir3.title}"}
                    }
                }
                return retstring
            }
            else{
                // An unrecognised first direction discards the whole match, even when later groups
                // hold valid directions.
                return ""
            }
        }

        fun parseVisibilityFromMatch(match: MatchGroupCollection, index: Int) : Double{
            // There are four possible combinations of visibility representation.
            // index is the position where visibility matched groups start.
            val first = match[index]?.value?.toDouble() ?: match[index + 5]?.value?.toDouble() ?: 0.0
            // Fraction from groups index+1/index+2, replaced by groups index+3/index+4 when present
            var fraction = 0.0
            // A numerator without a denominator leaves fraction unchanged, so a lone numerator
            // adds nothing.
            if(match[index + 1] != null) {
                val numerator = match[index+1]?.value?.toDouble()
                if (numerator != null) {
                    val denominator = match[index+2]?.value?.toDouble()
                    // This is Double division, so a zero denominator gives Infinity or NaN instead
                    // of throwing.
                    if (denominator != null) fraction = numerator / denominator
                }
            }
            if(match[index + 3] != null) {
                val numerator = match[index+3]?.value?.toDouble()
                if (numerator != null) {
                    val denominator = match[index+4]?.value?.toDouble()
                    if (denominator != null) fraction = numerator / denominator
                }
            }
            // Worked examples: groups 2, 1 and 4 at index..index+2 give 2.25. Only 3 and 4 at
            // index+3/index+4 give 0.75. Only 10 at index+5 gives 10.0. No matched groups at all
            // give 0.0.
            return (first + fraction)
        }

    }

    /**
     * Calendar.getInstance() starts in the default zone. Switching to UTC after setting the time
     * keeps the same instant, so HOUR_OF_DAY reads the UTC hour: an instant at 14:20 UTC gives 14
     * on any device zone.
     */
    init {
        rawData = remark
        obsDate = obsdate
        val cal = Calendar.getInstance()
        cal.time = obsdate
        cal.timeZone = TimeZone.getTimeZone("UTC")
        obsHour = cal.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Returns the text that no decoder consumed. Each decoder is called once, except the 6-hour
     * temperature decoder, which is called twice. The order matters: each call sees only what
     * earlier calls left, so moving a call can change which decoder claims a token.
     */
    override fun decode(): String {

        var search = RMKObservationType.decode(rawData)
        if (search != null) {
            // Results go into the inherited decoded map keyed by RMKType. An assignment replaces
            // any entry already under that key, including one left by an earlier decode() call.
            decoded[RMKType.stationType] = search
            rawData = search.remainder
        }

        search = RMKAircraftMishap.decode(rawData)
        if (search != null) {
            decoded[RMKType.aircraftMishap] = search
            rawData = search.remainder
        }

        // The tornadic, thunderstorm, peak wind, precipitation text and wind shift decoders also
        // receive obsHour. Their results can therefore depend on the UTC hour of the observation
        // as well as on the text.
        search = RMKTornadicActivity.decode(rawData, obsHour)
        if (search != null) {
            decoded[RMKType.tornadic] = search
            rawData = search.remainder
        }

        search = RMKThunderstorm.decode(rawData, obsHour)
        if (search != null) {
            decoded[RMKType.thunderstorm] = search
            rawData = search.remainder
        }

        search = RMKThunderstormLocation.decode(rawData)
        if (search != null) {
            decoded[RMKType.thunderstormLoc] = search
            rawData = search.remainder
        }

        search = RMKHailstoneSize.decode(rawData)
        if (search != null) {
            decoded[RMKType.hailstoneSize] = search
            rawData = search.remainder
        }

        search = RMKHourlyPrecipitation.decode(rawData)
        if (search != null) {
            decoded[RMKType.hourlyPrec] = search
            rawData = search.remainder
        }

        search = RMKPeakWind.decode(rawData, obsHour)
        if (search != null) {
            decoded[RMKType.peakWind] = search
            rawData = search.remainder
        }

        search = RMKObservedVisibility.decode(rawData)
        if (search != null) {
            decoded[RMKType.observedVis] = search
            rawData = search.remainder
        }

        // Switch will check for 3-hour or 6-hour being necessary
        search = RMKPeriodicPrecipitationAmount.decode(rawData)
        if (search != null) {
            // Observations at 0, 6, 12 or 18 UTC file the amount under the 6-hour key, and every
            // other hour uses the 3-hour key. For example, an observation at 09 UTC stores it
            // under periodicPrec3h.
            when (obsHour) {
                0, 6, 12, 18 -> {
                    decoded[RMKType.periodicPrec6h] = search
                }
                else -> {
                    decoded[RMKType.periodicPrec3h] = search
                }
            }
            rawData = search.remainder
        }

        search = RMKSeaLevelPressure.decode(rawData)
        if (search != null) {
            decoded[RMKType.sealevelPressure] = search
            rawData = search.remainder
        }

        search = RMKPressureTendency.decode(rawData)
        if (search != null) {
            decoded[RMKType.pressureTendency] = search
            rawData = search.remainder
        }

        search = RMKSpeci.decode(rawData)
        if (search != null) {
            decoded[RMKType.speci] = search
            rawData = search.remainder
        }

        search = RMKTemperatureDewpoint.decode(rawData)
        if (search != null) {
            decoded[RMKType.temperature] = search
            // The temperature result can carry the dewpoint as its addon. The dewpoint gets its
            // own key only when the addon is present, so a temperature entry can exist without a
            // dewpoint entry.
            if (search.addon != null) {
                decoded[RMKType.dewpoint] = search.addon!!
            }
            rawData = search.remainder
        }

        search = RMK24hTemperature.decode(rawData)
        if (search != null) {
            decoded[RMKType.maxDailyTemp] = search
            // The main result is stored as the daily maximum and its addon, when present, as the
            // daily minimum.
            if (search.addon != null) {
                decoded[RMKType.minDailyTemp] = search.addon!!
            }
            rawData = search.remainder
        }

        search = RMKPrecipitationText.decode(rawData, obsHour)
        if (search != null) {
            decoded[RMKType.precipitationText] = search
            rawData = search.remainder
        }

        search = RMKSignificantClouds.decode(rawData)
        if (search != null) {
            decoded[RMKType.sigClouds] = search
            rawData = search.remainder
        }

        search = RMKRapidPressureChange.decode(rawData)
        if (search != null) {
            decoded[RMKType.rapidPressureChange] = search
            rawData = search.remainder
        }

        // Separate either max or min is observed.
        var search1 = RMK6hTemperature.decode(rawData)
        // search1 holds a 6-hour temperature result, and its type field chooses the key: type 1 is
        // stored as the maximum and any other value as the minimum.
        if (search1 != null) {
            if (search1.type == 1) {
                decoded[RMKType.maxTemperature] = search1
            } else {
                decoded[RMKType.minTemperature] = search1
            }
            rawData = search1.remainder
        }

        // A second 6-hour temperature may follow the first one.
        search1 = RMK6hTemperature.decode(rawData)
        // The second pass runs on the text left by the first, so one maximum group and one minimum
        // group can both be captured. If both passes report the same type, the second result
        // replaces the first under that key.
        if (search1 != null) {
            if (search1.type == 1) {
                decoded[RMKType.maxTemperature] = search1
            } else {
                decoded[RMKType.minTemperature] = search1
            }
            rawData = search1.remainder
        }

        search = RMKDailyPrecipitation.decode(rawData)
        if (search != null) {
            decoded[RMKType.dailyPrec] = search
            rawData = search.remainder
        }

        search = RMKRunwayCeiling.decode(rawData)
        if (search != null) {
            decoded[RMKType.runwayCeiling] = search
            rawData = search.remainder
        }

        search = RMKVariableCeiling.decode(rawData)
        if (search != null) {
            decoded[RMKType.variableCeiling] = search
            rawData = search.remainder
        }

        search = RMKSensorStatus.decode(rawData)
        if (search != null) {
            decoded[RMKType.sensorStatus] = search
            rawData = search.remainder
        }

        search = RMKWindShift.decode(rawData, obsHour)
        if (search != null) {
            decoded[RMKType.windShift] = search
            rawData = search.remainder
        }

        search = RMKLightning.decode(rawData)
        if (search != null) {
            decoded[RMKType.lightning] = search
            rawData = search.remainder
        }

        search = RMKObscuration.decode(rawData)
        if (search != null) {
            decoded[RMKType.obscuration] = search
            rawData = search.remainder
        }

        // Variable visibility is tried before sector and runway visibility, so any token it
        // accepts is no longer seen by those two decoders.
        search = RMKVariableVisibility.decode(rawData)
        if (search != null) {
            decoded[RMKType.variableVis] = search
            rawData = search.remainder
        }

        search = RMKSectorVisibility.decode(rawData)
        if (search != null) {
            decoded[RMKType.sectorVis] = search
            rawData = search.remainder
        }

        search = RMKRunwayVisibility.decode(rawData)
        if (search != null) {
            decoded[RMKType.runwayVis] = search
            rawData = search.remainder
        }

        search = RMKObservedPrecipitation.decode(rawData)
        if (search != null) {
            decoded[RMKType.observedPrec] = search
            rawData = search.remainder
        }

        // Variable sky runs after the ceiling, lightning, obscuration and visibility decoders, so
        // it is tried only on text all of them left.
        search = RMKVariableSky.decode(rawData)
        if (search != null) {
            decoded[RMKType.variableSky] = search
            rawData = search.remainder
        }

        search = RMKRapidSnowIncrease.decode(rawData)
        if (search != null) {
            decoded[RMKType.rapidSnowIncrease] = search
            rawData = search.remainder
        }

        search = RMKIceAccretion.decode(rawData)
        if (search != null) {
            decoded[RMKType.iceAccretion] = search
            rawData = search.remainder
        }

        search = RMKSnowDepth.decode(rawData)
        if (search != null) {
            decoded[RMKType.snowDepth] = search
            rawData = search.remainder
        }

        search = RMKWaterEquivalentDepth.decode(rawData)
        if (search != null) {
            decoded[RMKType.waterEqDepth] = search
            rawData = search.remainder
        }

        search = RMKSunshineDuration.decode(rawData)
        if (search != null) {
            decoded[RMKType.sunshineDuration] = search
            rawData = search.remainder
        }

        search = RMKCloudTypes.decode(rawData)
        if (search != null) {
            decoded[RMKType.cloudTypes] = search
            rawData = search.remainder
        }

        // Maintenance is tried last, so it sees only text that every other decoder left.
        search = RMKMaintenance.decode(rawData)
        if (search != null) {
            decoded[RMKType.maintenance] = search
            rawData = search.remainder
        }

        // rawData now holds only the unmatched text. The decoded entries stay in the inherited
        // decoded map for the caller to read.
        return rawData
    }

}
