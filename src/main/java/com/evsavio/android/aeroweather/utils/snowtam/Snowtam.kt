/*
 * Parses a raw SNOWTAM text into plain fields and per-runway records. The constructor stores the
 * text and runs decode. decode cuts recognized parts out of rawData one at a time, in this order:
 * the header serial number, the A) aerodrome code, the trailing T), S) and R) parts, and then the
 * lettered B) to P) parts. Anything left over is kept in notDecoded. The lettered parts are then
 * replayed in message order: each C) opens a new Runway, and the parts that follow it attach
 * RwyData to that runway. The helper functions and nested enums turn codes into readable text, and
 * many RwyData entries carry a format string plus a values list that the caller fills in.
 */
package com.evsavio.android.aeroweather.utils.snowtam

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Decoding happens entirely during construction, and callers read the public fields afterwards.
 * Each field keeps its default (empty string, null, false or empty list) for any part the text
 * lacks.
 */
class Snowtam(snowtam: String) {

    /**
     * SNOWTAM's Serial (SID) number
     */
    var sid: String = ""
    /**
     * Set true only when the text starts with the SNOWTAM header and a serial number; no other
     * part affects it.
     */
    var valid: Boolean = false
    /**
     * Four word characters from an A) part, which must sit at the very start of the text once the
     * header has been cut off.
     */
    var icao: String = ""

    /**
     * PART T) of a SNOWTAM raw message. Information on critical aerodrome facilities and other useful information
     */
    var information: String = ""
    /**
     * Parsed from the S) part by decodeDate. It stays null if the part is absent or is not eight
     * characters long, and in that case the raw S) text is added to notDecoded.
     */
    var nextObservation: Date? = null
    /**
     * Readable text built from the R) part: "unusable" for NO, decoded deposits otherwise, or the
     * raw text when the contamination pattern finds nothing.
     */
    var apron: String = ""

    /**
     * RawData elements not decoded
     */
    var notDecoded = mutableListOf<String>()
    /**
     * One entry per C) part, in message order; each entry collects the RwyData decoded from the D)
     * to P) parts that follow it.
     */
    var runways = mutableListOf<Runway>()

    /**
     * Working copy of the message. decode removes each part it recognizes, so after construction
     * this holds only the leftover text, which is also appended to notDecoded.
     */
    private var rawData: String
    /**
     * Regex fragment matching one to three digits or NIL, spliced into the apron and taxiway
     * patterns. Because it is a public var, changing it affects only later decode calls.
     */
    var CONTAMINATION = "(\\d\\d?\\d?|NIL)"

    init {
        this.rawData = snowtam
        // decode is public, but it works on the already-trimmed rawData and appends to notDecoded
        // and runways, so a second call does not start again from the original text.
        this.decode()
    }

