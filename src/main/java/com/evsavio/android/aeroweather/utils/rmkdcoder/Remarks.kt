package com.evsavio.android.aeroweather.utils.rmkdcoder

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
