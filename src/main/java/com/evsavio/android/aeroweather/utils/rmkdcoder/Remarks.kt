package com.evsavio.android.aeroweather.utils.rmkdcoder

import java.util.Date

// Regex

val METAR_WHOLE_VIS_REGEX = "(\\d+)"
val METAR_FRACTIONAL_VIS_REGEX = "(\\d+)/(\\d+)"
val METAR_IRRATIONAL_VIS_REGEX = "$METAR_WHOLE_VIS_REGEX $METAR_FRACTIONAL_VIS_REGEX"
/**
 * Alternatives are tried in order, so the longest form comes first: "1 1/2" must match as whole
 * plus fraction, and "1/2" must not stop at "1".
 */
val METAR_VISIBILITY_REGEX = "(?:$METAR_IRRATIONAL_VIS_REGEX|$METAR_FRACTIONAL_VIS_REGEX|$METAR_WHOLE_VIS_REGEX)"

/**
 * Three-digit direction, then a two- or three-digit speed, e.g. "27015" gives 270 and 15.
 */
val METAR_WIND_REGEX = "(\\d{3})(\\d{2,3})"

/**
 * Bare alternations with no group, so other patterns can embed them without adding captures.
 */
val NOCAP_PRECIPITATION_DESCRIPTOR_REGEX = "MI|PR|BC|DR|BL|SH|TS|FZ"
val NOCAP_PRECIPITATION_TYPE_REGEX = "DZ|RA|TS|SN|SG|IC|PL|GR|GS|UP"
val PRECIPITATION_DESCRIPTOR_REGEX = "($NOCAP_PRECIPITATION_DESCRIPTOR_REGEX)"
val PRECIPITATION_TYPE_REGEX = "($NOCAP_PRECIPITATION_TYPE_REGEX)"

val OBSCURATION_TYPE_REGEX = "(BR|FG|FU|VA|DU|SA|HZ|PY)"

val COVERAGE_REGEX = "(FEW|SCT|BKN|OVC)"
val CLOUD_TYPE_REGEX = "(CB|CBMAM|TCU|ACC|SCSL|CCSL|ACSL|ROTOR CLD)"

// Remarks
val REMARK_TIME_REGEX = "(\\d{2})?(\\d{2})"
val NOCAP_REMARK_DIRECTION_REGEX = "N[EW]?|S[EW]?|E|W|ALQD?S"
val REMARK_PROXIMITY_REGEX = "(OHD|VC|DSNT)"
val REMARK_FREQUENCY_REGEX = "(OCNL|FRQ|CONS)"
val REMARK_DIRECTION_REGEX = "($NOCAP_REMARK_DIRECTION_REGEX)"
/**
 * Matches one direction or a range such as "NE-SE" or "N THRU E", with an optional trailing
 * direction after a further dash.
 */
val REMARK_DIRECTIONS_REGEX = "$REMARK_DIRECTION_REGEX(?:(-| THRU | AND )$REMARK_DIRECTION_REGEX-?($NOCAP_REMARK_DIRECTION_REGEX)?)?"

/**
 * Base of the remark decoders: rawData is the remark text still to decode, obsDate the report's
 * observation time, and decoded collects one result per remark type in the order found.
 */
abstract class Remarks {

    var rawData: String = ""
    lateinit var obsDate: Date
    val decoded: MutableMap<RMKType, RMKResult> = LinkedHashMap()

    /**
     * Decodes rawData into decoded and returns what no decoder took ("" when all was decoded).
     */
    abstract fun decode(): String

    /**
     * One decoded remark: its text, the remark text left after it, an optional second value
     * (e.g. the dew point beside the temperature) and a kind for decoders that report two kinds.
     */
    class RMKResult(
        var text: String = "",
        var remainder: String = "",
        var addon: RMKResult? = null,
        var type: Int = 0
    )

    /**
     * The remark kinds with their titles; order is the display order, following the order of
     * remarks in a US METAR (remarks first, additive data after).
     */
    enum class RMKType(val title: String, val order: Int) {
        stationType("Station type", 1),
        tornadic("Tornadic activity", 2),
        peakWind("Peak wind", 3),
        windShift("Wind shift", 4),
        observedVis("Tower/surface visibility", 5),
        variableVis("Variable visibility", 6),
        sectorVis("Sector visibility", 7),
        runwayVis("Visibility at second location", 8),
        lightning("Lightning", 9),
        precipitationText("Precipitation", 10),
        thunderstorm("Thunderstorm", 11),
        thunderstormLoc("Thunderstorm location", 12),
        hailstoneSize("Hailstone size", 13),
        observedPrec("Observed precipitation", 14),
        variableCeiling("Variable ceiling", 15),
        obscuration("Obscuration", 16),
        variableSky("Variable sky condition", 17),
        sigClouds("Significant clouds", 18),
        runwayCeiling("Ceiling at second location", 19),
        rapidPressureChange("Rapid pressure change", 20),
        sealevelPressure("Sea level pressure", 21),
        aircraftMishap("Aircraft mishap", 22),
        speci("No SPECI", 23),
        rapidSnowIncrease("Snow increasing rapidly", 24),
        hourlyPrec("Hourly precipitation", 25),
        periodicPrec3h("3-hour precipitation", 26),
        periodicPrec6h("6-hour precipitation", 27),
        dailyPrec("24-hour precipitation", 28),
        snowDepth("Snow depth", 29),
        waterEqDepth("Water equivalent of snow", 30),
        iceAccretion("Ice accretion", 31),
        cloudTypes("Cloud types", 32),
        sunshineDuration("Sunshine duration", 33),
        temperature("Temperature", 34),
        dewpoint("Dew point", 35),
        maxTemperature("6-hour maximum temperature", 36),
        minTemperature("6-hour minimum temperature", 37),
        maxDailyTemp("24-hour maximum temperature", 38),
        minDailyTemp("24-hour minimum temperature", 39),
        pressureTendency("Pressure tendency", 40),
        sensorStatus("Sensor status", 41),
        maintenance("Maintenance", 42)
    }

    /**
     * The directions of REMARK_DIRECTION_REGEX; an unknown code looks up to null.
     */
    enum class Directions(val rawValue: String, val title: String) {
        north("N", "north"), northEast("NE", "northeast"), east("E", "east"),
        southEast("SE", "southeast"), south("S", "south"), southWest("SW", "southwest"),
        west("W", "west"), northWest("NW", "northwest"),
        allQuadrants("ALQS", "all quadrants"), allQuadrantsD("ALQDS", "all quadrants");

        companion object {
            operator fun invoke(rawValue: String) =
                Directions.values().firstOrNull { it.rawValue == rawValue }
        }
    }
}