    /**
     * Works in two passes. First, regexes peel parts off rawData in a fixed order, and the
     * lettered parts are queued as Entry items. Second, the queue is walked to build the Runway
     * records. The order matters because the T), S) and R) patterns each take everything up to the
     * end of the string: T) is cut first, then S), then R), which leaves the lettered runway parts
     * in front.
     */
    fun decode() {
        // Queue item for one lettered part, with the letter in type and its text in content.
        // content is a var because the N) branch consumes it in place.
        data class Entry(var type: String = "", var content: String = "")

        val decodedData = mutableListOf<Entry>()
        // Decode SID (Serial number)
        val mst = Regex("^\\s*SNOWTAM\\s?(\\d+)\\s?").find(rawData)
        mst?.let {
            /**
             * Group 1 holds the digits after SNOWTAM, so "SNOWTAM 0123 A) ..." gives sid "0123".
             */
            sid = it.destructured.match.groupValues[1]
            /**
             * Removing the header, together with at most one following whitespace, lets the
             * anchored A) pattern below match at the start of the string.
             */
            rawData = rawData.removeRange(it.range)
            valid = true
        }

        // Decode Part A) ICAO
        Regex("^A\\)\\s?(\\w{4})\\s?")
            .find(rawData)?.let {
                icao = it.destructured.match.groupValues[1]
                rawData = rawData.removeRange(it.range)
            }

        // Decode Part T) Information
        Regex("\\sT\\)\\s?(.*)$")
            .find(rawData)?.let {
                // The T) text is taken greedily to the end of the string and removed together with
                // its leading whitespace, so the S) and R) searches below no longer see it.
                information = it.destructured.match.groupValues[1]
                rawData = rawData.removeRange(it.range)
            }

        // Decode Part S) Next observation
        Regex("\\sS\\)\\s?(.*)$")
            .find(rawData)?.let {
                // decodeDate accepts only eight characters. Anything else returns null, and the
                // whole matched S) text, label included, is kept in notDecoded before it is
                // removed.
                nextObservation = decodeDate(it.destructured.match.groupValues[1])
                if (nextObservation == null) {
                    notDecoded.add(rawData.substring(it.range))
                }
                rawData = rawData.removeRange(it.range)
            }

        // Decode Part R) Apron
        Regex("\\sR\\)\\s?(.*)$")
            .find(rawData)?.let {
                // Everything after R) up to the end of the string. It is removed from rawData
                // before decoding, so only the lettered parts remain in front.
                val appRemaining = it.destructured.match.groupValues[1]
                rawData = rawData.removeRange(it.range)

                if (appRemaining == "NO") {
                    apron = "unusable"
                } else {
                    var appCurrent = appRemaining
                    // Three groups for decodeTwyApron: an optional prefix up to a slash (group 1),
                    // the contamination code (group 2), and an optional slash plus word (group 3).
                    val regex = Regex("^(?:(.*)\\/)?" + this.CONTAMINATION + "(?:\\/(\\w+))?")
                    var temp = regex.find(appCurrent)
                    if (temp != null) {
                        // Values of four characters or fewer are treated as a bare deposit code.
                        // For example, "47" becomes "dry snow over ice" and "NIL" becomes "clear
                        // and dry".
                        if (appCurrent.length > 4) { // When entry is too long to describe just contamination type
                            var returned = ""
                            var first = true
                            // Each round decodes one match, removes its range and searches the
                            // rest again; every match covers at least one character, so the loop
                            // ends. For example, "TWY A/47/GOOD" matches once with groups "TWY A",
                            // "47" and "GOOD", giving "TWY A: dry snow over ice, friction good".
                            // Results are joined with semicolons.
                            while (temp != null) {
                                if (!first) {
                                    returned += ";"
                                }
                                first = false
                                returned += decodeTwyApron(temp.groups, appCurrent)
                                appCurrent = appCurrent.removeRange(temp.range)
                                temp = regex.find(appCurrent)
                            }
                            // Text the pattern could not consume is appended in lower case, with
                            // no separator.
                            if (appCurrent != "") {
                                returned += appCurrent.lowercase(Locale.US)
                            }
                            apron = returned
                        } else { // Contamination type, describe it
                            apron = decodeDeposit(appCurrent)
                        }
                    } else {
                        // No digits or NIL were found, so the raw apron text is kept as it is.
                        apron = appCurrent
                    }
                }
            }

        // Part B) to P) and duplicate parts
        // Gather repeated parts first
        Regex("^(([BCDEFGHJKLMNP])\\)\\s?(.*?)\\s)([BCDEFGHJKLMNP]\\))")
            .find(rawData)?.let { mc ->
                var match: MatchResult? = mc
                while (match != null) {
                    var elements: MatchGroupCollection
                    // destructured skips group 0, so the three names receive groups 1, 2 and 3:
                    // the whole segment (ignored), the letter and the content.
                    val (_, element1, element2) = match.destructured
                    elements = match.groups
                    decodedData.add(Entry(element1, element2))
                    // Group 1 is not optional, so groups[1] is never null here.
                    rawData = rawData.removeRange(elements[1]!!.range)
                    // Also check for double parts
                    match = Regex("^(([BCDEFGHJKLMNP])\\)\\s?(.*?)\\s)([BCDEFGHJKLMNP]\\))")
                        .find(rawData)
                }
            }

        // Gather rest of runway parts
        Regex("([BCDEFGHJKLMNP])\\)\\s?(.*)")
            .find(rawData)?.let { mc ->
                val (element1, element2) = mc.destructured
                // The last lettered part has no label after it, so this unanchored search takes
                // its letter and everything that follows.
                decodedData.add(Entry(element1, element2))
                rawData = rawData.removeRange(mc.range)
            }

        // Leftover text, such as anything before the last recognized label, goes to notDecoded as
        // a single string.
        if (rawData != "") {
            notDecoded.add(rawData)
        }

        // Second pass : parse and decode runway info
        var rwyIndex = -1
        // A B) date waits here until the next C) part claims it. A second B) before any C)
        // replaces it, and a B) with no later C) is dropped.
        var rwyDate = ""
        // rwyIndex points at the runway opened by the latest C) part and is -1 until then. Every
        // D) to P) branch writes to runways[rwyIndex], so a C) part must come before them or the
        // list access throws.
        for (e in decodedData) {
            when (e.type) {
                "B" -> rwyDate = e.content

                "C" -> {
                    // New runway
                    rwyIndex++
                    runways.add(Runway(id = e.content, observationDate = null, data = mutableListOf()))
                    // The pending date is attached to the new runway and then cleared, so later
                    // runways do not reuse it.
                    if (rwyDate != "") {
                        runways[rwyIndex].observationDate = decodeDate(rwyDate)
                        rwyDate = ""
                    }
                }

                "D" -> // Cleared runway length
                    if (e.content.toDoubleOrNull() != null) {
                        // A numeric length is stored as a format string with the number in values;
                        // the second %s placeholder is left for the code that renders it. For
                        // example, "2000" gives values [2000.0]. Non-numeric text is stored as is,
                        // with null values.
                        val converted = doubleArrayOf(e.content.toDouble())
                        val clrL = RwyData(
                            type = RwyDataType.clearedRunwayL,
                            content = "%.0f %s",
                            values = ArrayList(converted.asList())
                        )
                        runways[rwyIndex].data.add(clrL)
                    } else {
                        val clrL = RwyData(
                            type = RwyDataType.clearedRunwayL,
                            content = e.content,
                            values = null
                        )
                        runways[rwyIndex].data.add(clrL)
                    }

                "E" -> {
                    // Cleared runway width
                    var val1 = 0.0
                    var ecv = ""
                    // Takes the first run of digits plus an optional L or R. For example, "30L"
                    // gives 30.0 with the offset-left template; without a match the raw text is
                    // kept.
                    Regex("(\\d+)(?:(L|R))?")
                        .find(e.content)?.let {
                            val (ev1, side) = it.destructured
                            val1 = ev1.toDoubleOrNull() ?: 0.0
                            ecv = "%.0f %s"
                            // If the side is specified
                            if (side != "") {
                                // Left
                                ecv = if (side == "L") {
                                    "%.0f %s (offset left)"
                                } else { // Right
                                    "%.0f %s (offset right)"
                                }
                            }
                        } ?: run {
                        ecv = e.content
                    }

                    // values is null whenever val1 is 0.0, both when nothing matched and when the
                    // digits were zero.
                    val clrW: RwyData? = if (val1 == 0.0) {
                        RwyData(type = RwyDataType.clearedRunwayW, content = ecv, values = null)
                    } else {
                        val converted = doubleArrayOf(val1)
                        RwyData(
                            type = RwyDataType.clearedRunwayW, content = ecv,
                            values = ArrayList(converted.asList())
                        )
                    }
                    clrW?.let { runways[rwyIndex].data.add(it) }
                }

                "F" -> {
                    // Deposits
                    var depo = ""
                    // Three deposit codes separated by a slash, one space or two spaces. Identical
                    // codes collapse, so "47/47/47" gives "dry snow over ice (x3)", while
                    // "2/5/NIL" gives "wet or water patches / wet snow / clear and dry".
                    Regex("(NIL|\\d+)(?:\\/|\\s|\\s\\s)(NIL|\\d+)(?:\\/|\\s|\\s\\s)(NIL|\\d+)")
                        .find(e.content)?.let {
                            val (cov1, cov2, cov3) = it.destructured
                            depo = if (cov1 == cov2 && cov2 == cov3)
                                decodeDeposit(cov1) + " (x3)"
                            else
                                decodeDeposit(cov1) + " / " + decodeDeposit(cov2) + " / " + decodeDeposit(cov3)
                        } ?: run {
                        // Without three codes, text shorter than four characters is decoded as one
                        // deposit code, and longer text is kept raw.
                        depo = if (e.content.length < 4)
                            decodeDeposit(e.content)
                        else
                            e.content
                    }

                    val depos = RwyData(type = RwyDataType.deposits, content = depo, values = null)
                    runways[rwyIndex].data.add(depos)
                }

                "G" -> {
                    // Depth
                    var depth = ""
                    // Three depth values, each XX, - or digits, with an optional slash and up to
                    // two spaces between them. For example, "XX/-/10" becomes "not significant /
                    // none / 10mm" and "05/05/05" becomes "05mm (x3)". The separators are
                    // optional, so an unbroken run of digits can be split across the three groups.
                    Regex("(XX|-|\\d+)\\/?\\s?\\s?(XX|-|\\d+)\\/?\\s?\\s?(XX|-|\\d+)")
                        .find(e.content)?.let {
                            val (dep1, dep2, dep3) = it.destructured
                            depth = if (dep1 == dep2 && dep2 == dep3)
                                decodeDepth(dep1) + " (x3)"
                            else
                                decodeDepth(dep1) + " / " + decodeDepth(dep2) + " / " + decodeDepth(dep3)
                        } ?: run {
                        // When there are not three values, the whole text goes through
                        // decodeDepth, which appends mm to anything other than XX or -.
                        depth = decodeDepth(e.content)
                    }

                    val deps = RwyData(type = RwyDataType.depth, content = depth, values = null)
                    runways[rwyIndex].data.add(deps)
                }

                "H" -> {
                    // Friction
                    var friction = ""
                    // Three friction values with optional separators, followed by an optional
                    // device word. For example, "40/35/25 GRT" gives "good (40) / medium (35) /
                    // poor (25) measured with Grip Tester".
                    Regex("(\\d+)\\/?\\s?\\s?(\\d+)\\/?\\s?\\s?(\\d+)\\s?(\\w+)?")
                        .find(e.content)?.let {
                            val (fric1, fric2, fric3, fricDevice) = it.destructured
                            friction = if (fric1 == fric2 && fric2 == fric3) {
                                decodeFriction(fric1) + " (x3)"
                            } else {
                                decodeFriction(fric1) + " / " +
                                        decodeFriction(fric2) + " / " +
                                        decodeFriction(fric3)
                            }
                            // Friction device
                            if (fricDevice != "") {
                                friction += " measured with "
                                // The device code is upper-cased for the FrictionDevice lookup,
                                // and unknown codes are shown upper-cased as written.
                                val upper = fricDevice.uppercase(Locale.US)
                                FrictionDevice(upper)?.let {
                                    friction += it.title
                                } ?: run {
                                    friction += upper
                                }
                            }
                        } ?: run {
                        // Otherwise the whole text is treated as a single friction value.
                        friction = decodeFriction(e.content)
                    }

                    val fric = RwyData(type = RwyDataType.friction, content = friction, values = null)
                    runways[rwyIndex].data.add(fric)
                }

                "J" -> {
                    // Snow Banks
                    var val1 = -1.0
                    var val2 = -1.0
                    var snow = ""
                    // Height and distance separated by a slash, then an optional L, R or LR edge
                    // marker. For example, "60/30L" gives the left-edge template with values [0.6,
                    // 30.0], because the height is multiplied by 0.01.
                    Regex("(\\d+)\\/(\\d+)(L?R?)")
                        .find(e.content)?.let {
                            val (snh, sn, pos) = it.destructured
                            val1 = snh.toDoubleOrNull() ?: -1.0
                            val2 = sn.toDoubleOrNull() ?: -1.0
                            // The default template, used when no edge marker is present, ends in a
                            // space.
                            snow = "%.1f %s high %.0f %s distance " // Default
                            if (pos != "") {
                                snow = when (pos) {
                                    "L" -> {
                                        "%.1f %s high %.0f %s distance from left edge"
                                    }

                                    "R" -> {
                                        "%.1f %s high %.0f %s distance from right edge"
                                    }

                                    "LR" -> {
                                        "%.1f %s high %.0f %s distance from both edges"
                                    }

                                    else -> {
                                        "%.1f %s high %.0f %s distance "
                                    }
                                }
                            }
                        } ?: run { snow = e.content }

                    // Both numbers must have parsed; otherwise the raw text is stored with null
                    // values, the same as in the no-match branch.
                    val snowed = if (val1 >= 0 && val2 >= 0) {
                        val converted = doubleArrayOf(val1 * 0.01, val2)
                        RwyData(
                            type = RwyDataType.snowBanks, content = snow,
                            values = ArrayList(converted.asList())
                        )
                    } else {
                        RwyData(type = RwyDataType.snowBanks, content = e.content, values = null)
                    }
                    runways[rwyIndex].data.add(snowed)
                }

                "K" -> {
                    // Lights
                    var lights = ""
                    // YES with an optional side marker means obscured lights: "YES L" gives "left
                    // obscured" and a bare "YES" gives "obscured". Any other text is kept raw.
                    Regex("YES\\s?(L?R?)")
                        .find(e.content)?.let {
                            val (lig) = it.destructured
                            lights = if (lig != "") {
                                when (lig) {
                                    "L" -> "left obscured"
                                    "R" -> "right obscured"
                                    "LR" -> "both obscured"
                                    else ->
                                        "obscured"
                                }
                            } else {
                                "obscured"
                            }
                        } ?: run { lights = e.content }

                    val ligMis = RwyData(type = RwyDataType.lights, content = lights, values = null)
                    runways[rwyIndex].data.add(ligMis)
                }

                "L" -> {
                    // Further clearance possible
                    var val1 = -1.0
                    var val2 = -1.0
                    var furCo = ""
                    // Matches either TOTAL or a length with an optional slash and width; the first
                    // destructured name is the whole alternative and is skipped. For example,
                    // "2000/40" builds "%.0f %s length %.0f %s width" with values [2000.0, 40.0],
                    // and "TOTAL" gives "full dimensions " with null values.
                    Regex("((TOTAL)|(\\d+)\\/?(\\d+)?)")
                        .find(e.content)?.let {
                            val (_, total, lenClr, widClr) = it.destructured
                            if (total != "") {
                                furCo = "full dimensions "
                            }
                            if (lenClr != "") {
                                furCo += "%.0f %s length"
                                val1 = lenClr.toDoubleOrNull() ?: -1.0
                            }
                            if (widClr != "") {
                                furCo += " %.0f %s width"
                                val2 = widClr.toDoubleOrNull() ?: -1.0
                            }
                        } ?: run { furCo = e.content }

                    // values holds the length, plus the width only if one is present. Without a
                    // length, values is null even when the text matched.
                    val addCleared = if (val1 >= 0) {
                        var converted = doubleArrayOf(val1)
                        if (val2 >= 0) {
                            converted = converted.plus(val2)
                        }
                        RwyData(
                            type = RwyDataType.furtherClearance, content = furCo,
                            values = ArrayList(converted.asList())
                        )
                    } else {
                        RwyData(type = RwyDataType.furtherClearance, content = furCo, values = null)
                    }
                    runways[rwyIndex].data.add(addCleared)
                }

                "M" -> {
                    // Clearance expected
                    var exp = ""
                    // Takes the first run of digits and appends z, so "1530" becomes "1530z"; text
                    // without digits is kept raw.
                    Regex("(\\d+)")
                        .find(e.content)?.let {
                            val (time) = it.destructured
                            exp = time + "z"
                        } ?: run { exp = e.content }

                    val cleaext = RwyData(type = RwyDataType.clearanceExp, content = exp, values = null)
                    runways[rwyIndex].data.add(cleaext)
                }

                "N" -> {
                    // Taxiway
                    var twy = ""
                    // Uses the same NO, pattern and length rules as the R) apron branch, but
                    // applies the pattern to e.content, which gets shorter after each match.
                    if (e.content == "NO") {
                        twy = "unusable"
                    } else {
                        var temp = Regex("^(?:(.*)\\/)?" + this.CONTAMINATION + "(?:\\/(\\w+))?")
                            .find(e.content)
                        if (temp != null) {
                            if (e.content.length > 4) { // When entry is too long to describe just contamination type
                                var first = true
                                while (temp != null) {
                                    if (!first) {
                                        twy += ";"
                                    }
                                    first = false
                                    twy += decodeTwyApron(temp.groups, e.content)
                                    // e.content is passed before this removal, so decodeTwyApron's
                                    // fallback sees the current remainder rather than the full
                                    // original text.
                                    e.content = e.content.removeRange(temp.range)
                                    temp = Regex("^(?:(.*)\\/)?" + this.CONTAMINATION + "(?:\\/(\\w+))?").find(e.content)
                                }
                            } else { // Contamination type, describe it
                                twy = decodeDeposit(e.content)
                            }
                        } else {
                            twy = e.content
                        }
                    }

                    val twys = RwyData(type = RwyDataType.taxiway, content = twy, values = null)
                    runways[rwyIndex].data.add(twys)
                }

                "P" -> {
                    // Taxiway snow banks
                    var val1:Double
                    var val2:Double
                    var twySnowBan = ""
                    // YES followed by digits. The first value is fixed at 0.6 and the second is
                    // the parsed number, so "YES 15" gives values [0.6, 15.0] for the template.
                    // Any other text is kept with null values.
                    val snb = Regex("YES\\s?(\\d+)")
                        .find(e.content)
                    if (snb != null) {
                        val (heightSnb) = snb.destructured
                        val1 = 0.6
                        val2 = heightSnb.toDoubleOrNull() ?: -1.0
                        twySnowBan = "higher than %.1f %s, %.0f %s apart"
                    } else {
                        twySnowBan = e.content
                        val1 = -1.0
                        val2 = -1.0
                    }

                    val twysnb = if (val1 >= 0 && val2 >= 0) {
                        val converted = doubleArrayOf(val1, val2)
                        RwyData(
                            type = RwyDataType.twySnowbanks, content = twySnowBan,
                            values = ArrayList(converted.asList())
                        )
                    } else {
                        RwyData(type = RwyDataType.twySnowbanks, content = twySnowBan, values = null)
                    }
                    runways[rwyIndex].data.add(twysnb)
                }
            }
        }
    }

    /// Decode 8-digit date with format "MMddHHmm" (current year, GMT)
    fun decodeDate(indate: String): Date? {
        // Only input of exactly eight characters is parsed. The current year, formatted from the
        // device clock in the default time zone, is put in front and " GMT" is added at the end,
        // then the result is parsed as yyyyMMddHHmm z. Passing a ParsePosition makes
        // SimpleDateFormat return null on failure instead of throwing, and its default leniency
        // rolls out-of-range fields over rather than rejecting them.
        val durank = Date()
        val tmFrmt = if (indate.length == 8) {
            val sdf = SimpleDateFormat("yyyy", Locale.US)
            val cyear = sdf.format(durank)
            SimpleDateFormat("yyyyMMddHHmm z", Locale.US).parse(cyear + indate + " GMT", ParsePosition(0))
        } else {
            null
        }

        return tmFrmt
    }

    /// Multi type runway deposit decoding
    fun decodeDeposit(deposit: String): String {
        // No Deposit
        if (deposit == "NIL") {
            // NIL is recognized only when it is the whole value.
            return "clear and dry"
        }

        val arrLen = deposit.length
        var decoded = ""
        var singleDepos = false
        // Each character is looked up as a Condition code, and characters with no code, such as
        // letters, 0 or slashes, are skipped. Codes written together are layered with "over",
        // while a space makes the next code a separate item joined by a comma: "47" gives "dry
        // snow over ice" and "4 7" gives "dry snow, ice". Empty or unmatched input returns an
        // empty string.
        for (i in 0 until arrLen) {
            if (deposit[i] == ' ') {
                singleDepos = true
            }

            val c = deposit[i].toString()
            val cond = Condition(c)
            cond?.let {
                if (decoded == "") {
                    decoded = it.title
                } else {
                    if (singleDepos) {
                        decoded += ", " + it.title
                        singleDepos = false
                    } else {
                        decoded += " over " + it.title
                    }
                }
            }
        }
        return decoded
    }

    /// Beautifies deposit mean deposit depth
    fun decodeDepth(deposit: String): String {
        // Not significant
        if (deposit == "XX") {
            return "not significant"
        }
        // None
        if (deposit == "-") {
            return ("none")
        }
        // Number
        return "${deposit}mm"
    }

    /// Beautifies friction
    fun decodeFriction(friction: String): String {
        // Whole numbers of 10 and up are graded by band: 10–25 poor, 26–29 medium/poor, 30–35
        // medium, 36–39 medium/good, and 40 and up good, each with the number in brackets, so "33"
        // gives "medium (33)". Smaller numbers and other text go through the Friction codes, and
        // anything unmatched is returned unchanged, for example "05", since only "5" is a code.
        if (friction.toIntOrNull() != null) {
            // Above 10
            if (friction.toInt() >= 10) {
                if (friction.toInt() < 26) {
                    return "poor (" + friction + ")"
                } else if (friction.toInt() < 30) {
                    return "medium/poor (" + friction + ")"
                } else if (friction.toInt() < 36) {
                    return "medium (" + friction + ")"
                } else if (friction.toInt() < 40) {
                    return "medium/good (" + friction + ")"
                } else {
                    return "good (" + friction + ")"
                }
            } else {
                // Average under 10 (0-5)
                val fri = Friction(friction)
                fri?.let {
                    return it.title
                }
            }
        } else { // Values like "unreliable"
            val fri = Friction(friction)
            fri?.let {
                return it.title
            }
        }
        return friction
    }

    /// Decode taxiway /apron format
    ///
    ///- Parameter match: MatchGroupCollection from apron or taxiway regex
    ///- Parameter twy: Raw string to be verified and analyzed
    ///
    ///- Returns: Decoded string
    fun decodeTwyApron(match: MatchGroupCollection, twy: String): String {
        var decoded: String = ""

        // Group 1 is the prefix before the contamination code. A number is read as deposit codes
        // followed by a comma, and any other text becomes a label followed by a colon. For
        // example, "12/47/POOR" gives "damp over wet or water patches, dry snow over ice, friction
        // poor".
        if (match[1] != null) {
            val mr = match[1]!!.value
            decoded = if (mr.toIntOrNull() != null) {
                decodeDeposit(mr) + ", "
            } else {
                "$mr: "
            }
        }

        if (match[2] != null) {
            decoded += decodeDeposit(match[2]!!.value)
        }

        if (match[3] != null) { // Friction
            val frs = match[3]?.value
            decoded += ", friction ${frs!!.lowercase(Locale.US)}"
        }

        // Whole thing doesn't match, try again if raw data is contamination type
        return if (match[1] == null && match[3] == null && match[2] != null)
            // When only the contamination code matched, the result comes from decoding the whole
            // raw string given as twy as deposit codes, instead of from the partial decoded text.
            decodeDeposit(twy)
        else
            decoded
    }

    /**
     * Single-digit deposit codes used by decodeDeposit. invoke lets callers write Condition("4")
     * and get null for any string that is not a code.
     */
    enum class Condition(val rawValue: String) {
        damp("1"),
        wet("2"),
        rime("3"),
        drysnow("4"),
        wetsnow("5"),
        slush("6"),
        ice("7"),
        compact("8"),
        frozen("9");

        val title: String
            get() = when (this) {
                damp -> "damp"
                wet -> "wet or water patches"
                rime -> "rime or frost covered"
                drysnow -> "dry snow"
                wetsnow -> "wet snow"
                slush -> "slush"
                ice -> "ice"
                compact -> "compacted or rolled snow"
                frozen -> "frozen ruts or ridges"
            }

        companion object {
            operator fun invoke(rawValue: String): Condition? = values().firstOrNull { it.rawValue == rawValue }
        }
    }

    /**
     * Single-digit friction codes used by decodeFriction; both 0 and 9 map to unreliable.
     */
    enum class Friction(val rawValue: String) {
        good("5"),
        mediumgood("4"),
        medium("3"),
        mediumpoor("2"),
        poor("1"),
        unreliable("0"),
        unreliable2("9");

        val title: String
            get() = when (this) {
                good -> "good"
                mediumgood -> "medium-good"
                medium -> "medium"
                mediumpoor -> "medium-poor"
                poor -> "poor"
                unreliable, unreliable2 -> "unreliable"
            }

        companion object {
            operator fun invoke(rawValue: String): Friction? = values().firstOrNull { it.rawValue == rawValue }
        }
    }

    /**
     * Friction measuring device codes, matched after upper-casing in the H) branch.
     */
    enum class FrictionDevice(val rawValue: String) {
        brd("BRD"),
        grt("GRT"),
        mum("MUM"),
        rft("RFT"),
        sfh("SFH"),
        sfl("SFL"),
        skh("SKH"),
        skl("SKL"),
        tap("TAP");

        val title: String
            get() = when (this) {
                brd -> "Brakemeter-Dynometer"
                grt -> "Grip Tester"
                mum -> "Mu-meter"
                rft -> "Runway friction tester"
                sfh -> "Surface friction tester (high pressure tires)"
                sfl -> "Surface friction tester (low pressure tires)"
                skh -> "Skiddometer (high pressure tires)"
                skl -> "Skiddometer (low pressure tires)"
                tap -> "Tapleymeter"
            }

        companion object {
            operator fun invoke(rawValue: String): FrictionDevice? = values().firstOrNull { it.rawValue == rawValue }
        }
    }

    /**
     * Kind of each RwyData entry, one per D) to P) part type (B) and C) have none); title gives a
     * display label.
     */
    enum class RwyDataType {
        clearedRunwayL,
        clearedRunwayW,
        deposits,
        depth,
        friction,
        snowBanks,
        lights,
        furtherClearance,
        clearanceExp,
        taxiway,
        twySnowbanks;

        val title: String
            get() = when (this) {
                clearedRunwayL -> "Cleared runway length"
                clearedRunwayW -> "Cleared runway width"
                deposits -> "Deposits"
                depth -> "Depth"
                friction -> "Friction"
                snowBanks -> "Snow banks"
                lights -> "Lights"
                furtherClearance -> "Further clearance"
                clearanceExp -> "Clearance expected by"
                taxiway -> "Taxiway"
                twySnowbanks -> "Taxiway snow banks"
            }
    }

    /**
     * observationDate comes from the B) part that precedes this runway's C) part, and is null if
     * there was none or it failed to parse.
     */
    data class Runway(var id: String = "", var observationDate: Date?, var data: MutableList<RwyData>)

    /**
     * content is either final text or, when values is non-null, a format string whose %.0f and
     * %.1f slots take the values in order, each followed by a %s slot that is not filled here.
     */
    data class RwyData(var type: RwyDataType, var content: String = "", var values: List<Double>?)
}
