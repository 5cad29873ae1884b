/*
 * Turns stored METAR and TAF reports into localized, unit-converted HTML text, icons and runway
 * wind data, and stores the results on LocationDetail and LocationListExt objects for detail, list
 * and widget views. Reports are decoded with MetarDecoder and TafDecoder and then formatted piece
 * by piece by the process* helpers; most helpers end each line with "<br/>", which callers strip
 * or turn into ", ". Display units and formats come from SharedPreferences keys that are read at
 * each call. processMetar and processTaf store the METAR wind, the runway conditions and the TAF
 * period, wind and change list on the LocationDetail, and processRunways then takes those values
 * to build per-runway wind components and maps.
 */
package com.evsavio.android.aeroweather.processing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.util.LruCache;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.RunwayEntity;
import com.evsavio.android.aeroweather.db.entity.TafEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.model.Metar;
import com.evsavio.android.aeroweather.model.Remark;
import com.evsavio.android.aeroweather.model.Taf;
import com.evsavio.android.aeroweather.model.runway.Runway;
import com.evsavio.android.aeroweather.model.runway.WindComponent;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Clouds;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.TimeInfo;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.ValidityPeriod;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Visibility;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Weather;
import com.evsavio.android.aeroweather.parser.weatherparser.common.domain.Wind;
import com.evsavio.android.aeroweather.parser.weatherparser.exception.DecoderException;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoderResult;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Pressure;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Remarks;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayConditions;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.RunwayVisualRange;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.TemperatureAndDewPoint;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Trends;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.WindShear;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.TafDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.TafDecoderResult;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.IcingConditions;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Temperature;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Turbulence;
import com.evsavio.android.aeroweather.processing.utils.Flightrules;
import com.evsavio.android.aeroweather.processing.utils.MeteoMath;
import com.evsavio.android.aeroweather.processing.utils.RunwaysMap;
import com.evsavio.android.aeroweather.processing.utils.RunwaysText;
import com.evsavio.android.aeroweather.processing.utils.WeatherCalculations;
import com.evsavio.android.aeroweather.processing.utils.WeatherUnits;
import com.evsavio.android.aeroweather.utils.TSAGeoMag;
import com.evsavio.android.aeroweather.utils.rmkdcoder.RemarksUS;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Holds a Context, its Resources, the default SharedPreferences and a WeatherUnits converter, so
 * each call formats values with whatever settings are current at that moment. Decoder results and
 * rotated wind-arrow bitmaps are not kept here. Callers pass LruCache instances that processMetar,
 * processMetarList and processMetarWidget read and fill, keyed by the raw report text and by "wd_"
 * plus the arrow rotation in whole degrees.
 */
public class WeatherProcessing {
	
	/**
	 * Default for the LANGUAGE_KEY preference. processWeather uses the ready-made weather phrases
	 * only when the language is en, es, fr or ru.
	 */
	public final static String LANGUAGE_ENGLISH = "en";	
	/**
	 * Preference key that processWeather reads to choose between ready-made phrase resources and
	 * text assembled from the code parts.
	 */
	private static final String LANGUAGE_KEY = "language_general";
	
	/**
	 * Unit converter built from the same Context. Every method that shows feet, metres, miles,
	 * knots, Fahrenheit or mmHg goes through it.
	 */
	private final WeatherUnits wu;
	private final Context context;
	private final Resources resources;
	/**
	 * Read on every formatting call rather than copied into fields, so keys such as altitude_unit,
	 * wind_unit or temperature_unit take effect on the next call without a new instance.
	 */
	private final SharedPreferences sharedPref;
	/**
	 * Base wind arrow, decoded once in the constructor. Wind icons are rotated copies of it, and
	 * the blank icon is a transparent bitmap of the same width and height, so layouts keep their
	 * size.
	 */
	private final Bitmap bitmapWinddirection;
		
    private static final boolean DEBUG = false;	
    private static final String TAG = "WeatherProcessing";
	
	private static final DateFormat dateformatFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The display formatters are shared static instances. processTime and processPeriod set their
	 * time zone to UTC before formatting, then format either a UTC calendar or a local-time
	 * calendar. dateformatLong shows day.month.two-digit-year and hour:minute, dateformatShort
	 * shows hour:minute followed by day.month in brackets, and dateformatCompact shows the
	 * bracketed day.month first.
	 */
	private static final DateFormat dateformatLong = new SimpleDateFormat("dd.MM.yy, HH:mm");
	private static final DateFormat dateformatShort = new SimpleDateFormat("HH:mm (dd.MM)");
	private static final DateFormat dateformatCompact = new SimpleDateFormat("(dd.MM) HH:mm");
		
	/**
	 * Resolves once everything later calls need: resources, the unit converter, the preference
	 * store and the base arrow bitmap.
	 */
	public WeatherProcessing(Context context) {
		this.context = context;
		this.resources = context.getResources();
		this.wu = new WeatherUnits(context);
		this.sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		this.bitmapWinddirection = BitmapFactory.decodeResource(context
				.getResources(), R.drawable.wind_direction2);		
	}
	
	/**
	 * Rounds half up with Math.round and returns a long, so 2.5 gives 3, -2.5 gives -2 and 1013.6
	 * gives 1014. Callers concatenate the number straight into text.
	 */
	public static long format0digits (double n){
		return Math.round(n);			
	}

    /**
     * Adds a plus sign only when the unrounded value is above zero. 8.25 gives "+8" and 0.3 gives
     * "+0". 0 gives "0", and -0.4 also gives "0" because Math.round(-0.4) is 0. Used for ISA
     * deviations.
     */
    public static String format0digitsWithSign(double n) {
        if (n > 0) {
            return "+" + Math.round(n);
        } else {
            return "" + Math.round(n);
        }
    }
	
	/**
	 * DecimalFormat "#.#" keeps at most one decimal, drops a trailing zero and rounds half-even,
	 * so 12.0 gives "12" and 12.25 gives "12.2". The decimal separator follows the default locale.
	 * A new formatter is built on each call.
	 */
	public static String format1digits(double value) {
		DecimalFormat decimalFormat = new DecimalFormat("#.#");
		return decimalFormat.format(value);
	}

    /**
     * Same one-decimal format as format1digits, with a "+" prefix for values above zero. 3.46
     * gives "+3.5" and -3.46 gives "-3.5".
     */
    public static String format1digitsWithSign(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (value > 0) {
            return "+" + decimalFormat.format(value);
        } else {
            return decimalFormat.format(value);
        }
    }
	
	/**
	 * At most two decimals: 29.921 gives "29.92" and 30.0 gives "30". Used for inHg and for
	 * friction coefficients, where 35 / 100.0 shows as "0.35".
	 */
	public static String format2digits(double n) {
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		return decimalFormat.format(n);
	}
	
	/**
	 * No zero padding, so hour 7 gives "7:00".
	 */
	public static String formatTime(Integer hour) {
		return String.format("%s:00", hour);
	}

	/**
	 * Neither part is padded, so (7, 5) gives "7:5".
	 */
	public static String formatTime(Integer hour, Integer minute) {
		return String.format("%s:%s", hour, minute);
	}
	
	/**
	 * Accepts an optional minus sign, digits and an optional fractional part. "05" and "-3.5"
	 * match; "//", "" and "1." do not. A null argument throws, so callers check for null first.
	 */
	public static boolean isNumeric(String str){
		return str.matches("-?\\d+(\\.\\d+)?");
	}

	/**
	 * Compares only the first two letters of the code against a fixed prefix list, and null gives
	 * false. processRunwayConditions uses the answer to choose which friction-coefficient ranges
	 * map to which braking label.
	 */
	public static boolean isRussianAirport(String icaoCode) {
		if (icaoCode==null) {
			return false;
		}
		return icaoCode.startsWith("UE") || icaoCode.startsWith("UH") ||
				icaoCode.startsWith("UI") || icaoCode.startsWith("UL") ||
				icaoCode.startsWith("UM") || icaoCode.startsWith("UN") ||
				icaoCode.startsWith("UO") || icaoCode.startsWith("UR") ||
				icaoCode.startsWith("US") || icaoCode.startsWith("UU") ||
				icaoCode.startsWith("UW");
	}
	
	/**
	 * Reduces all cloud layers to one line, ranking FEW, SCT, BKN and OVC as 1 to 4; other codes
	 * such as CLR rank 0. For FEW020, BKN040, BKN030, SCT010 the ranks are 1, 3, 3, 2. BKN040
	 * takes the lead, BKN030 replaces it because it is lower, and SCT010 is skipped. The result is
	 * the processCloud text for BKN030 with its break removed.
	 */
	private String makeCloudsOneLine(List<Clouds> s) {
		
		// pick the layer with the highest coverage, and of those the lowest one
	    String cloudsStr = "";	    

	    // Starting at -1 lets the first layer with an amount code pass the rank check, since every
	    // rank here is 0 or more.
	    int max_coverage = -1;
	    double min_altitude = -1;
	    
	    for (int i = 0; i < s.size(); i++) { 
	    	Clouds c = s.get(i);
	    	
	    	// Layers without an amount code skip the ranking. They overwrite the text in the else
	    	// branch below without changing the best rank.
	    	if (c.getCloudAmountCode()!=null) {	    	
		    	int coverage = 0;
		    	
		    	switch (c.getCloudAmountCode()) {
		    	case "FEW":
		    		coverage = 1;
		    		break;
		    	case "SCT":
		    		coverage = 2;
		    		break;
		    	case "BKN":
		    		coverage = 3;
		    		break;
		    	case "OVC":
		    		coverage = 4;
		    		break;
		    	}
			    	
		    	// Lower-ranked layers are ignored; equal or higher ranks go on to the height
		    	// checks.
		    	if (coverage< max_coverage) continue;		    		

				// A layer of unknown height wins on an equal or higher rank. Setting min_altitude
				// to -1 means a later layer of the same rank cannot replace it, because that
				// layer's height is compared with < -1.
				if (c.isCloudHeightUnknown()) {
                    cloudsStr = processCloud(c);
					max_coverage = coverage;
					min_altitude = -1; // Reset for next iteration	
					continue;
				}
		    	
		    	// A higher rank always takes over, and its base becomes the one to beat. On an
		    	// equal rank only a strictly lower base replaces the text, so of two equal layers
		    	// at the same height the first is kept.
		    	if (coverage > max_coverage) {
                    cloudsStr = processCloud(c);
					max_coverage = coverage;
					min_altitude = c.getCloudHeight();	
				}  else if (coverage== max_coverage) {
					if (c.getCloudHeight() < min_altitude) {
						cloudsStr = processCloud(c);
						max_coverage = coverage;
						min_altitude = c.getCloudHeight();									
					}
				}
	    	} else  {
                // Replaces the text whatever the current best rank is, so with such layers the
                // outcome depends on list order.
                cloudsStr = processCloud(c);
	    	}
	    }
	    
	    // processCloud ends each layer with "<br/>". The trailing breaks are dropped and any left
	    // inside become ", ".
	    return cloudsStr.replaceAll("(<br/>)+$", "").replaceAll("(<br/>)",", ");
	}
	
	// Method to get the date based on the Day of month in TimeInfo
	public Date convertToDate(TimeInfo t) {
		// Rebuilds an absolute date from the report's day, hour and minute. Year and month start
		// as the current ones. When today is more than 15 days before the report day, the report
		// is placed in the previous month, stepping back to December of the previous year from
		// January. For example, on the 2nd a report for day 30 lands in the previous month.
		Calendar cal = Calendar.getInstance();
		// TimeZone.getTimeZone returns the GMT zone for any ID it does not recognise, and the
		// calendar fields below are read and set in the zone it returns.
		cal.setTimeZone(TimeZone.getTimeZone("GMC"));

		int year = cal.get(Calendar.YEAR);
		int month;

		month = cal.get(Calendar.MONTH);
		if ((cal.get(Calendar.DAY_OF_MONTH) < t.getDayOfMonth() - 15)) {
			month--;
			if (month < 0) {
				month = 11;
				year--;
			}
		}

		// Calendar.set with five fields leaves seconds and milliseconds as taken from the current
		// time, so two calls for the same report can differ by up to a minute.
		cal.set(year, month, t.getDayOfMonth(), t.getHour(), t.getMinute());						
		return cal.getTime();
	}

	/**
	 * Maps degrees to one of 16 compass names. Each sector is about 22.5 degrees wide, with
	 * integer bounds and an inclusive upper edge. 200 falls in (191, 213] and gives dirSSW, and
	 * 11.5 gives dirNNE because it is above 11. Both 0 and 360 give dirN, and values below 0 or
	 * above 360 return an empty string.
	 */
	public String getDegreeAsCompassString(double value) {
		if (value >= 0 && value <= 11) {
			return resources.getString(R.string.dirN);
		} else if (value > 11 && value <= 33) {
			return resources.getString(R.string.dirNNE);
		} else if (value > 33 && value <= 56) {
			return resources.getString(R.string.dirNE);
		} else if (value > 56 && value <= 78) {
			return resources.getString(R.string.dirENE);
		} else if (value > 78 && value <= 101) {
			return resources.getString(R.string.dirE);
		} else if (value > 101 && value <= 123) {
			return resources.getString(R.string.dirESE);
		} else if (value > 123 && value <= 146) {
			return resources.getString(R.string.dirSE);
		} else if (value > 146 && value <= 168) {
			return resources.getString(R.string.dirSSE);
		} else if (value > 168 && value <= 191) {
			return resources.getString(R.string.dirS);
		} else if (value > 191 && value <= 213) {
			return resources.getString(R.string.dirSSW);
		} else if (value > 213 && value <= 236) {
			return resources.getString(R.string.dirSW);
		} else if (value > 236 && value <= 258) {
			return resources.getString(R.string.dirWSW);
		} else if (value > 258 && value <= 281) {
			return resources.getString(R.string.dirW);
		} else if (value > 281 && value <= 303) {
			return resources.getString(R.string.dirWNW);
		} else if (value > 303 && value <= 326) {
			return resources.getString(R.string.dirNW);
		} else if (value > 326 && value <= 348) {
			return resources.getString(R.string.dirNNW);
		} else if (value > 348 && value <= 360) {
			return resources.getString(R.string.dirN);
		}
		return "";
	}

	/**
	 * Age of the report in whole seconds, truncated by integer division. It is negative when the
	 * report date lies in the future. processMetar and processMetarList treat only 0 to 3599 as
	 * current.
	 */
	public long getTimePeriod(Date dateReport) {
		Date dateNow = new Date();
		return (dateNow.getTime() - dateReport.getTime()) / 1000;
	}

	/**
	 * Builds the heading of a forecast change group from its type name. BECOMING, INTERMITTENT and
	 * TEMPORARY add a validity period, FROM adds a start time, and PROBABILITY adds the percentage
	 * and a period. An unknown type gives "?".
	 */
	public String getTitleExpectedChange(String type, ValidityPeriod validityPeriod, TimeInfo timeInfo,
										 int probabilityOfChange, LocationDetail location) {

		String title = "?";

		switch (type) {
			case "BECOMING":
				title = resources.getString(R.string.metar_Becoming);
				if (validityPeriod != null)
					title += " " + processPeriod(validityPeriod, location, dateformatShort, false);
				break;
			case "FROM":
				title = resources.getString(R.string.metar_From);
				if (timeInfo != null)
					title += " " + processTime(timeInfo, location, dateformatShort, false);
				break;
			case "INTERMITTENT":
				title = resources.getString(R.string.metar_Intermittent);
				if (validityPeriod != null)
					title += " " + processPeriod(validityPeriod, location, dateformatShort, false);
				break;
			case "TEMPORARY":
				title = resources.getString(R.string.metar_Temporary);
				if (validityPeriod != null)
					title += " " + processPeriod(validityPeriod, location, dateformatShort, false);
				break;
			// Unlike the other cases the period is not null-checked here; processPeriod turns a
			// null period into "-:-". The probability argument is -1 when the caller had none, and
			// that -1 is then shown as the number.
			case "PROBABILITY":
				title = resources.getString(R.string.metar_Probability) + " " + probabilityOfChange +
						resources.getString(R.string.metar_precent) + " " +
						processPeriod(validityPeriod, location, dateformatShort, false);
				break;
		}

		return title;
	}

	/**
	 * Only SM and M are recognised. Any other unit string returns "?", and a null argument throws
	 * in the switch.
	 */
	public String getUnit(String unit) {
		switch (unit) {
			case "SM":
				return resources.getString(R.string.unitMiles);
			case "M":
				return "m";
		}

		return "?";
	}

	/**
	 * Formats one cloud layer in a fixed order: NSC text, amount name and base height, the ACC,
	 * NCD, sky-clear, TCU and CB markers, vertical visibility, then the height-not-available note,
	 * closed by "<br/>". Heights arrive in feet. They stay in feet when original_stations_unit is
	 * on or altitude_unit is "0", and are converted to metres for "1". Any other altitude_unit
	 * value leaves the height text out.
	 */
	public String processCloud(Clouds c) {
		String cloudText = "";

		if (c.isNsc()) {
			cloudText += resources
					.getString(R.string.metar_NoSignificantClouds);
		}

		// An unknown amount code shows as "?", but the height is still added after it.
		if (c.getCloudAmountCode() != null) {
			switch (c.getCloudAmountCode()) {
			case "FEW":
				cloudText += resources
						.getString(R.string.metar_FewClouds);
				break;
			case "SCT":
				cloudText += resources
						.getString(R.string.metar_ScatteredClouds);
				break;
			case "BKN":
				cloudText += resources
						.getString(R.string.metar_BrokenClouds);
				break;
			case "OVC":
				cloudText += resources
						.getString(R.string.metar_OvercastClouds);
				break;
			case "CLR":
				cloudText += resources.getString(R.string.metar_Clear);
				break;
			case "SKC":
				cloudText += resources.getString(R.string.metar_Clear);
				break;
			default:
				cloudText += "?";
			}
			// Unknown heights print "---" in place of a number.
			if (c.isCloudHeightUnknown()) {
				cloudText += " " + resources.getString(R.string.metar_atBlank) + " ---";
			} else {
				double height = c.getCloudHeight();
				if (sharedPref.getBoolean("original_stations_unit", false)) {
					cloudText += " " + resources.getString(R.string.metar_atBlank) + " "
							+ format0digits(height) + " "
							+ resources.getString(R.string.unitFeet);
				} else {
					switch (sharedPref.getString("altitude_unit", "0")) {
						case "0":
							cloudText += " " + resources.getString(R.string.metar_atBlank) + " "
									+ format0digits(height) + " "
									+ resources.getString(R.string.unitFeet);
							break;
						case "1":
							cloudText += " " + resources.getString(R.string.metar_atBlank) + " "
									+ format0digits(wu.convertFeetToMeter(height)) + " "
									+ resources.getString(R.string.unitMeter);
					}
				}

			}
		}

		if (c.isAcc()) {
			cloudText += " ACC";
		}

		if (c.isNcd()) {
			// A space is inserted only when something precedes the NCD text.
			if (!cloudText.equals(""))
				cloudText += " ";
			cloudText += resources
					.getString(R.string.metar_NoCloudsDetected);
		}

		if (c.isSkyClear()) {
			cloudText += " " + resources.getString(R.string.metar_SkyClear);
		}

		if (c.isTcu()) {
			cloudText += " (" + resources
					.getString(R.string.metar_ToweringCumulus) + ")";
		}

		if (c.isCb()) {
			cloudText += " (" + resources
					.getString(R.string.metar_Cumulonimbus) + ")";
		}
		// Appended with no leading space or break, and always in feet, whatever altitude_unit
		// says.
		if (c.getVerticalVisability() != null) {
			cloudText += resources.getString(R.string.metar_VerticalVisibility)
					+ " " + c.getVerticalVisability() + " " + resources.getString(R.string.unitFeet);
		}

		if (c.isHeightNotAvailable()) {
			cloudText += resources.getString(R.string.metar_HeightNotAvailable);
		}

		// Every layer ends in a break. Callers strip the last one or turn inner ones into ", ".
		cloudText += "<br/>";
		return cloudText;
	}
	
	/**
	 * Converts QNH from hPa to inHg before WeatherCalculations computes the density altitude,
	 * which comes back in feet. altitude_unit "0" shows feet and "1" metres; any other value
	 * returns "?".
	 */
	public String processDensityAltitude (double elevationMeters, double temperatureCelsius,
			double dewpointCelsius, double qnhHPa) {		
		
		double densityAltitudeFeet = WeatherCalculations.calculateDensityAltitudeInFeet(elevationMeters, temperatureCelsius, dewpointCelsius, WeatherUnits.convertHPaToInHg(qnhHPa));

		switch (sharedPref.getString("altitude_unit", "0")) {
			case "0":
				return format0digits(densityAltitudeFeet) + " " + resources.getString(R.string.unitFt);
			case "1":
				return format0digits(wu.convertFeetToMeter(densityAltitudeFeet)) + " " + resources.getString(R.string.unitMeterShort);
		}

		return "?";
	}

	/**
	 * distance is in kilometres, as the multiply-by-1000 before the nautical-mile conversion
	 * shows. Unit "0" gives nautical miles, "1" kilometres with no space before the unit, "2"
	 * metres and "3" statute miles; others return "?". For "3" the kilometre figure is converted
	 * as if it were metres and then multiplied by 1000. For a plain conversion factor this equals
	 * converting distance * 1000 metres.
	 */
	public String processDistance(double distance) {
		switch (sharedPref.getString("distance_unit", "0")) {
		case "0":
			return format0digits(wu.convertMeterToNauticMiles(distance
					* 1000)) + " " + resources.getString(R.string.unitNM);
		case "1":
			return format0digits(distance) + resources.getString(R.string.unitKm);
		case "2":
			return format0digits((distance * 1000)) + " " + resources.getString(R.string.unitMeter);
		case "3":
			return format0digits(wu.convertMeterToMiles(distance) * 1000) + " " + resources.getString(R.string.unitMiles);
		}
		
		return "?";		
	}

	/**
	 * Below 1 km only the distance is shown. Otherwise the bearing is rounded and named: 12.4 km
	 * at 273.6 degrees gives the distance text, then "274° (" and the dirW name, since 273.6 falls
	 * in (258, 281].
	 */
	public String processDistanceAndBearing (double distance, double bearing) {
		
		if (distance<1) {
			return processDistance(distance);			
		} else {
			return processDistance(distance) + " " + format0digits(bearing)+ "\u00b0 (" + getDegreeAsCompassString(bearing)+")";	
		}				

	}	

	/**
	 * Shows both units, with the one chosen by altitude_unit first. Values other than "0" and "1"
	 * give "?".
	 */
	public String processElevation(double elevationMeter) {

		switch (sharedPref.getString("altitude_unit", "0")) {
			case "0":
				return format0digits(wu.convertMeterToFeet(elevationMeter)) + " " + resources.getString(R.string.unitFt) + " / "
						+ format0digits(elevationMeter) + " " + resources.getString(R.string.unitMeterShort);
			case "1":
				return format0digits(elevationMeter) + " " + resources.getString(R.string.unitMeterShort) + " / "
						+ format0digits(wu.convertMeterToFeet(elevationMeter)) + " " + resources.getString(R.string.unitFt);
		}

		return "?";
	}

	/**
	 * Single-unit variant of processElevation, used for the short station elevation.
	 */
	public String processElevationShort(double elevationMeter) {

		switch (sharedPref.getString("altitude_unit", "0")) {
			case "0":
				return format0digits(wu.convertMeterToFeet(elevationMeter)) + " " + resources.getString(R.string.unitFt);
			case "1":
				return format0digits(elevationMeter) + " " + resources.getString(R.string.unitMeterShort);
		}

		return "?";
	}

	/**
	 * Turns one TAF change group into HTML. The parts come in this fixed order, each optional: an
	 * orange probability line, an orange title, wind, visibility, weather, clouds, wind shear,
	 * icing, turbulence, altimeter settings, temperatures and remarks.
	 */
	public String processExpectedChange(ExpectedChange c, LocationDetail location) {

		StringBuilder sb = new StringBuilder();

		// -1 marks a missing probability, and getTitleExpectedChange receives it unchanged.
		int probability = -1;
		if (c.getProbabilityOfChange() != null) {
			probability = c.getProbabilityOfChange();

			// A PROBABILITY change already shows its percentage in the title, so the separate line
			// is added only for other types. A probability of 0 adds no line.
			if (probability > 0 && !c.getChangeType().toString().equals("PROBABILITY")) {
				sb.append("<font color='#FB8C00'>");
				sb.append(resources.getString(R.string.metar_Probability) + " " + probability + "%");
				sb.append("</font><br/>");
			}
		}

		if (c.getChangeType() != null) {
			sb.append("<font color='#FB8C00'>");
			sb.append(getTitleExpectedChange(c.getChangeType().toString(),
					c.getValidityPeriod(), c.getFromTime(), probability, location));
			sb.append("</font><br/>");
		}

		if (c.getWind() != null) {
			sb.append(processWind(c.getWind()));
		}
		if (c.getVisibility() != null) {

			for (int i = 0; i < c.getVisibility().size(); i++) {
				sb.append(processVisibility(c.getVisibility().get(i)));
			}
		}
		if (c.getForecastWeather() != null) {

			for (int i = 0; i < c.getForecastWeather().size(); i++) {
				sb.append(processWeather(c.getForecastWeather().get(i)));
			}
		}

		if (c.getClouds() != null) {

			for (int i = 0; i < c.getClouds().size(); i++) {
				sb.append(processCloud(c.getClouds().get(i)));
			}
		}
		if (c.getWindShear() != null) {
			sb.append(processWindShear(c.getWindShear()));
		}
		if (c.getIcingConditions() != null) {
			sb.append(processIcingConditions(c.getIcingConditions()));
		}
		if (c.getTurbulence() != null) {
			sb.append(processTurbulence(c.getTurbulence()));
		}
		if (c.getMinimumAltimeterSettings() != null) {
			sb.append(processMinimumAltimeterSettings(c.getMinimumAltimeterSettings()));
		}
		if (c.getTemperature() != null) {
			for (int i = 0; i < c.getTemperature().size(); i++) {
				sb.append(processTemperature(c.getTemperature().get(i),location));
			}
		}

		// The remark text is appended undecoded after the localized label.
		if (c.getRemarks() != null) {
			Remarks remarks = c.getRemarks();
			sb.append(context.getString(R.string.metar_Remarks) + ": " + remarks.getRemarks() + "</br>");
		}

		return sb.toString();

	}

	/**
	 * Formats one METAR trend group. Unlike processExpectedChange it passes no validity period to
	 * the title, so BECOMING and TEMPORARY titles carry no period, a PROBABILITY title shows
	 * "-:-", and a FROM title still gets its time. A null group returns an empty string. The
	 * visibility, weather, cloud and temperature lists are iterated without null checks, so the
	 * decoder must supply them as lists, which may be empty.
	 */
	public String processExpectedChangeTrend(ExpectedChange c, LocationDetail location) {

		StringBuilder sb = new StringBuilder();

		if (c==null) {
			return sb.toString();
		}

		int probability = -1;
		if (c.getProbabilityOfChange() != null) {
			probability = c.getProbabilityOfChange();
		}

		sb.append("");
		sb.append(getTitleExpectedChange(c.getChangeType().toString(),
				null, c.getFromTime(), probability, location));
		sb.append("<br/>");
		// processWind returns an empty string for a null wind, so no check is needed here.
		sb.append(processWind(c.getWind()));
		for (int i = 0; i < c.getVisibility().size(); i++) {
			sb.append(processVisibility(c.getVisibility().get(i)));
		}

		for (int i = 0; i < c.getForecastWeather().size(); i++) {
			sb.append(processWeather(c.getForecastWeather().get(i)));
		}

		for (int i = 0; i < c.getClouds().size(); i++) {
			sb.append(processCloud(c.getClouds().get(i)));
		}

		if (c.getWindShear() != null) {
			sb.append(processWindShear(c.getWindShear()));
		}
		if (c.getIcingConditions() != null) {
			sb.append(processIcingConditions(c.getIcingConditions()));
		}
		if (c.getTurbulence() != null) {
			sb.append(processTurbulence(c.getTurbulence()));
		}
		if (c.getMinimumAltimeterSettings() != null) {
			sb.append(processMinimumAltimeterSettings(c
					.getMinimumAltimeterSettings()));
		}
		for (int i = 0; i < c.getTemperature().size(); i++) {
			sb.append(processTemperature(c.getTemperature().get(i),location));
		}

		return sb.toString();
	}

	/**
	 * WeatherCalculations returns the freezing level in metres. A negative value is reported as
	 * the calc_FzlBelowStationElevation text instead of a height.
	 */
	public String processFreezingLevel(double elevationMeter, double temperature) {

		double freezingLevelMeter = WeatherCalculations.calculateFreezingLevel(elevationMeter, temperature);

		if (freezingLevelMeter < 0) {
			return resources.getString(R.string.calc_FzlBelowStationElevation);
		}

		switch (sharedPref.getString("altitude_unit", "0")) {
			case "0":
				return format0digits(wu.convertMeterToFeet(freezingLevelMeter)) + " " + resources.getString(R.string.unitFt);
			case "1":
				return format0digits(freezingLevelMeter) + " " + resources.getString(R.string.unitMeterShort);
		}

		return "?";
	}

	/**
	 * Returns an empty string unless WeatherCalculations says a heat index applies and the result
	 * is not -9999. The value is shown in the temperature_unit layout and then tagged by band: 26
	 * to under 32 is caution, 32 to under 40 extreme caution, 40 to under 54 danger, and 54 or
	 * more extreme danger. For example, 35 °C gets calc_HIExtremeCaution in #ee0000.
	 */
	public String processHeatindex(double temperatureCelsius, double relativeHumidity) {

		String hi = "";

		if (WeatherCalculations.hasHeatIndex(temperatureCelsius, relativeHumidity)) {
			double heatIndexCelsius = WeatherCalculations.calculateHeatIndexCelsius(temperatureCelsius, relativeHumidity);
			if (heatIndexCelsius != -9999) {

				switch (sharedPref.getString("temperature_unit", "0")) {
					case "0":
						hi = format1digits(heatIndexCelsius) + "\u00b0C";
						break;
					case "1":
						hi = format1digits(wu.convertCelsiusToFahrenheit(heatIndexCelsius)) + "\u00b0F";
						break;
					case "2":
						hi = format1digits(heatIndexCelsius) + "\u00b0C ("
								+ format1digits(wu.convertCelsiusToFahrenheit(heatIndexCelsius)) + "\u00b0F)";
						break;
					case "3":
						hi = format1digits(wu.convertCelsiusToFahrenheit(heatIndexCelsius)) + "\u00b0F ("
								+ format1digits(heatIndexCelsius) + "\u00b0C)";
						break;
				}

				// The bands are tested on the Celsius value, whatever unit is displayed.
				if (heatIndexCelsius >= 26 && heatIndexCelsius < 32) {
					hi += " <font color='#ffcc00'>" + resources.getString(R.string.calc_HICaution) + "</font>";
				} else	if (heatIndexCelsius >= 32 && heatIndexCelsius < 40) {
					hi += " <font color='#ee0000'>" + resources.getString(R.string.calc_HIExtremeCaution) + "</font>";
				} else if (heatIndexCelsius >= 40 && heatIndexCelsius < 54) {
					hi += " <font color='#fb8c00'>" + resources.getString(R.string.calc_HIDanger) + "</font>";
				} else if (heatIndexCelsius >= 54) {
					hi += " <font color='#ee0000'>" + resources.getString(R.string.calc_HIExtremeDanger) + "</font>";
				}

			}
		}

		return hi;
	}

	/**
	 * Converts a height in feet for icing and turbulence layers. The result starts with one space
	 * for feet and two for metres. An altitude_unit other than "0" or "1" yields an empty string.
	 */
	public String processHeight(float height) {

		if (sharedPref.getBoolean("original_stations_unit",
				false)) {
			return " " + format0digits(height) + " "
					+ resources.getString(R.string.unitFeet);
		} else {
			switch (sharedPref.getString("altitude_unit",
					"0")) {
				case "0":
					return " " + format0digits(height) + " "
							+ resources.getString(R.string.unitFeet);
				case "1":
					return "  " + format0digits(wu.convertFeetToMeter(height)) + " "
							+ resources.getString(R.string.unitMeter);
			}
		}

		return "";
	}

	/**
	 * Intensity codes 0 to 9 pick a description. Any other code adds none, but the base and
	 * thickness text is still appended.
	 */
	public String processIcingConditions(IcingConditions icingConditions) {

		int id = icingConditions.getIcingIntensityCode();

		String ice = "";
		switch (id) {
			case 0:
				ice += resources.getString(R.string.icing_no_icing);
				break;
			case 1:
				ice += resources
						.getString(R.string.icing_light_icing_mixed);
				break;
			case 2:
				ice += resources
						.getString(R.string.icing_light_icing_in_cloud_rime);
				break;
			case 3:
				ice += resources
						.getString(R.string.icing_light_icing_in_precipitation_clear);
				break;
			case 4:
				ice += resources
						.getString(R.string.icing_moderate_icing_mixed);
				break;
			case 5:
				ice += resources
						.getString(R.string.icing_moderate_icing_in_cloud_rime);
				break;
			case 6:
				ice += resources
						.getString(R.string.icing_moderate_icing_in_precipitation_clear);
				break;
			case 7:
				ice += resources
						.getString(R.string.icing_severe_icing_mixed);
				break;
			case 8:
				ice += resources
						.getString(R.string.icing_severe_icing_in_cloud_rime);
				break;
			case 9:
				ice += resources
						.getString(R.string.icing_severe_icing_in_precipitation_clear);
				break;
		}

		// Both values pass through processHeight, which supplies its own leading space.
		ice += " " + resources.getString(R.string.icing_at_base) + " "
				+ processHeight(icingConditions.getIcingLayerBase())
				+ ", " + resources.getString(R.string.icing_thickness) + " "
				+ processHeight(icingConditions.getIcingLayerDepth());

		ice += "<br/>";

		return ice;
	}

	/**
	 * location_indicator_format "0" shows the ICAO code. "1" shows the IATA code when present and
	 * not empty, else ICAO. "2" shows ICAO, then "/" and IATA when there is one. Unknown values
	 * fall back to ICAO.
	 */
	public String processLocationCode(LocationDetail location) {

		switch (sharedPref.getString("location_indicator_format", "0")) {
			case "0":
				return location.icaoCode;
			case "1":
				if (location.iataCode == null || location.iataCode.equals("")) {
					return location.icaoCode;
				} else {
					return location.iataCode;
				}
			case "2":
				String code = location.icaoCode;
				if (location.iataCode != null && !location.iataCode.equals("")) {
					code += "/" + location.iataCode;
				}
				return code;
		}

		return location.icaoCode;
	}
	
	/**
	 * Fills a LocationDetail for the detail screen from one stored METAR. It sets the provider
	 * flags, a Metar holder with every decoded field as Spanned text, age and validity, wind arrow
	 * and gust icon, a one-line weatherMapAsText summary, decoded US remarks, runway conditions,
	 * and the flight-category colour, badge and pin. An exception in the decoding block is logged
	 * and ends decoding there, keeping the fields set so far. The holder, METAR wind and runway
	 * conditions are stored either way.
	 */
	public void processMetar(LocationDetail locationDetail, MetarEntity metarEntity, List<RunwayEntity> runwayEntityList, LruCache<String, MetarDecoderResult> mMetarDecoderCache, LruCache<String, Bitmap> mMemoryCache) {

		try {
			String flightruleText = "";
			// With flightrule_format "1" the category stored with the entity is the starting
			// value. It is replaced below whenever the report has visibility.
			if (sharedPref.getString("flightrule_format","1").equals("1")) {
				flightruleText = metarEntity.getFlightCategory();
			}

			locationDetail.setDataProvider(metarEntity.getDataProvider());
			// Any non-zero dedicated-access value counts as true.
			if (metarEntity.getDedicatedAccess()==0) {
				locationDetail.setDedicatedAccess(false);
			}	else {
				locationDetail.setDedicatedAccess(true);
			}

			double elevationMeters = locationDetail.getElevation_m();

			Wind windMetar = new Wind();
			Taf taf;

			List<RunwayConditions> runways = new ArrayList<>();

			Metar metar = new Metar();
			if (metarEntity.getType() != null) {
				metar.setType(metarEntity.getType());
			}	else {
				metar.setType("METAR");
			}
			// Set to true only after the decoder returns a result.
			metar.available = false;
			metar.setRaw_text(metarEntity.getRawData());
			metar.setStationElevation(Html.fromHtml(processElevation(elevationMeters)));
			metar.setStationElevationShort(Html.fromHtml(processElevationShort(elevationMeters)));

			try {
				MetarDecoderResult mr;

				// Decoder results are cached by raw report text in the caller's LruCache, so an
				// identical report is decoded once while its entry stays cached. LruCache.get
				// returns null on a miss, which triggers the decode and put.
				if (mMetarDecoderCache.get(metar.getRaw_text())==null) {
					mr = MetarDecoder.decodeMetar(metar.getRaw_text());
					mMetarDecoderCache.put(metar.getRaw_text(),mr);
				} else {
					mr = mMetarDecoderCache.get(metar.getRaw_text());
				}

				metar.setAuto(mr.getMetar().isAutomatedObservation());
				metar.available = true;				

				if (mr.getUnparsedTokens()!=null) {
					for (int i=0; i<mr.getUnparsedTokens().size(); i++) {
						String s = mr.getUnparsedTokens().get(i);
					}
				}

				// All time fields come from the day/hour/minute report time. convertToDate
				// rebuilds the date by placing the day in the current or the previous month.
				if (mr.getMetar().getReportTime() != null) {
					metar.setDateString(processTime(mr.getMetar().getReportTime(), locationDetail, dateformatLong, true));
					metar.setDateStringShort(processTime(mr.getMetar().getReportTime(), locationDetail, dateformatShort, true));
					metar.setDateStringCompact(processTime(mr.getMetar().getReportTime(), locationDetail, dateformatCompact, true));
					metar.setTimePeriod(processTimePeriod(context, convertToDate(mr.getMetar().getReportTime())));
					long time = getTimePeriod(convertToDate(mr.getMetar().getReportTime()));
					locationDetail.time = time;

					// Only reports aged 0 to 3599 seconds count as valid. 45 minutes gives 2700
					// and is valid; 61 minutes gives 3660 and is not. A future report time gives a
					// negative age and is not valid either.
					if (time >= 0 && time < 3600) {
						metar.valid = true;
						locationDetail.valid = true;
					} else {
						metar.valid = false;
						locationDetail.valid = false;
					}

					// weatherMapAsText starts with the age text here. Wind, temperature, pressure
					// and visibility are appended below, each after " | ".
					locationDetail.weatherMapAsText = processTimePeriod(context, convertToDate(mr.getMetar().getReportTime()));
				}

				if (mr.getMetar().getWind() != null) {
					Wind wind = mr.getMetar().getWind();
					// The multi-line field only loses its trailing breaks; the map summary also
					// turns inner breaks into ", ".
					metar.setWind(Html.fromHtml(processWind(wind).replaceAll("(<br/>)+$","")));
					String windAsText = processWind(wind).replaceAll("(<br/>)+$","").replaceAll("(<br/>)",", ");
					locationDetail.weatherMapAsText = locationDetail.weatherMapAsText + " | " + windAsText;
					metar.setWindShort(Html.fromHtml(processWindText(wind).replaceAll("(<br/>)+$","")));
					metar.showGusts = false;
					// Gusts count only when present and above zero, and the windsock icon is set
					// only in that case.
					if (wind.getWindSpeedGusts() != null && wind.getWindSpeedGusts()>0 ) {
						metar.showGusts = true;
						metar.gusts = processWindSpeed(
								wind.getSpeedUnitOfMeasure(),
								wind.getWindSpeedGusts(), false);
					}
					if (metar.showGusts) {
						locationDetail.windGustsIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.windsock, null);
					}
					windMetar = mr.getMetar().getWind();
				}

				// getWind() is read here without a null check. A report with no wind throws at
				// this point, and the catch below ends the decoding.
				if (mr.getMetar().getWind().getWindDirection() != null ) {

					float windDirection = mr.getMetar().getWind().getWindDirection().floatValue();

					// Format "1" turns the arrow by a further 180 degrees. The cache key uses the
					// unreduced angle, so wind from 270 gives rotation 450 and key "wd_450". That
					// entry is separate from "wd_90" although the images match.
					if (sharedPref.getString("wind_direction_format","1").equals("1")) {
						windDirection += 180;
					}
					Matrix matrix = new Matrix();
					matrix.postRotate(windDirection);

					// w and h are the base arrow's size, used both for the rotation and for
					// cropping back to it.
					int w = bitmapWinddirection.getWidth();
					int h = bitmapWinddirection.getHeight();
					String cache_id = "wd_" + (int) windDirection;

					if (mMemoryCache.get(cache_id)==null) {
						// Rotating with filtering produces a larger bitmap that holds the whole
						// turned image, and the second createBitmap cuts the centred w by h part
						// out of it. For a 100 by 100 arrow at 45 degrees the rotated bitmap is
						// about 141 pixels wide, so the crop starts about 20 pixels in on each
						// axis.
						Bitmap bitmapRotated = Bitmap.createBitmap(bitmapWinddirection, 0, 0, w, h, matrix, true);
						Bitmap bitmapRotated2 = Bitmap.createBitmap(bitmapRotated, (bitmapRotated.getWidth() - w) / 2, (bitmapRotated.getHeight() - h) / 2, w, h);
						mMemoryCache.put(cache_id, bitmapRotated2);
						locationDetail.windDirectionIcon = new BitmapDrawable(context.getResources(), bitmapRotated2);
					}
					else {
						locationDetail.windDirectionIcon = new BitmapDrawable(context.getResources(), mMemoryCache.get(cache_id));
					}

				} else {
					// Without a direction a blank ARGB_8888 bitmap of the arrow's size is shown,
					// shared under the "wd_empty" key. A newly created bitmap of this config
					// starts fully transparent.
					if (mMemoryCache.get("wd_empty")==null) {
						Bitmap bitmapRotated = Bitmap.createBitmap(bitmapWinddirection.getWidth(), bitmapWinddirection.getHeight(), Bitmap.Config.ARGB_8888);
						mMemoryCache.put("wd_empty", bitmapRotated);
						locationDetail.windDirectionIcon = new BitmapDrawable(context.getResources(), bitmapRotated);
					} else {
						locationDetail.windDirectionIcon = new BitmapDrawable(context.getResources(), mMemoryCache.get("wd_empty"));
					}

				}

				// Present-weather lines stay multi-line for the weather field and are joined with
				// ", " for the one-line variant.
				String weatherText = "";
				if (mr.getMetar().getPresentWeather() != null) {
					for (int i = 0; i < mr.getMetar().getPresentWeather().size(); i++) {
						weatherText += processWeather(mr.getMetar().getPresentWeather().get(i));
					}
					weatherText = weatherText.replaceAll("(<br/>)+$", "");
					metar.setWeather(Html.fromHtml(weatherText));
					metar.setWeatherOneLine(weatherText.replaceAll("(<br/>)", ", "));
				}
				// Recent weather follows present weather after a break. It replaces the weather
				// field only when it produced text, and the one-line field keeps the present
				// weather alone.
				if (mr.getMetar().getRecentWeather() != null) {
					String weatherRecentText = "";
					for (int i = 0; i < mr.getMetar().getRecentWeather().size(); i++) {
						weatherRecentText += processWeather(mr.getMetar().getRecentWeather().get(i));
					}
					weatherRecentText = weatherRecentText.replaceAll("(<br/>)+$", "");
					if (!weatherRecentText.equals("")) {
						if (!weatherText.equals("")) {
							weatherRecentText = weatherText + "<br/>" + weatherRecentText;
						}
						metar.setWeather(Html.fromHtml(weatherRecentText));
					}
				}

				// The full cloud list goes to one field. The single most significant layer, chosen
				// by makeCloudsOneLine, goes to the one-line field.
				if (mr.getMetar().getClouds() != null) {
					String clouds = "";
					for (int i = 0; i < mr.getMetar().getClouds().size(); i++) {
						clouds += processCloud(mr.getMetar().getClouds().get(i));
					}
					metar.setClouds(Html.fromHtml(clouds.replaceAll("(<br/>)+$", "")));
					metar.setCloudsOneLine(makeCloudsOneLine(mr.getMetar().getClouds()));
				}

				if (mr.getMetar().getTemperatureAndDewPoint() != null) {

					TemperatureAndDewPoint tempDew = mr.getMetar().getTemperatureAndDewPoint();
					double celsius = tempDew.getTemperature();
					// Fahrenheit value used only for the Fahrenheit ISA deviation below.
					double fahrenheid = (celsius * 1.8) + 32;
					// ISA deviation uses 15 °C at sea level, lowered by 0.65 °C per 100 m, and 59
					// °F, lowered by 3.5 °F per 1000 ft. At 500 m and 20 °C: 20 - (15 - 3.25) =
					// +8.25 °C and 68 - (59 - 5.74) = +14.7 °F. These show as "+8" and "+15".
					double isaDeviationCelsius = celsius - (15 - (elevationMeters / 100) * 0.65);
					double isaDeviationFahreinheid = fahrenheid - (59 - ((elevationMeters*3.2808 / 1000) * 3.5));

					metar.setTemperature(Html.fromHtml(processTemperatureUnits((float)celsius) + ", " + resources.getString(R.string.isa_deviation) + " " + processTemperatureUnitsISA((float)isaDeviationCelsius,(float)isaDeviationFahreinheid)));
					// Relative humidity from temperature and dew point, used for the dew-point
					// text and the heat index.
					double relativeHumidity = MeteoMath.dewpoint2rh(
							tempDew.getTemperature(), tempDew.getDewPoint());				                    

					metar.setFreezingLevel(Html.fromHtml(processFreezingLevel(elevationMeters, celsius)));

					if (tempDew.getDewPoint() != null) {
						double dewPoint = tempDew.getDewPoint();
						// Dew points at or below -1000 show an empty field instead of a number.
						if (dewPoint > -1000) {
							metar.setDewpoint(Html.fromHtml(processTemperatureUnits((float)dewPoint) + ", " + resources.getString(R.string.metar_RelativeHumidity) + ": " + processRelativeHumidity(relativeHumidity)));
							metar.setDewpointShort(Html.fromHtml(processTemperatureUnits((float)dewPoint) + " " + processRelativeHumidity(relativeHumidity)));
						} else {
							metar.setDewpoint(Html.fromHtml(""));
						}
					}

					// Density altitude needs pressure and a usable dew point; without them the
					// field is left untouched.
					if (mr.getMetar().getPressure() != null) {
						if (tempDew.getDewPoint() != null) {
							double dewPoint = tempDew.getDewPoint();
							if (dewPoint > -1000) {
								double pressure = mr.getMetar().getPressure()
										.getPressure();
								metar.setDensityAltitude(Html
										.fromHtml(processDensityAltitude(
												elevationMeters,
												celsius,
												tempDew.getDewPoint(),
												pressure)));
							}
						}
					}

					// Wind chill gets the reported speed as a raw number in the report's own unit.
					// The field is blanked when WeatherCalculations says wind chill does not
					// apply.
					if (mr.getMetar().getWind() != null) {
						if (mr.getMetar().getWind().getWindSpeed() != null) {
							Wind wind = mr.getMetar().getWind();
							double windSpeed = wind.getWindSpeed();
							if (WeatherCalculations.hasWindChill(celsius, windSpeed)) {
								metar.setWindChill(Html
										.fromHtml(processWindChill(celsius, windSpeed)));
							} else {
								metar.setWindChill(Html.fromHtml(""));
							}
						}
					}

					// Blanked when no heat index applies, so the field is set on every pass
					// through this block.
					if (WeatherCalculations.hasHeatIndex(celsius, relativeHumidity)) {
						metar.setHeatindex(Html.fromHtml(processHeatindex(celsius, relativeHumidity)));
					} else {
						metar.setHeatindex(Html.fromHtml(""));
					}

					// Temperature is the only item the map summary gets from this block.
					locationDetail.weatherMapAsText = locationDetail.weatherMapAsText + " | " + processTemperatureUnits(tempDew.getTemperature());

				}

				// Pressure altitude depends on QNH, so without pressure it shows general_n_a.
				if (mr.getMetar().getPressure() != null) {
					Pressure pressure = mr.getMetar().getPressure();
					metar.setPressure(Html.fromHtml(processPressure(pressure)));
					metar.setPressureAltitude(Html.fromHtml(processPressureAltitude(elevationMeters, pressure.getPressure())));
					locationDetail.weatherMapAsText = locationDetail.weatherMapAsText + " | " + processPressure(pressure);
				} else {
					metar.setPressureAltitude(Html
							.fromHtml(context.getString(R.string.general_n_a)));
				}

				// Visibility groups are joined with breaks for the field, and with ", " for the
				// one-line field and the map summary.
				if (mr.getMetar().getVisibility() != null) {
					String visibilityStr = "";
					for (int i = 0; i < mr.getMetar().getVisibility().size(); i++) {
						visibilityStr += processVisibility(mr.getMetar().getVisibility().get(i));
					}
					visibilityStr = visibilityStr.replaceAll("(<br/>)+$", "");
					metar.setVisibility(Html.fromHtml(visibilityStr));
					metar.setVisibilityOneLine(visibilityStr.replaceAll("(<br/>)", ", "));
					visibilityStr = visibilityStr.replaceAll("(<br/>)", ", ");
					locationDetail.weatherMapAsText = locationDetail.weatherMapAsText + " | " + visibilityStr;
				}

				// The category is derived from visibility and clouds under the chosen
				// flightrule_format, replacing the entity's stored category.
				if (mr.getMetar().getVisibility() != null) {
					flightruleText = Flightrules.getFlightCategory(sharedPref.getString("flightrule_format", "1"), mr.getMetar().getVisibility(), mr.getMetar().getClouds());
				}

				Remarks rmk = mr.getMetar().getRemarks();

				if (rmk != null) {

					String rmkTxt = mr.getMetar().getRemarks().getRemarks();

					// Only US stations get decoded remarks. RemarksUS.decode returns the text it
					// could not decode, and getDecoded supplies titled entries. Each entry becomes
					// a Remark with its type's order, and leftover text becomes a "Not decoded"
					// entry with order 9999. The list is sorted ascending by order. Other
					// countries show the raw remark text.
					switch (locationDetail.getCountryCode()) {
						case "US":

							RemarksUS rmkus = new RemarksUS(rmkTxt,
									processTimeToDate(mr.getMetar().getReportTime()));
							String minimumText = rmkus.decode();

							Iterator<Map.Entry<com.evsavio.android.aeroweather.utils.rmkdcoder.Remarks.RMKType, com.evsavio.android.aeroweather.utils.rmkdcoder.Remarks.RMKResult>> iterator = rmkus.getDecoded().entrySet().iterator();

							List<Remark> remarkList = new ArrayList<>();

							String rmkops = "";
							while (iterator.hasNext()) {

								Map.Entry<com.evsavio.android.aeroweather.utils.rmkdcoder.Remarks.RMKType, com.evsavio.android.aeroweather.utils.rmkdcoder.Remarks.RMKResult> m = iterator.next();

								rmkops += m.getKey().getTitle() + ": "
										+ m.getValue().getText() + "<br/>";

								remarkList.add(new Remark(m.getKey().getTitle(),
										m.getValue().getText(), m.getKey()
										.getOrder()));

							}

							if (!minimumText.equals(""))
								remarkList.add(new Remark("Not decoded", minimumText, 9999));

							Collections.sort(remarkList, new RemarkSortByOrder());
							metar.setDecodedRemarks(remarkList);

							break;
						default:
							metar.setRemarks(Html.fromHtml(mr.getMetar().getRemarks().getRemarks()));
							break;
					}

				}

				if (mr.getMetar().getWindShear() != null) {
					String windSheet = "";
					for (int i = 0; i < mr.getMetar().getWindShear().size(); i++) {
						windSheet += processWindShearMetar(mr.getMetar().getWindShear().get(i));
					}
					metar.setWindShear(Html.fromHtml(windSheet.replaceAll("(<br/>)+$", "")));
				}

				// Runway-condition texts are separated by breaks. The ", " left after each item is
				// trimmed after every append and once more at the end. The raw list is kept for
				// processRunways.
				if (mr.getMetar().getRunwayConditions() != null) {
					String runwayConditions = "";
					for (int i = 0; i < mr.getMetar().getRunwayConditions().size(); i++) {
						if (i >= 1) {
							runwayConditions += "<br/>";
						}
						runwayConditions += processRunwayConditions(mr.getMetar().getRunwayConditions().get(i), locationDetail.getIcaoCode());
						runwayConditions = runwayConditions.replaceAll("(, )+$", "");

					}
					runwayConditions = runwayConditions.replaceAll("(, )+$", "");
					runwayConditions = runwayConditions.replaceAll("(<br/>)+$", "");
					metar.setRunwayConditions(Html.fromHtml(runwayConditions));
					runways = mr.getMetar().getRunwayConditions();
				}

				// One RVR line per runway; the trailing ", " and breaks are removed at the end.
				if (mr.getMetar().getRunwayVisualRanges() != null) {
					String rwyPrevailingVisibility = "";
					for (int i = 0; i < mr.getMetar().getRunwayVisualRanges()
							.size(); i++) {
						String r = processRunwayVisualRange(mr.getMetar()
								.getRunwayVisualRanges().get(i));
						rwyPrevailingVisibility += r + "<br/>";
					}
					rwyPrevailingVisibility = rwyPrevailingVisibility.replaceAll("(, )+$", "");
					rwyPrevailingVisibility = rwyPrevailingVisibility.replaceAll("(<br/>)+$", "");
					metar.setRunwayVisualRange(Html.fromHtml(rwyPrevailingVisibility));
				}

				// Trend groups go to processTrend, which formats each one with
				// processExpectedChangeTrend.
				if (mr.getMetar().getTrends() != null) {
					Trends trends = mr.getMetar().getTrends();
					metar.setTrend(Html.fromHtml(processTrend(trends, locationDetail)));
				}

				if (mr.getMetar().getNotDecoded() != null) {
					metar.setNotDecoded(Html.fromHtml(mr.getMetar().getNotDecoded()));
				}

				// Only US stations get the station-details link text; all others get an empty
				// string.
				if (locationDetail.getCountryCode().equals("US")) {
					locationDetail.setStationUrlAsText(resources.getString(R.string.station_details_on_airnav) + " (" + resources.getString(R.string.station_us_airports_only) + ")");
				} else {
					locationDetail.setStationUrlAsText("");
				}

			} catch (Exception e) {
				Log.e("Exception decode metar", e.getMessage());
			}

			// The detail holder gets an empty, unavailable Taf here, and processTaf replaces it
			// with the decoded forecast.
			taf = new Taf();
			taf.available = false;

			// Store in the object (into locationDetail)
			locationDetail.context = context;
			// These are the values processRunways is later given as the METAR wind and runway
			// conditions. windMetar stays a new empty Wind when the report had no wind.
			locationDetail.metar = metar;
			locationDetail.taf = taf;
			locationDetail.windMetar = windMetar;
			locationDetail.runwayConditions = runways;

			// Set flight categories
			int colorFR;
			// Maps the category to a resolved colour int, a badge drawable id and a map pin. VMC
			// and VFR get green pins, MVFR and SVFR blue, IMC and IFR red, and LIFR purple.
			// Anything else, including an empty category, gets grey3, the empty badge and the
			// black pin.
			int rwFR;
			Drawable iconFR;
			int colorBlack = context.getResources().getColor(R.color.grey3);
			int blackFR = R.drawable.flightrule_empty;
			int greenPin = R.drawable.pin_green;
			int redPin = R.drawable.pin_red;
			int bluePin = R.drawable.pin_blue;
			int blackPin = R.drawable.pin_black;
			int purplePin = R.drawable.pin_purble;
			int currentPint = bluePin;
			switch (flightruleText) {
				case "VMC":
					colorFR = context.getResources().getColor(
							R.color.flightrule_vmc);
					rwFR = R.drawable.flightrule_vmc;
					currentPint = greenPin;
					break;
				case "VFR":
					colorFR = context.getResources().getColor(
							R.color.flightrule_vfr);
					rwFR = R.drawable.flightrule_vfr;
					currentPint = greenPin;
					break;
				case "MVFR":
					colorFR = context.getResources().getColor(
							R.color.flightrule_mvfr);
					rwFR = R.drawable.flightrule_mvfr;
					currentPint = bluePin;
					break;
				case "IMC":
					colorFR = context.getResources().getColor(
							R.color.flightrule_imc);
					rwFR = R.drawable.flightrule_imc;
					currentPint = redPin;
					break;
				case "IFR":
					colorFR = context.getResources().getColor(
							R.color.flightrule_ifr);
					rwFR = R.drawable.flightrule_ifr;
					currentPint = redPin;
					break;
				case "LIFR":
					colorFR = context.getResources().getColor(
							R.color.flightrule_lifr);
					currentPint = purplePin;
					rwFR = R.drawable.flightrule_lifr;
					break;
				case "SVFR":
					colorFR = context.getResources().getColor(
							R.color.flightrule_svfr);
					rwFR = R.drawable.flightrule_svfr;
					currentPint = bluePin;
					break;
				default:
					colorFR = colorBlack;
					rwFR = blackFR;
					currentPint = blackPin;
					break;
			}

			iconFR = ResourcesCompat.getDrawable(context.getResources(),
					rwFR, null);

			locationDetail.setFlightruleResource(rwFR);
			locationDetail.flightruleIcon = iconFR;
			locationDetail.pinResource = currentPint;

			locationDetail.setFlightrule(flightruleText);
			locationDetail.setFlightruleColor(colorFR);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * List-row variant of processMetar. It decodes through the same cache and fills the short text
	 * fields, gusts, flight-category colour, badge and pin, wind arrow and display mode of a
	 * LocationListExt, then returns the same object. Only DecoderException is caught here; any
	 * other exception reaches the caller.
	 */
	public LocationListExt processMetarList(LocationListExt locationList, MetarEntity metarEntity, LruCache<String, MetarDecoderResult> mMetarDecoderCache, LruCache<String, Bitmap> mMemoryCache) {

		String metar = metarEntity.getRawData();

		MetarDecoderResult mr;

		String flightrule = "";
		if (sharedPref.getString("flightrule_format","1").equals("1")) {
			flightrule = metarEntity.getFlightCategory();
		}

		// Becomes true only once a decode result is available.
		locationList.available = false;

		try {
			if (mMetarDecoderCache.get(metar)==null) {
				mr = MetarDecoder.decodeMetar(metar);
				mMetarDecoderCache.put(metar,mr);
			} else {
				mr = mMetarDecoderCache.get(metar);
			}

			locationList.context = context;
			locationList.available = true;

			if (mr.getMetar().getReportTime() != null) {
				TimeInfo ti = mr.getMetar().getReportTime();
				// The age text goes to timeAsText and also starts weatherMapAsText.
				locationList.timeAsText = processTimePeriod(context, convertToDate(ti));

				long time = getTimePeriod(convertToDate(ti));
				locationList.time = time;

				long age = getTimePeriod(convertToDate(ti));

				// Same 0 to 3599 second window as processMetar.
				if (age >= 0 && age < 3600) {
					locationList.valid = true;
				} else {
					locationList.valid = false;
				}

				locationList.weatherMapAsText = processTimePeriod(context, convertToDate(ti));
			}

			boolean calm = false;
			if (mr.getMetar().getWind() != null) {
				Wind w = mr.getMetar().getWind();
				locationList.windAsText = processWindText(w).replaceAll("(<br/>)+$", "");
				String windAsText = locationList.windAsText;
				locationList.weatherMapAsText = locationList.weatherMapAsText + " | " + windAsText;
				// A speed of 0 counts as calm and suppresses the wind arrow below.
				calm = w.getWindSpeed() != null && w.getWindSpeed().intValue() == 0;
				locationList.hasGusts = false;
				if (w.getWindSpeedGusts() != null && w.getWindSpeedGusts()>0) {
					locationList.hasGusts = true;
					locationList.gustsAsText = processWindSpeed(w.getSpeedUnitOfMeasure(), w.getWindSpeedGusts(), false);
				}
				if (locationList.hasGusts) {
					locationList.setGustsIcon(ResourcesCompat.getDrawable(context.getResources(), R.drawable.windsock, null));
				}

			}


			if (mr.getMetar().getVisibility() != null) {
				String v = "";
				for (int i = 0; i < mr.getMetar().getVisibility().size(); i++) {
					v += processVisibility(mr.getMetar().getVisibility().get(i));
				}
				locationList.visibilityAsText = v.replaceAll("(<br/>)+$", "").replaceAll("(<br/>)",", ");
				String visibilityAsText = locationList.visibilityAsText;
				locationList.weatherMapAsText = locationList.weatherMapAsText + " | " + visibilityAsText;
			}

			if (mr.getMetar().getVisibility() != null) {
				flightrule = Flightrules.getFlightCategory(sharedPref.getString("flightrule_format","1"), mr.getMetar().getVisibility(),mr.getMetar().getClouds());
			}

			String weatherText="";
			if (mr.getMetar().getPresentWeather() != null) {
				String weather = "";
				for (int i = 0; i < mr.getMetar().getPresentWeather().size(); i++) {
					weather += processWeather(mr.getMetar().getPresentWeather().get(i));
				}
				locationList.weatherConditionAsText = weather.replaceAll("(<br/>)+$", "").replaceAll("(<br/>)", ", ");
				// rawAsText gets the weather text with an "X" prefix. In raw-data mode the whole
				// report replaces it below.
				weatherText = "X" + locationList.weatherConditionAsText;
				locationList.rawAsText = weatherText;
			}

			if (mr.getMetar().getClouds() != null) {
				String cloudsString = makeCloudsOneLine(mr.getMetar().getClouds());
				locationList.conditionsAsText = cloudsString;
			}


			if (mr.getMetar().getTemperatureAndDewPoint() != null) {
				TemperatureAndDewPoint tempDew = mr.getMetar().getTemperatureAndDewPoint();
				locationList.temperaturAsText = processTemperatureUnits(tempDew.getTemperature());
				if (tempDew.getDewPoint() != null) {
					// A dew point below -1000 gives an empty humidity field. Otherwise the dew
					// point is shown in a single unit, followed by the relative humidity.
					if (tempDew.getDewPoint() < -1000) {
						locationList.humidityAsText = "";
					} else {
						double relativeHumidity = MeteoMath.dewpoint2rh(tempDew.getTemperature(), tempDew.getDewPoint());
						locationList.humidityAsText = processTemperatureList(tempDew.getDewPoint()) + " " + processRelativeHumidity(relativeHumidity);

					}
				}
				locationList.weatherMapAsText = locationList.weatherMapAsText + " | " + processTemperatureUnits(tempDew.getTemperature());
			}

			if (mr.getMetar().getPressure() != null) {
				Pressure pressure = mr.getMetar().getPressure();
				locationList.pressureAsText = processPressure(pressure);
				locationList.weatherMapAsText = locationList.weatherMapAsText + " | " + processPressure(pressure);
			} else {
				// Placeholder shown when the report has no pressure.
				locationList.pressureAsText = "-.-";
			}

			// colors are passed as resource ids here
			int color;
			int icon;
			int pin;
			int colorBlack = R.color.grey3;
			int blackFR = R.drawable.flightrule_empty;
			int greenPin = R.drawable.pin_green;
			int redPin = R.drawable.pin_red;
			int bluePin = R.drawable.pin_blue;
			int blackPin = R.drawable.pin_black;
			int purblePin = R.drawable.pin_purble;

				// Same category-to-badge and pin mapping as processMetar. Unknown or empty
				// categories get grey3, the empty badge and the black pin.
				switch (flightrule) {
					case "VMC":
						color = R.color.flightrule_vmc;
						icon = R.drawable.flightrule_vmc;
						pin = greenPin;
						break;
					case "VFR":
						color = R.color.flightrule_vfr;
						icon = R.drawable.flightrule_vfr;
						pin = greenPin;
						break;
					case "MVFR":
						color = R.color.flightrule_mvfr;
						icon = R.drawable.flightrule_mvfr;
						pin = bluePin;
						break;
					case "IMC":
						color = R.color.flightrule_imc;
						icon = R.drawable.flightrule_imc;
						pin = redPin;
						break;
					case "IFR":
						color = R.color.flightrule_ifr;
						icon = R.drawable.flightrule_ifr;
						pin = redPin;
						break;
					case "SVFR":
						color = R.color.flightrule_svfr;
						icon = R.drawable.flightrule_svfr;
						pin = bluePin;
						break;
					case "LIFR":
						color = R.color.flightrule_lifr;
						icon = R.drawable.flightrule_lifr;
						pin = purblePin;
						break;
					default:
						color = colorBlack;
						icon = blackFR;
						pin = blackPin;
						break;
				}

				Drawable iconDrawable;

				iconDrawable = ResourcesCompat.getDrawable(context.getResources(), icon, null);
				locationList.flightruleIcon = iconDrawable;
				locationList.pinResource = pin;
				locationList.setFlightrule(flightrule);
				locationList.setFlightruleColor(color);

			// The arrow is drawn only for a non-calm wind that has a direction, and only when
			// wind_direction_format is not "0". Otherwise the shared blank bitmap is used.
			// Rotation, centre crop and cache keys match processMetar.
			if (!calm && mr.getMetar().getWind()!=null && mr.getMetar().getWind().getWindDirection() != null && !sharedPref.getString("wind_direction_format", "1").equals("0")) {

				float windDirection = mr.getMetar().getWind().getWindDirection()
						.floatValue();

				if (sharedPref.getString("wind_direction_format","1").equals("1")) {
					windDirection += 180;
				}
				Matrix matrix = new Matrix();
				matrix.postRotate(windDirection);

				int w = bitmapWinddirection.getWidth();
				int h = bitmapWinddirection.getHeight();
				String cache_id = "wd_" + (int)windDirection;

				if (mMemoryCache.get(cache_id)==null) {
					Bitmap bitmapRotated = Bitmap.createBitmap(bitmapWinddirection, 0, 0, w, h, matrix, true);
					Bitmap bitmapRotated2 = Bitmap.createBitmap(bitmapRotated, (bitmapRotated.getWidth() - w) / 2, (bitmapRotated.getHeight() - h) / 2, w, h);
					mMemoryCache.put(cache_id, bitmapRotated2);
					locationList.windDirectionIcon = new BitmapDrawable(context.getResources(), bitmapRotated2);
				}
				else {
					locationList.windDirectionIcon = new BitmapDrawable(context.getResources(), mMemoryCache.get(cache_id));
				}

			} else {
				if (mMemoryCache.get("wd_empty")==null) {
					Bitmap tmp_bitmap = Bitmap.createBitmap(bitmapWinddirection.getWidth(), bitmapWinddirection.getHeight(), Bitmap.Config.ARGB_8888);
					mMemoryCache.put("wd_empty", tmp_bitmap);
					locationList.windDirectionIcon = new BitmapDrawable(context.getResources(), tmp_bitmap);
				} else {
					locationList.windDirectionIcon = new BitmapDrawable(context.getResources(), mMemoryCache.get("wd_empty"));
				}
			}

			// The preference is negated before it is passed on: monospace set to true calls
			// setShowMonospace(false), and the default false calls it with true.
			if (sharedPref.getBoolean("monospace", false)) {
				locationList.setShowMonospace(false);
			} else {
				locationList.setShowMonospace(true);
			}

			// data_format "0" shows decoded text. Any other value switches the row to raw mode.
			// The raw report goes to setRaw, weatherConditionAsText and rawAsText, the other text
			// fields are cleared, and the blank arrow replaces any rotated one set above.
			if (sharedPref.getString("data_format", "0").equals("0")) {
				locationList.setShowDataDecoded(true);
			} else {

				locationList.setShowDataDecoded(false);
				locationList.setRaw(metar);

				if (mMemoryCache.get("wd_empty") == null) {
					Bitmap tmp_bitmap = Bitmap.createBitmap(bitmapWinddirection.getWidth(), bitmapWinddirection.getHeight(), Bitmap.Config.ARGB_8888);
					mMemoryCache.put("wd_empty", tmp_bitmap);
					locationList.windDirectionIcon = new BitmapDrawable(context.getResources(), tmp_bitmap);
				} else {
					locationList.windDirectionIcon = new BitmapDrawable(context.getResources(), mMemoryCache.get("wd_empty"));
				}

				locationList.windAsText = "";
				locationList.temperaturAsText = "";
				locationList.weatherConditionAsText = metar;
				locationList.rawAsText = metar;
				locationList.humidityAsText = "";
				locationList.visibilityAsText = "";
				locationList.pressureAsText = "";
				locationList.conditionsAsText = "";

			}

		}
		catch (DecoderException e) {
			// The row is returned with available still false and the fields it had before the
			// call.
			e.printStackTrace();
		}

		return locationList;
	}

	/**
	 * Widget variant of processMetar. It fills only the fields a widget shows: wind arrow, short
	 * wind and gusts, temperature, freezing level, short dew point, flight category, one-line
	 * weather, visibility and clouds, pressure and the long date. A DecoderException is rethrown
	 * wrapped in a RuntimeException, and a report without wind throws at the direction check.
	 */
	public LocationDetail processMetarWidget(LocationDetail locationWidget, MetarEntity metarEntity, LruCache<String, Bitmap> mMemoryCache) throws DecoderException {

		double elevationMeters = locationWidget.getElevation_m();

		Metar metar = new Metar();
		if (metarEntity.getType() != null) {
			metar.setType(metarEntity.getType());
		} else {
			metar.setType("METAR");
		}
		metar.available = false;
		metar.setRaw_text(metarEntity.getRawData());

		MetarDecoderResult mr;
		try {
			// Decoded on every call; this method is not given the decoder cache.
			mr = MetarDecoder.decodeMetar(metar.getRaw_text());
		} catch (DecoderException e) {
			throw new RuntimeException(e);
		}

		// Same arrow rotation, centre crop and "wd_" cache keys as processMetar, shared through
		// the caller's bitmap cache.
		if (mr.getMetar().getWind().getWindDirection() != null) {
			float windDirection = mr.getMetar().getWind().getWindDirection().floatValue();
			if (sharedPref.getString("wind_direction_format","1").equals("1")) {
				windDirection += 180;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(windDirection);

			int w = bitmapWinddirection.getWidth();
			int h = bitmapWinddirection.getHeight();
			String cache_id = "wd_" + (int)windDirection;

			if (mMemoryCache.get(cache_id)==null) {
				Bitmap bitmapRotated = Bitmap.createBitmap(bitmapWinddirection, 0, 0, w, h, matrix, true);
				Bitmap bitmapRotated2 = Bitmap.createBitmap(bitmapRotated, (bitmapRotated.getWidth() - w) / 2, (bitmapRotated.getHeight() - h) / 2, w, h);
				mMemoryCache.put(cache_id, bitmapRotated2);
				locationWidget.windDirectionIcon = new BitmapDrawable(context.getResources(), bitmapRotated2);
			}
			else {
				locationWidget.windDirectionIcon = new BitmapDrawable(context.getResources(), mMemoryCache.get(cache_id));
			}

		} else {
			if (mMemoryCache.get("wd_empty")==null) {
				Bitmap tmp_bitmap = Bitmap.createBitmap(bitmapWinddirection.getWidth(), bitmapWinddirection.getHeight(), Bitmap.Config.ARGB_8888);
				mMemoryCache.put("wd_empty", tmp_bitmap);
				locationWidget.windDirectionIcon = new BitmapDrawable(context.getResources(), tmp_bitmap);
			} else {
				locationWidget.windDirectionIcon = new BitmapDrawable(context.getResources(), mMemoryCache.get("wd_empty"));
			}

		}

		// showGusts is only ever set to true here; otherwise it keeps the value a new Metar starts
		// with.
		if (mr.getMetar().getWind() != null) {
			Wind wind = mr.getMetar().getWind();
			metar.setWindShort(Html.fromHtml(processWindText(wind).replaceAll("(<br/>)+$","")));
			if (wind.getWindSpeedGusts() != null && wind.getWindSpeedGusts()>0 ) {
				metar.showGusts = true;
				metar.gusts = processWindSpeed(
						wind.getSpeedUnitOfMeasure(),
						wind.getWindSpeedGusts(), false);
				locationWidget.windGustsIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.windsock, null);
			}
		}

		if (mr.getMetar().getTemperatureAndDewPoint() != null) {

			TemperatureAndDewPoint tempDew = mr.getMetar().getTemperatureAndDewPoint();
			double celsius = tempDew.getTemperature();

			metar.setTemperature(Html.fromHtml(processTemperatureUnits((float)celsius) + " "));
			double relativeHumidity = MeteoMath.dewpoint2rh(
					tempDew.getTemperature(), tempDew.getDewPoint());

			metar.setFreezingLevel(Html.fromHtml(processFreezingLevel(elevationMeters, celsius)));

			// As in processMetar, dew points at or below -1000 are not shown. Here the short
			// dew-point field is simply left unset.
			if (tempDew.getDewPoint() != null) {
				double dewPoint = tempDew.getDewPoint();
				if (dewPoint > -1000) {
					metar.setDewpointShort(Html.fromHtml(processTemperatureUnits((float)dewPoint) + " " + processRelativeHumidity(relativeHumidity)));
				}
			}

		}

		// The flight category is set only when the report has visibility; otherwise the widget
		// object keeps the value it already had.
		if (mr.getMetar().getVisibility() != null) {
			locationWidget.setFlightrule(Flightrules.getFlightCategory(sharedPref.getString("flightrule_format", "1"), mr.getMetar().getVisibility(), mr.getMetar().getClouds()));
		}

		if (mr.getMetar().getPresentWeather() != null) {
			String weatherText = "";
			for (int i = 0; i < mr.getMetar().getPresentWeather().size(); i++) {
				weatherText += processWeather(mr.getMetar().getPresentWeather().get(i));
			}
			weatherText = weatherText.replaceAll("(<br/>)+$", "");
			weatherText = weatherText.replaceAll("(<br/>)", ", ");
			metar.setWeatherOneLine(weatherText);
		}

		if (mr.getMetar().getVisibility() != null) {
			String visibilityStr = "";
			for (int i = 0; i < mr.getMetar().getVisibility().size(); i++) {
				visibilityStr += processVisibility(mr.getMetar().getVisibility().get(i));
			}
			visibilityStr = visibilityStr.replaceAll("(<br/>)+$", "");
			visibilityStr = visibilityStr.replaceAll("(<br/>)", ", ");
			metar.setVisibilityOneLine(visibilityStr);
		}

		if (mr.getMetar().getPressure() != null) {
			Pressure pressure = mr.getMetar().getPressure();
			metar.setPressure(Html.fromHtml(processPressure(pressure)));
		}

		if (mr.getMetar().getClouds() != null) {
			String cloudsString = makeCloudsOneLine(mr.getMetar().getClouds());
			metar.setCloudsOneLine(cloudsString);
		}

		// The widget shows the long date format, with LT or UTC appended.
		if (mr.getMetar().getReportTime() != null) {
			metar.setDateString(processTime(mr.getMetar().getReportTime(), locationWidget, dateformatLong, true));
		}

		locationWidget.setMetar(metar);

		return locationWidget;
	}

	/**
	 * Same text as processPressure followed by a break, used for TAF altimeter groups.
	 */
	public String processMinimumAltimeterSettings(Pressure pressure) {
		return processPressure(pressure) + "<br/>";
	}

	/**
	 * Formats a TAF validity period as "from", the metar_to word, then "to". A missing day or hour
	 * returns "-:-". Each end's month is inferred separately from today's UTC day with a 15-day
	 * window, so a period may span a month change. On the 30th, 3112/0112 keeps day 31 in this
	 * month (30 is neither below 16 nor above 46) and moves day 1 to the next month (30 is above
	 * 16). Minutes are set to 0.
	 */
	public String processPeriod(ValidityPeriod p, LocationDetail location, DateFormat dateformat, boolean addTimeZoneInfo) {

		if (p == null || p.getFromDayOfMonth() == null || p.getFromHour() == null ||  p.getToDayOfMonth() == null || p.getToHour() == null) {
			return "-:-";
		}
		// dfmt is the caller's formatter, often one of the shared static ones. Its time zone is
		// set to UTC here and stays so after the call.
		DateFormat dfmt = dateformat;

		Calendar currentDateUTC = Calendar.getInstance();
		currentDateUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

		Calendar periodFromUTC = Calendar.getInstance();
		periodFromUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

		Calendar periodToUTC = Calendar.getInstance();
		periodToUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

		dfmt.setTimeZone(TimeZone.getTimeZone("UTC"));

		String fromTime = "?";
		String toTime = "?";

		int currentYear, currentMonth, currentDay, fromYear, fromMonth, toYear, toMonth;
		if (p != null) {
			currentYear = currentDateUTC.get(Calendar.YEAR);
			currentMonth = currentDateUTC.get(Calendar.MONTH);
			currentDay = currentDateUTC.get(Calendar.DAY_OF_MONTH);

			fromYear = currentYear;
			fromMonth = currentMonth;
			toYear = currentYear;
			toMonth = currentMonth;

			if (currentDay < (p.getFromDayOfMonth() - 15)) {
				fromMonth--;
				if (fromMonth < 0) {
					fromYear--;
					fromMonth = 11; // Dezember
				}
			}
			if (currentDay > (p.getFromDayOfMonth() + 15)) {
				fromMonth++;
				if (fromMonth > 11) {
					fromYear++;
					fromMonth = 0; // Januar
				}
			}
			if (currentDay < (p.getToDayOfMonth() - 15)) {
				toMonth--;
				if (toMonth < 0) {
					toYear--;
					toMonth = 11; // Dezember
				}
			}
			if (currentDay > (p.getToDayOfMonth() + 15)) {
				toMonth++;
				if (toMonth > 11) {
					toYear++;
					toMonth = 0; // Januar
				}
			}

			// Calendar is lenient by default, so an end hour of 24 rolls over to 00 of the next
			// day. Seconds and milliseconds keep the values taken from the current time; the
			// hour:minute formats do not show them.
			periodFromUTC.set(fromYear, fromMonth, p.getFromDayOfMonth(),
					p.getFromHour(), 0);
			periodToUTC.set(toYear, toMonth, p.getToDayOfMonth(),
					p.getToHour(), 0);
			// local_times_format defaults to true. TimeProcessing.converUTCToLT shifts both ends
			// using the location's time zone and DST values.
			boolean localTimes = sharedPref.getBoolean("local_times_format", true);

			if (localTimes) {
				Calendar timeFrom = TimeProcessing.converUTCToLT(periodFromUTC, location.timezone, location.dst);
				Calendar timeTo = TimeProcessing.converUTCToLT(periodToUTC, location.timezone, location.dst);

				// With addTimeZoneInfo each time is followed by " LT"; without it a single space
				// is left after the "to" time.
				return dfmt.format(timeFrom.getTime()) + (addTimeZoneInfo ? " LT " : " ")
						+ resources.getString(R.string.metar_to) + " "
						+ dfmt.format(timeTo.getTime()) + (addTimeZoneInfo ? " LT" : " ");
			} else {
				// UTC branch: the formatter, already in UTC, formats the period calendars
				// directly. Two spaces follow the "to" word here.
				fromTime = dfmt.format(periodFromUTC.getTime());
				toTime = dfmt.format(periodToUTC.getTime());

				return fromTime + (addTimeZoneInfo ? " UTC " : " ")
						+ resources.getString(R.string.metar_to) + "  "
						+ toTime + (addTimeZoneInfo ? " UTC" : " ") ;
			}

		} else {
			return "";
		}

	}
	
	/**
	 * Pressure arrives in hPa. With original_stations_unit, a Q group shows in hPa and an A group
	 * in inHg, and any other unit gives an empty string. Otherwise pressure_unit "0", "1" and "2"
	 * give hPa, inHg and mmHg. 1013.25 hPa shows as "1013.2 hPa" because format1digits rounds
	 * half-even.
	 */
	public String processPressure(Pressure p) {

		String unitDisplay;

		if (sharedPref.getBoolean("original_stations_unit", false)) {
			switch (p.getPressureUnitOfMeasure()) {
			case "Q":
				unitDisplay = "0";
				break;
			case "A":
				unitDisplay = "1";
				break;
			default:
				unitDisplay = "";
				break;
			}

		} else {
			unitDisplay = sharedPref.getString("pressure_unit", "0");
		}

		switch (unitDisplay) {
		case "0":
			return format1digits(p.getPressure()) + " hPa";
		case "1":
			return format2digits(WeatherUnits.convertHPaToInHg(p.getPressure())) + " inHg";
		case "2":
			return format1digits(wu.convertHPaToMmHg(p.getPressure())) + " mmHg";
		}

		return "";
	}

	/**
	 * QNH is converted to inHg before WeatherCalculations computes the pressure altitude in feet.
	 * altitude_unit then picks feet or metres, and any other value gives "?".
	 */
	public String processPressureAltitude(double elevationMeter, double pressureQNHhPa) {

		double pressureAltitudeFeet = WeatherCalculations.calculatePressureAltitudeFeet(elevationMeter, WeatherUnits.convertHPaToInHg(pressureQNHhPa));

		switch (sharedPref.getString("altitude_unit", "0")) {
			case "0":
				return format0digits(pressureAltitudeFeet) + " " + resources.getString(R.string.unitFt);
			case "1":
				return format0digits(wu.convertFeetToMeter(pressureAltitudeFeet)) + " " + resources.getString(R.string.unitMeterShort);
		}

		return "?";
	}
	
	/**
	 * Rounded half up to a whole percent, so 67.5 gives "68%".
	 */
	public String processRelativeHumidity(double relativeHumidity) {
		
		return format0digits(relativeHumidity) + "%";
	}

	/**
	 * Decodes one runway-state group. The order is runway, cleared/closed/not-updated flags,
	 * deposit type, extent, depth, then braking, and most parts end with ", " for callers to trim.
	 * Example: runway 88, deposit 5, extent 9, depth 05 and braking 35 at a non-Russian airport.
	 * This gives the all-runways label, the wet-snow label, "51-100%, 5 mm, ", the friction label
	 * with "0.35 (", the medium-braking label and "), ".
	 */
	public String processRunwayConditions(RunwayConditions rw, String icao) {
		String runwayCondiditionsText = "";

		// Runway 88 stands for all runways; other designators are shown as given.
		if (rw.getRunway() != null) {
			if (rw.getRunway().equals("88"))
				runwayCondiditionsText += resources
						.getString(R.string.metar_AllRunways) + ": ";
			else
				runwayCondiditionsText += rw.getRunway() + ": ";

		}

		// Flags come first, each followed by ", ".
		if (rw.isCleared()) {
			runwayCondiditionsText += resources
					.getString(R.string.metarRwy_cleared) + ", ";
		}
		if (rw.isClosedDueToSnow()) {
			runwayCondiditionsText += resources
					.getString(R.string.metar_ClosedDueToSnow) + ", ";
		}
		if (rw.isNotUpdated()) {
			runwayCondiditionsText += resources
					.getString(R.string.metarrwy_not_updated) + ", ";
		}

		// Deposit codes 0 to 9 and "/" have labels. An unknown code adds only the ", " separator,
		// which is appended whether or not a label matched.
		if (rw.getDepositType() != null) {

			switch (rw.getDepositType()) {
			case "0":
				runwayCondiditionsText += resources
						.getString(R.string.metarrwy_clear_and_dry);
				break;
			case "1":
				runwayCondiditionsText += resources
						.getString(R.string.metarRwy_damp);
				break;
			case "2":
				runwayCondiditionsText += resources
						.getString(R.string.metarrwy_wet_or_puddles);
				break;
			case "3":
				runwayCondiditionsText += resources
						.getString(R.string.metarRwy_frost);
				break;
			case "4":
				runwayCondiditionsText += resources
						.getString(R.string.metarrwy_dry_snow);
				break;
			case "5":
				runwayCondiditionsText += resources
						.getString(R.string.metarrwy_wet_snow);
				break;
			case "6":
				runwayCondiditionsText += resources
						.getString(R.string.metarRwy_slush);
				break;
			case "7":
				runwayCondiditionsText += resources
						.getString(R.string.metarRwy_ice);
				break;
			case "8":
				runwayCondiditionsText += resources
						.getString(R.string.metarrwy_compacted_snow);
				break;
			case "9":
				runwayCondiditionsText += resources
						.getString(R.string.metarrwy_frozen_ridges);
				break;
			case "/":
				runwayCondiditionsText += resources
						.getString(R.string.metarrwy_not_updated);
				break;
			default:
				break;
			}
			runwayCondiditionsText += ", ";

		}
		// Extent codes 1, 2, 5 and 9 map to percentage bands. "/" and unknown codes add nothing.
		if (rw.getContaminationExtent() != null) {
			switch (rw.getContaminationExtent()) {
			case "1":
				runwayCondiditionsText += "1-10%, ";
				break;
			case "2":
				runwayCondiditionsText += "11-25%, ";
				break;
			case "5":
				runwayCondiditionsText += "26-50%, ";
				break;
			case "9":
				runwayCondiditionsText += "51-100%, ";
				break;
			case "/":
				runwayCondiditionsText += "";
				break;
			}
		}

		if (rw.getDepositDepth() != null) {

			boolean isByMeters = false;
			// Numeric depths 1 to 90 are millimetres, so "05" gives "5 mm, ". Everything else,
			// including "00" and 92 to 99, goes to the code table below. A numeric value outside
			// both ranges, such as 91, falls to the default "?".
			if (isNumeric(rw.getDepositDepth())) {
				int m = Integer.parseInt(rw.getDepositDepth());
				if (m >= 1 && m <= 90) {
					runwayCondiditionsText += m + " mm, ";
					isByMeters = true;
				}
			}

			if (!isByMeters) {
				switch (rw.getDepositDepth()) {
				case "00":
					runwayCondiditionsText += resources
							.getString(R.string.metarrwy_less_than_1_mm) + ", ";
					break;
				case "92":
					runwayCondiditionsText += "10cm, ";
					break;
				case "93":
					runwayCondiditionsText += "15cm, ";
					break;
				case "94":
					runwayCondiditionsText += "20cm, ";
					break;
				case "95":
					runwayCondiditionsText += "25cm, ";
					break;
				case "96":
					runwayCondiditionsText += "30cm, ";
					break;
				case "97":
					runwayCondiditionsText += "35cm, ";
					break;
				case "98":
					runwayCondiditionsText += ">40cm, ";
					break;
				case "99":
					runwayCondiditionsText += resources.getString(R.string.metarrwy_not_in_use) + ", ";
					break;
				case "//":
					runwayCondiditionsText += resources
							.getString(R.string.metarrwy_unreliable_measurement) + ", ";
					break;
				default:
					runwayCondiditionsText += "?";
					break;
				}
			}
		}

		if (rw.getBrakingConditions() != null) {

			// true when the value was decoded as a friction coefficient
			boolean decoded = false;
			// A numeric value is first shown as a coefficient (value / 100, so 35 gives 0.35) and
			// then labelled by range. Values above 90 match no range and drop through to the code
			// table after the coefficient text, so 93 gives "0.93 " followed by the bracketed
			// medium-braking label.
			if (isNumeric(rw.getBrakingConditions())) {
				int br = Integer.parseInt(rw.getBrakingConditions());
				runwayCondiditionsText += resources.getString(R.string.metarrwy_friction_coefficient) + " "
						+ format2digits(br / 100.0) + " ";

				// Stations with a Russian prefix use a different scale. 0 to 30 is flagged as
				// unreliable, 31 to 34 is poor, 35 to 36 poor-medium, 37 to 39 medium, 40 to 41
				// medium-good and 42 to 90 good.
				if (isRussianAirport(icao)) {
					if (br >= 0 && br <= 30) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_unreliable_measurement) + "), ";
						decoded = true;
					}
					if (br >= 31 && br <= 34) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_poor_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 35 && br <= 36) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_poor_medium_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 37 && br <= 39) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_medium_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 40 && br <= 41) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_medium_good_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 42 && br <= 90) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_good_braking_action) + "), ";
						decoded = true;
					}
				} else {
					// All other stations: 0 to 25 poor, 26 to 29 poor-medium, 30 to 35 medium, 36
					// to 39 medium-good, 40 to 90 good.
					if (br >= 0 && br <= 25) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_poor_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 26 && br <= 29) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_poor_medium_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 30 && br <= 35) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_medium_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 36 && br <= 39) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_medium_good_braking_action) + "), ";
						decoded = true;
					}
					if (br >= 40 && br <= 90) {
						runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_good_braking_action) + "), ";
						decoded = true;
					}
				}

			}

			// Codes 91 to 95, 99 and "//" are read as braking-action codes rather than
			// coefficients, and their labels carry no trailing ", ".
			if (!decoded) {
				switch (rw.getBrakingConditions()) {
				case "91":
					runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_poor_braking_action) + ")";
					break;
				case "92":
					runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_poor_medium_braking_action) + ")";
					break;
				case "93":
					runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_medium_braking_action) + ")";
					break;
				case "94":
					runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_medium_good_braking_action) + ")";
					break;
				case "95":
					runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_good_braking_action) + ")";
					break;
				case "99":
					runwayCondiditionsText += "(" + resources
							.getString(R.string.metarrwy_unreliable_measurement) + ")";
					break;
				case "//":
					runwayCondiditionsText += "(" + resources.getString(R.string.metarrwy_not_in_use) + ")";
					break;
				}
			}
		}

		return runwayCondiditionsText;
	}

	/**
	 * Formats one RVR group: runway, an optional less/more prefix, the value, a tendency, then the
	 * same again for the upper value of a variable range. The unit label is placed directly after
	 * the number; any unit other than FT is shown as metres.
	 */
	public String processRunwayVisualRange(RunwayVisualRange rw) {
		String runwayvisual = "";
		if (rw.getRunway() != null) {
			if (rw.getRunway().equals("88"))
				runwayvisual += resources
						.getString(R.string.metar_AllRunways) + ": ";
			else
				runwayvisual += rw.getRunway() + ": ";
		}
		// processing runway prevailing Visibility
		if (rw.isLessThan()) {
			runwayvisual += resources.getString(R.string.less_than) + " ";
		}
		if (rw.isMoreThan()) {
			runwayvisual += resources.getString(R.string.more_than) + " ";
		}
		if (rw.getVisibileRange() != null) {
			runwayvisual += rw.getVisibileRange();
			if (rw.getUnitOfMeasure().equals("FT")) {
				runwayvisual += context.getString(R.string.unitFt)
						+ " ";
			} else {
				runwayvisual += context.getString(R.string.unitMeterShort) + " ";
			}
			if (rw.isDownwardTendency()) {
				runwayvisual += " ("
						+ resources.getString(R.string.downward_tendency) + ")";
			}
			if (rw.isUpwardTendency()) {
				runwayvisual += " ("
						+ resources.getString(R.string.upward_tendency) + ")";
			}
			if (rw.isNoTendency()) {
				runwayvisual += " ("
						+ resources
								.getString(R.string.metar_RunwayVisibilityNoChange)
						+ ")";
			}

		}
		// The variable-between label comes before the second value's own less/more prefix.
		if (rw.getVisibileRangeVariety() != null) {
			runwayvisual += resources
					.getString(R.string.metar_variableBetween) + " ";
		}
		// processing runway Visibility Variety
		if (rw.isLessThanVariety()) {
			runwayvisual += resources.getString(R.string.less_than) + " ";
		}
		if (rw.isMoreThanVariety()) {
			runwayvisual += resources.getString(R.string.more_than) + " ";
		}
		if (rw.getVisibileRangeVariety() != null) {
			runwayvisual += rw.getVisibileRangeVariety();
			if (rw.getUnitOfMeasure().equals("FT")) {
				runwayvisual += context.getString(R.string.unitFt)
						+ " ";
			} else {
				runwayvisual += context.getString(R.string.unitMeterShort) + " ";
			}
			if (rw.isDownwardTendencyVariety()) {
				runwayvisual += " ("
						+ resources.getString(R.string.downward_tendency) + ")";
			}
			if (rw.isUpwardTendencyVariety()) {
				runwayvisual += " ("
						+ resources.getString(R.string.upward_tendency) + ")";
			}
			if (rw.isNoTendencyVariety()) {
				runwayvisual += " ("
						+ resources
								.getString(R.string.metar_RunwayVisibilityNoChange)
						+ ")";
			}
		}
		return runwayvisual;
	}

	/**
	 * Builds runway rows and wind maps for the detail screen. Each row gets wind cells for the
	 * METAR wind, for the TAF base wind when it has speed or gusts, and for each TAF change with
	 * wind, padded with grey blanks to numWindComponents. One RunwaysMap and caption are made for
	 * each of the same winds. forecastWindTaf is read without a null check, and expectedChangesTaf
	 * is iterated for any runway with a numeric heading, so both must be non-null; processTaf
	 * stores empty defaults.
	 */
	public LocationDetail processRunways (LocationDetail location, MetarEntity metarEntity, TafEntity tafEntity, List<RunwayEntity> runways, Wind windMetar, ValidityPeriod forecastPeriodTaf, Wind forecastWindTaf, List<ExpectedChange> expectedChangesTaf, LruCache<String, MetarDecoderResult> mMetarDecoderCache, List<RunwayConditions> runwayConditions) {

		TSAGeoMag calculatorTmp;
		double declinationTmp = 0;

		// When world_magnetic_model_format is on (the default), TSAGeoMag gives the magnetic
		// declination at the station for the current decimal year, with elevation converted from
		// metres to kilometres. Otherwise the declination is 0.
		if (sharedPref.getBoolean("world_magnetic_model_format", true)) {
			calculatorTmp = new TSAGeoMag();
			double decimaldate = calculatorTmp.decimalYear(new GregorianCalendar());
			declinationTmp = calculatorTmp.getDeclination(location.latitude, location.longitude, decimaldate, location.elevation_m / 1000f);
		}

		// Copied to a final variable; every component and map in this call uses the same
		// declination.
		final double declination = declinationTmp;

		location.hasRunwaysLocations = false;

		// Counts wind columns: 1 for the METAR plus one for each TAF wind with speed or gusts.
		// processWindComponentExpectedChangesTaf applies the same test, so rows with a numeric
		// heading reach this count without padding.
		int numWindComponents = 1;

		// The TAF base wind adds a column only when it is non-null and has speed or gusts.
		if (forecastWindTaf != null) {
			if (forecastWindTaf.getWindSpeed() != null || forecastWindTaf.getWindSpeedGusts() != null) {
				numWindComponents++;
			}
		}

		if (expectedChangesTaf != null) {

			for (int i = 0; i < expectedChangesTaf.size(); i++) {
				if (expectedChangesTaf.get(i).getWind() != null) {
					if (expectedChangesTaf.get(i).getWind().getWindSpeed() != null || expectedChangesTaf.get(i).getWind().getWindSpeedGusts() != null) {
						numWindComponents++;
					}
				}
			}
		}

		// Stored so every row and the header agree on the number of wind cells.
		location.setNumWindComponents(numWindComponents);

		List<Runway> runwayList = new ArrayList<>();

		// One Runway per runway entity, in the given order. Both designators and the surface,
		// empty when null, are carried into the row.
		for (int i = 0; i < runways.size(); i++) {

			String surface = runways.get(i).getSurface();				    	
			if (surface == null) surface = "";

			String A = runways.get(i).getAIdent();
			String B = runways.get(i).getBIdent();

			String displayLength = "";

			// A width above 0 shows length by width, otherwise the length alone. runway_unit "0"
			// keeps feet and "1" converts to metres; any other unit leaves the text empty.
			if (runways.get(i).getWidth() > 0) {

				switch (sharedPref.getString("runway_unit", "0")) {
				case "0":
					displayLength = Math.round(runways.get(i).getLength()) + " x "
							+ Math.round(runways.get(i).getWidth()) + " "
							+ resources.getString(R.string.unitFt);
					break;
				case "1":
					displayLength = Math.round(wu.convertFeetToMeter(runways.get(i).getLength())) + " x "
							+ Math.round(wu.convertFeetToMeter(runways.get(i).getWidth())) + " "
							+ resources.getString(R.string.unitMeterShort);
					break;
				}

			} else {

				switch (sharedPref.getString("runway_unit", "0")) {
				case "0":
					displayLength = Math.round(runways.get(i).getLength()) + " "
							+ resources.getString(R.string.unitFt);
					break;
				case "1":
					displayLength = Math.round(wu.convertFeetToMeter(runways.get(i).getLength())) + " "
							+ resources.getString(R.string.unitMeterShort);
					break;
				}

			}			    	

			List<WindComponent> windComponents = new ArrayList<>();

				// The heading comes from the first end's designator with non-digits removed, times
				// ten, so "27R" gives 270 and "09" gives 90. Designators starting with H are
				// treated as having no heading.
				String angleString = A.replaceAll("[^\\d.]", "");
				if (A.startsWith("H")) angleString = "";

				if (!angleString.equals("")) {

					float direction = Float.parseFloat(angleString) * 10;

					// processWindComponent returns null when the wind has no speed, and that null
					// is added to the list unchanged.
					windComponents.add(processWindComponent(direction, (float) declination, windMetar));

					if (forecastWindTaf.getWindSpeed() != null || forecastWindTaf.getWindSpeedGusts() != null) {
						windComponents.add(processWindComponentForecastTaf(direction, (float) declination, forecastPeriodTaf, forecastWindTaf));
					}

					// Adds the change-group cells in change order, matching the order of the
					// change maps built below.
					windComponents.addAll(processWindComponentExpectedChangesTaf(direction, (float) declination, expectedChangesTaf));

				} else {
					// Rows without a heading get one grey blank cell, grey3 on the dark theme and
					// grey6 otherwise, before padding.
					int color = ContextCompat.getColor(context, R.color.grey6);
					if (sharedPref.getString("theme", "light").equals("dark")) {
						color = ContextCompat.getColor(context, R.color.grey3);
					}
					windComponents.add(new WindComponent(false, false, false, "", "", Html.fromHtml(""), color, color));

				}

				// Pads with the same grey blanks up to numWindComponents.
				for (int j = windComponents.size(); j < numWindComponents; j++) {
					int color = ContextCompat.getColor(context, R.color.grey6);
					if (sharedPref.getString("theme", "light").equals("dark")) {
						color = ContextCompat.getColor(context, R.color.grey3);
					}
					windComponents.add(new WindComponent(false, false, false, "", "", Html.fromHtml(""), color, color));
				}

				String displayRunwayCondition = "";

				// The condition text stays empty when the METAR had no runway-state groups or none
				// matched this row.
				if (runwayConditions != null) {

					for (int j = 0; j < runwayConditions.size(); j++) {
						RunwayConditions rw = runwayConditions.get(j);

						// A condition group belongs to the row when its runway equals either
						// designator, and if several match the last one wins. An all-runways group
						// "88" only matches a designator that is literally 88.
						if (rw.getRunway().equals(A) || rw.getRunway().equals(B)) {
							displayRunwayCondition = processRunwayConditions(rw,location.getIcaoCode()).replaceAll("(, )+$","");
							displayRunwayCondition = displayRunwayCondition.replaceAll("(<br/>)+$","");
						}


					}

				}

				// PointF holds longitude as x and latitude as y.
				PointF A_loc = new PointF(runways.get(i).getALongitude(), runways.get(i).getALatitude());
				PointF B_loc = new PointF(runways.get(i).getBLongitude(), runways.get(i).getBLatitude());

				runwayList.add(new Runway(displayLength, surface, A, B, windComponents, displayRunwayCondition, A_loc, B_loc));

				// Any non-zero coordinate on either end marks the location as having runway
				// positions.
				if (A_loc.x!=0 || A_loc.y!=0 || B_loc.x!=0 || B_loc.y!=0) {
					location.hasRunwaysLocations = true;
				}

		}

		location.setRunways(runwayList);

		List<RunwaysMap> runwaysMapList = new ArrayList<>();

		List<RunwaysText> runwaysTextList = new ArrayList<>();

		// Map 0 shows the METAR wind. Its caption loses only one trailing break, and the remaining
		// breaks become " | ".
		RunwaysMap runwaysMap1 = new RunwaysMap(context);
		runwaysMap1.makeMap(runwayList, windMetar, (float) declination, location.getVariationAsTextShort(context), 0 );
		runwaysMapList.add(runwaysMap1);
		RunwaysText runwaysText1 = new RunwaysText();
		runwaysText1.setText1("METAR");
		String windMetarText = processWind(windMetar).replaceAll("<br/>$","");
		runwaysText1.setText2(windMetarText.replace("<br/>"," | "));
		runwaysTextList.add(runwaysText1);

		int mapID;

		// mapID counts maps. It is 1 when the TAF base wind has speed or gusts and 0 otherwise, so
		// in that case the first change map gets id 1.
		if (forecastWindTaf.getWindSpeed() != null || forecastWindTaf.getWindSpeedGusts() != null) {
			mapID = 1;
			RunwaysMap runwaysMap2 = new RunwaysMap(context);
			runwaysMap2.makeMap(runwayList, forecastWindTaf, (float) declination, location.getVariationAsTextShort(context), 1);
			runwaysMapList.add(runwaysMap2);
			RunwaysText runwaysText2 = new RunwaysText();
			String titleTaf = processPeriod(forecastPeriodTaf, location, dateformatShort, false);
			runwaysText2.setText1("TAF " + titleTaf);
			String windTafText = processWind(forecastWindTaf).replaceAll("<br/>$","");
			runwaysText2.setText2(windTafText.replace("<br/>"," | "));
			runwaysTextList.add(runwaysText2);
		} else {
			mapID = 0;
		}

		if (expectedChangesTaf!=null) {

			for (int i = 0; i < expectedChangesTaf.size(); i++) {
				RunwaysMap runwaysMap = new RunwaysMap(context);
				Wind w = expectedChangesTaf.get(i).getWind();
				if (w!= null) {
					if (w.getWindSpeed() != null || w.getWindSpeedGusts() != null) {
						// Each change with speed or gusts gets the next id, its own map and a
						// caption of "TAF " plus its change title.
						mapID++;
						runwaysMap.makeMap(runwayList, w, (float) declination, location.getVariationAsTextShort(context), mapID);
						runwaysMapList.add(runwaysMap);
						int probability = -1;
						if (expectedChangesTaf.get(i).getProbabilityOfChange() != null ) {
							probability = expectedChangesTaf.get(i).getProbabilityOfChange();
						}
						String title = getTitleExpectedChange(expectedChangesTaf.get(i).getChangeType().toString(),
								expectedChangesTaf.get(i).getValidityPeriod(), expectedChangesTaf.get(i).getFromTime(), probability, location);
						RunwaysText runwaysText = new RunwaysText();
						runwaysText.setText1("TAF " + title);
						String windTaf = processWind(w).replaceAll("<br/>$","");
						runwaysText.setText2(windTaf.replace("<br/>"," | "));
						runwaysTextList.add(runwaysText);

					}
				}
			}

		}

		// The map and caption lists run in parallel: entry i of each describes the same wind.
		location.setRunwaysMapList(runwaysMapList);
		location.setRunwaysTextList(runwaysTextList);

		return location;
	}

	/**
	 * Builds runway rows and a single map for a station with no weather. Rows have no wind cells
	 * and no condition text, and the map is drawn with a null wind. hasRunways is set to true when
	 * there is at least one runway and is left as it was otherwise.
	 */
	public LocationDetail processRunwaysNoWeatherInfo (LocationDetail location, List<RunwayEntity> runways) {

		TSAGeoMag calculatorTmp;
		double declinationTmp = 0;

		// Same declination source and default as processRunways.
		if (sharedPref.getBoolean("world_magnetic_model_format", true)) {
			calculatorTmp = new TSAGeoMag();
			double decimaldate = calculatorTmp.decimalYear(new GregorianCalendar());
			declinationTmp = calculatorTmp.getDeclination(location.latitude, location.longitude, decimaldate, location.elevation_m / 1000f);
		}

		final double declination = declinationTmp;

		location.hasRunwaysLocations = false;

		List<Runway> runwayList = new ArrayList<>();

		for (int i = 0; i < runways.size(); i++) {

			String surface = runways.get(i).getSurface();
			if (surface == null) surface = "";

			String A = runways.get(i).getAIdent();
			String B = runways.get(i).getBIdent();

			String displayLength = "";

			if (runways.get(i).getWidth() > 0) {

				switch (sharedPref.getString("runway_unit", "0")) {
				case "0":
					displayLength = Math.round(runways.get(i).getLength()) + " x "
							+ Math.round(runways.get(i).getWidth()) + " "
							+ resources.getString(R.string.unitFt);
					break;
				case "1":
					displayLength = Math.round(wu.convertFeetToMeter(runways.get(i).getLength())) + " x "
							+ Math.round(wu.convertFeetToMeter(runways.get(i).getWidth())) + " "
							+ resources.getString(R.string.unitMeterShort);
					break;
				}

			} else {

				switch (sharedPref.getString("runway_unit", "0")) {
				case "0":
					displayLength = Math.round(runways.get(i).getLength()) + " "
							+ resources.getString(R.string.unitFt);
					break;
				case "1":
					displayLength = Math.round(wu.convertFeetToMeter(runways.get(i).getLength())) + " "
							+ resources.getString(R.string.unitMeterShort);
					break;
				}

			}

			List<WindComponent> windComponents = new ArrayList<>();
			String displayRunwayCondition = "";

			PointF A_loc = new PointF(runways.get(i).getALongitude(), runways.get(i).getALatitude());
			PointF B_loc = new PointF(runways.get(i).getBLongitude(), runways.get(i).getBLatitude());
			runwayList.add(new Runway(displayLength, surface, A, B, windComponents, displayRunwayCondition, A_loc, B_loc));
			if (A_loc.x!=0 || A_loc.y!=0 || B_loc.x!=0 || B_loc.y!=0) {
				location.hasRunwaysLocations = true;
			}

		}

		location.setRunways(runwayList);

		if (runwayList.size()>0) {
			location.hasRunways = true;
		}

		RunwaysMap runwaysMap = new RunwaysMap(context);
		runwaysMap.makeMap(runwayList, null, (float) declination, location.getVariationAsTextShort(context), 0 );
		List<RunwaysMap> runwaysMapList = new ArrayList<>();
		runwaysMapList.add(runwaysMap);
		location.setRunwaysMapList(runwaysMapList);

		return location;
	}

	/**
	 * Decodes the stored TAF for the detail screen. It merges the data-provider name, sets the
	 * issuance text, validity and remaining time, builds the forecast HTML and a raw view, and
	 * stores the validity period, base wind and change list on the LocationDetail for
	 * processRunways. Without a TAF entity those three fields keep their empty defaults and the
	 * stored Taf has available false.
	 */
	public LocationDetail processTaf(LocationDetail locationDetail, MetarEntity metarEntity, TafEntity tafEntity, List<RunwayEntity> mRunwayEntityList, LruCache<String, MetarDecoderResult> mMetarDecoderCache, LruCache<String, Bitmap> mMemoryCache) {

		// Defaults passed on when no TAF is decoded: an empty period, a new Wind and an empty
		// change list. processRunways counts the new Wind as no TAF wind as long as its speed and
		// gusts are null.
		ValidityPeriod forecastPeriodTaf = new ValidityPeriod();
		Wind forecastWindTaf = new Wind();
		List<ExpectedChange> expectedChangesTaf = new ArrayList<>();

		// Always one decimal, so 3 hours shows as "3.0".
		DecimalFormat df_taf = new DecimalFormat("0.0");

		Taf taf = new Taf();
		taf.available = false;

		try {

			// Without a TAF entity the provider stays as processMetar set it.
			if (tafEntity!=null) {

				// Установить провайдер данных для прогноза
				String tafProvider = tafEntity.getDataProvider();
				// When the METAR and TAF providers differ the names are joined, so "A" and "B"
				// give "A/B". Without a METAR entity only the TAF name is used. Equal names leave
				// the provider unchanged.
				String dataProviderString = "";
				if (metarEntity!=null) {
					dataProviderString = metarEntity.getDataProvider();
				}

				if (!dataProviderString.equals(tafProvider)) {

					if (tafProvider!=null && !tafProvider.isEmpty()) {
						if (!dataProviderString.isEmpty()) {
							dataProviderString+="/";
						}
						dataProviderString+=tafProvider;
					}
					locationDetail.setDataProvider(dataProviderString);
				}

				StringBuilder tafForecast = new StringBuilder();
				taf.setRaw_text(tafEntity.getRawData());

				try {

					// TAFs are decoded on every call; no cache is used as it is for METARs.
					TafDecoderResult tr = TafDecoder.decodeTaf((taf.getRaw_text()));

					taf.available = true;

					// The issuance time gets corrected and amended markers appended in brackets.
					if (tr.getTaf().getIssuanceTime()!=null) {
						TimeInfo ts = tr.getTaf().getIssuanceTime();
						taf.dateString = processTime(ts,locationDetail,dateformatLong, true);
						if (tr.getTaf().isCorrectedReport()) {
							taf.dateString = taf.dateString + " (" + resources.getString(R.string.metar_corrected) + ")";
						}
						if (tr.getTaf().isUpdateOverPreviousReport()) {
							taf.dateString = taf.dateString + " (" + resources.getString(R.string.metar_amended) + ")";
						}
					}

					ValidityPeriod validityPeriod = tr.getTaf().getValidityPeriod();

					// Установить время жизни прогноза
					int forecastTo_day = validityPeriod.getToDayOfMonth();
					// The TAF end day and hour become an absolute UTC instant below. Calendar is
					// lenient by default, so an end hour of 24 rolls over to 00 of the next day.
					int forecastTo_hour = validityPeriod.getToHour();
					// Both calendars use UTC so their day numbers compare directly with the TAF's
					// UTC days.
					Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					Calendar validTo = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					// validTo keeps the current year and month; only the day, hour and lower fields are
					// replaced.
					validTo.set(Calendar.DAY_OF_MONTH, forecastTo_day);
					validTo.set(Calendar.HOUR_OF_DAY, forecastTo_hour);
					validTo.set(Calendar.MINUTE, 0);
					validTo.set(Calendar.SECOND, 0);
					validTo.set(Calendar.MILLISECOND, 0);

					// validity ends in the next month
					if (forecastTo_day < now.get(Calendar.DAY_OF_MONTH) && now.get(Calendar.DAY_OF_MONTH)>25) {
						// Example: on the 30th a forecast ending on day 1 gives 1 < 30 with today
						// past 25, so a month is added. An end day earlier than today on or before
						// the 25th stays in the current month and so lies in the past.
						validTo.add(Calendar.MONTH, 1);
					}
					// diffHours is truncated, so the hour text starts at two full hours. 2.5 hours
					// gives diffHours 2 and shows "2.5 h left" through the "0.0" format, 3 hours
					// shows "3.0 h left", and 90 minutes shows "90 min left". A difference of 0 or
					// less marks the TAF expired.
					long diff = validTo.getTimeInMillis() - now.getTimeInMillis();
					long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
					long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);

					if (diff > 0) {
						taf.valid = true;
						if (diffHours >= 2) {
							taf.setTimePeriod(df_taf.format((double) diff / (3600 * 1000)) + " h left");
						} else {
							taf.setTimePeriod(diffMinutes + " min left");
						}
					} else {
						taf.valid = false;
						taf.setTimePeriod(resources.getString(R.string.metar_expired));
					}

					// The forecast starts with the orange validity title, then the base groups,
					// then each change group.
					tafForecast.append(processTitleForecast(validityPeriod, locationDetail));

					// The period is kept for the TAF runway-map caption in processRunways.
					forecastPeriodTaf = validityPeriod;

					if (tr.getTaf().getWind() != null) {
						forecastWindTaf = tr.getTaf().getWind();
						tafForecast.append(processWind(tr.getTaf().getWind()));
					}

					if (tr.getTaf().getWindShear() != null) {
						tafForecast.append(processWindShear(tr.getTaf()
								.getWindShear()));
					}

					if (tr.getTaf().getTurbulence() != null) {
						tafForecast.append(processTurbulence(tr.getTaf()
								.getTurbulence()));
					}

					if (tr.getTaf().getMinimumAltimeterSettings() != null) {
						tafForecast.append(processMinimumAltimeterSettings(tr
								.getTaf().getMinimumAltimeterSettings()));
					}

					if (tr.getTaf().getVisibility() != null) {
						for (int i = 0; i < tr.getTaf().getVisibility().size(); i++) {
							tafForecast.append(processVisibility(tr.getTaf()
									.getVisibility().get(i)));
						}
					}

					if (tr.getTaf().getForecastWeather() != null) {
						for (int i = 0; i < tr.getTaf().getForecastWeather()
								.size(); i++) {
							tafForecast.append(processWeather(tr.getTaf()
									.getForecastWeather().get(i)));
						}
					}

					if (tr.getTaf().getClouds() != null) {
						for (int i = 0; i < tr.getTaf().getClouds().size(); i++) {
							tafForecast.append(processCloud(tr.getTaf()
									.getClouds().get(i)));
						}
					}

					if (tr.getTaf().getTemperature() != null) {
						for (int i = 0; i < tr.getTaf().getTemperature().size(); i++) {
							tafForecast.append(processTemperature(tr.getTaf()
									.getTemperature().get(i), locationDetail));
						}
					}
					if (tr.getTaf().getIcingConditions() != null) {
						tafForecast.append(processIcingConditions(tr.getTaf()
								.getIcingConditions()));
					}

					if (tr.getTaf().getExpectedChanges() != null) {
						// The change list is kept for processRunways and for the coloured raw view
						// below.
						expectedChangesTaf = tr.getTaf().getExpectedChanges();

						for (int i = 0; i < tr.getTaf().getExpectedChanges()
								.size(); i++) {
							ExpectedChange c = tr.getTaf().getExpectedChanges()
									.get(i);
							if (c != null) {
								tafForecast.append(processExpectedChange(c, locationDetail));
							}
						}
					}

					// Trailing breaks are removed before the HTML is parsed into the forecast
					// text.
					taf.forecast = Html.fromHtml(new StringBuilder(tafForecast
							.toString().replaceAll("(<br/>)+$", "")).toString());

					// flightrule_taf_raw colours each part of the raw TAF by its flight category:
					// the base sequence first, then each change on its own line, then any rest of
					// the report. Integer.toHexString(...).substring(2) drops the two alpha digits
					// of an opaque colour, so 0xFF4CAF50 becomes "#4caf50".
					if (sharedPref.getBoolean("flightrule_taf_raw", false)) {
						int val;
						String hex, rawHtml;

						rawHtml = tr.getTaf().getReportTypeRaw() + " "
								+ tr.getTaf().getAirportCodeRaw() + " ";
						String theme = sharedPref.getString("theme", "light");
						val = Flightrules.getColor(
								tr.getTaf().getSequenceFlightrule(), theme);
						hex = "#" + Integer.toHexString(context.getResources().getColor(val)).substring(2);
						rawHtml += "<font color='" + hex + "'>"
								+ tr.getTaf().getPreRaw() + " "
								+ tr.getTaf().getSequenceRaw() + "</font>";
						if (expectedChangesTaf.size() > 0)
							rawHtml += "<br/>";

						for (int i = 0; i < expectedChangesTaf.size(); i++) {
							val = Flightrules.getColor(expectedChangesTaf.get(
									i).getSequenceFlightrule(), theme);
							hex = "#" + Integer.toHexString(context.getResources().getColor(val)).substring(2);
							// A TEMPO inside a change's prefix is moved onto its own line.
							rawHtml += "<font color='" + hex + "'>"
									+ expectedChangesTaf.get(i).getPreRaw().replace(" TEMPO", "<br/>TEMPO") + " "
									+ expectedChangesTaf.get(i).getSequenceRaw()
									+ "</font>";
							// No break tag for the last element:
							if (i < expectedChangesTaf.size()-1) {
								rawHtml += "<br/>";
							}
						}

						// Any remaining raw text goes on its own final line.
						if (!tr.getTaf().getRestRaw().equals("")) {
							rawHtml += "<br/>";
							rawHtml += tr.getTaf().getRestRaw();
						}

						taf.raw = Html.fromHtml(rawHtml);

					} else {
						// Plain raw view: a break is inserted before every occurrence of TEMPO,
						// BECMG, INTER, FM and PROB, matched as plain substrings anywhere in the
						// text.
						String raw = "" + taf.raw_text;
						if (raw != null && !raw.equals("")) {
							raw = raw.replace("TEMPO", "<br/>TEMPO");
							raw = raw.replace("BECMG", "<br/>BECMG");
							raw = raw.replace("INTER", "<br/>INTER");
							raw = raw.replace("FM", "<br/>FM");
							raw = raw.replace("PROB", "<br/>PROB");
						}
						taf.raw = Html.fromHtml(raw);
					}
				} catch (Exception dex) {
					// A decoding error is logged, and the Taf keeps the fields and availability
					// reached so far.
					Log.e("Exception decode taf", dex.getMessage());
				}

			}

			// These are stored even when there is no TAF entity, so processRunways receives
			// non-null defaults.
			locationDetail.context = context;
			locationDetail.taf = taf;
			locationDetail.forecastPeriodTaf = forecastPeriodTaf;
			locationDetail.forecastWindTaf = forecastWindTaf;
			locationDetail.expectedChangesTaf = expectedChangesTaf;

		} catch (Exception exc) {
			exc.printStackTrace();
		}

		return locationDetail;
	}

	/**
	 * List rows only get the TAF icon; the forecast itself is not decoded here.
	 */
	public LocationListExt processTafList(LocationListExt locationList) {
		locationList.tafIcon = ResourcesCompat.getDrawable(
				context.getResources(), R.drawable.taf_dark, null);
		return locationList;
	}
	
	/**
	 * Shows a TAF maximum or minimum temperature with its time in short format. A group flagged as
	 * both gives two lines, and one flagged as neither gives an empty string.
	 */
	public String processTemperature(Temperature temp, LocationDetail locationDetail) {

		String processedTemperature = "";

		if (temp.isMaximumTemperature()) {
			processedTemperature += resources
					.getString(R.string.metar_Maximum)
					+ " "
					+ processTemperatureUnits(temp.getTemperature())
					+ " "
					+ resources
							.getString(R.string.metar_atTime)
					+ " "
					+ processTime(
							temp.getTime(), locationDetail,
							dateformatShort, false)
					+ "<br/>";
		}
		if (temp.isMinimumTemperature()) {
			processedTemperature += resources
					.getString(R.string.metar_Minimum)
					+ " "
					+ processTemperatureUnits(temp.getTemperature())
					+ " "
					+ resources
							.getString(R.string.metar_atTime)
					+ " "
					+ processTime(
							temp.getTime(), locationDetail,
							dateformatShort, false)
					+ "<br/>";
		}

		return processedTemperature;
	}
	
	/**
	 * Single-unit temperature for list rows: settings "0" and "2" show Celsius and "1" and "3"
	 * show Fahrenheit, so the bracketed second unit of the detail view is left out.
	 */
	public String processTemperatureList(float celsius) {

		String display = "";
		
		switch (sharedPref.getString("temperature_unit", "0")) {
			case "0":
			case "2":
				display += format1digits(celsius) + "\u00b0C";
				break;
			case "1":
			case "3":
				display += format1digits(wu.convertCelsiusToFahrenheit(celsius)) + "\u00b0F";
				break;
		}
				
		return display;
	}

	/**
	 * Four temperature_unit layouts: "0" °C, "1" °F, "2" °C with °F in brackets, and "3" °F with
	 * °C in brackets. Any other value yields an empty string.
	 */
	public String processTemperatureUnits(float celsius) {

		double fahrenheit = wu.convertCelsiusToFahrenheit((double) celsius);
		String display = "";
		
		switch (sharedPref.getString("temperature_unit", "0")) {
			case "0":
				display += format1digits(celsius) + "\u00b0C";
				break;
			case "1":
				display += format1digits(fahrenheit) + "\u00b0F";
				break;
			case "2":
				display += format1digits(celsius) + "\u00b0C ("
						+ format1digits(fahrenheit) + "\u00b0F)";
				break;
			case "3":
				display += format1digits(fahrenheit) + "\u00b0F ("
						+ format1digits(celsius) + "\u00b0C)";
				break;
		}
				
		return display;
	}

	/**
	 * Same four layouts for ISA deviations. Each value is rounded to a whole number with a sign,
	 * and the Celsius and Fahrenheit deviations are passed in separately rather than converted
	 * here.
	 */
	public String processTemperatureUnitsISA(float celsius, float fahrenheit) {

		String display = "";
		
		switch (sharedPref.getString("temperature_unit", "0")) {
			case "0":
				display += format0digitsWithSign(celsius) + "\u00b0C";
				break;
			case "1":
				display += "" + format0digitsWithSign(fahrenheit) + "\u00b0F";
				break;
			case "2":
				display += format0digitsWithSign(celsius) + "\u00b0C ("
						+ format0digitsWithSign(fahrenheit) + "\u00b0F)";
				break;
			case "3":
				display += "" + format0digitsWithSign(fahrenheit) + "\u00b0F ("
						+ format0digitsWithSign(celsius) + "\u00b0C)";
				break;
		}
				
		return display;
	}

	
	/**
	 * Formats a day/hour/minute report time as a date in the given format, in local time by
	 * default or in UTC. A null day returns the no_report_time_available text; hour and minute are
	 * read without checks.
	 */
	public String processTime(TimeInfo timeinfo, LocationDetail location, DateFormat dfmt, boolean addTimeZoneInfo) {

		if (timeinfo.getDayOfMonth() == null) {
			return resources.getString(R.string.no_report_time_available);
		}		

		Calendar currentDateUTC = Calendar.getInstance();
		currentDateUTC.setTimeZone(TimeZone.getTimeZone("UTC"));				

		dfmt.setTimeZone(TimeZone.getTimeZone("UTC"));

		// Calculate the Date of the Metar-Report.
		// Assume that the year is the current year and that the month is equals to 
		// the current month.
		// Then try to find a value for the month that is consistent with the day of the month.
		int currentYear = currentDateUTC.get(Calendar.YEAR);			
		int currentMonth = currentDateUTC.get(Calendar.MONTH);
		int currentDay = currentDateUTC.get(Calendar.DAY_OF_MONTH);
		int m = currentMonth;
		int y = currentYear;
		// Worked cases: today the 1st with report day 28 gives 1 < 13, so the previous month.
		// Today the 28th with report day 2 gives 28 > 17, so the next month. Today the 10th with
		// report day 12 keeps the current month.
		if (currentDay < (timeinfo.getDayOfMonth()-15))  { 
			m -= 1;
			if (m<0) {
				m = 11;
				y--;	
			}
		}			
		if (currentDay > (timeinfo.getDayOfMonth()+15))  { 
			m += 1;
			if (m>11) {
				m = 0;
				y++;	
			}
		}					

		// Seconds and milliseconds keep the values from the current time; the formats used here do
		// not show them.
		currentDateUTC.set(y, m, timeinfo.getDayOfMonth(),
				timeinfo.getHour(), timeinfo.getMinute());

		boolean localTimes = sharedPref.getBoolean("local_times_format",true);
		
		if (localTimes) {
			// Converted to local time with the location's time zone and DST values. " LT" or "
			// UTC" is appended only when addTimeZoneInfo is set.
			currentDateUTC = TimeProcessing.converUTCToLT(currentDateUTC, location.timezone, location.dst);
			String timeStr = dfmt.format(currentDateUTC.getTime());
			if (addTimeZoneInfo) { timeStr += " LT"; }
			return timeStr;
		} else {		
			
			String timeStr = dfmt.format(currentDateUTC.getTime());
			if (addTimeZoneInfo) { timeStr += " UTC"; }
			return timeStr;
		}

	}
	
	/**
	 * process the period since the metar report
	 */
	public String processTimePeriod(Context context, Date dateReport) {
		// Up to eight hours (28 800 000 ms) the age is shown in whole minutes, so 3 hours gives
		// "180" and the metar_min text. Older reports show metar_expired, and a report time in the
		// future gives negative minutes.
		String timePeriod = "";
		long diff;		
		
		Date dateNow = new Date();		
		diff = dateNow.getTime() - dateReport.getTime();	
		
		long minutes = diff;
		if (minutes<=8 * 60 * 60 * 1000) {			
			minutes = (dateNow.getTime() - dateReport.getTime()) / (60 * 1000);	
			timePeriod = minutes + " " + resources.getString(R.string.metar_min);
		} else {
			timePeriod = resources.getString(R.string.metar_expired);			
		}
		
		return timePeriod;
	}
	
	/**
	 * Applies the same 15-day month inference as processTime and returns a UTC Date at the
	 * report's hour and minute with zero seconds. processMetar passes it to RemarksUS as the
	 * report's reference time.
	 */
	public Date processTimeToDate(TimeInfo timeinfo) throws ParseException {

		Calendar currentDateUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int currentYear = currentDateUTC.get(Calendar.YEAR);			
		int currentMonth = currentDateUTC.get(Calendar.MONTH);
		int currentDay = currentDateUTC.get(Calendar.DAY_OF_MONTH);
		int m = currentMonth;
		int y = currentYear;
		if (currentDay < (timeinfo.getDayOfMonth()-15))  { 
			m -= 1;
			if (m<0) {
				m = 11;
				y--;	
			}
		}			
		if (currentDay > (timeinfo.getDayOfMonth()+15))  { 
			m += 1;
			if (m>11) {
				m = 0;
				y++;	
			}
		}
		
		// Date.UTC counts years from 1900 and gives midnight UTC of that day
		Date d = new Date(Date.UTC(y - 1900, m, timeinfo.getDayOfMonth(), 0, 0, 0));
		
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("UTC"));
		c.setTime(d);
		// Hour and minute are set on a UTC calendar, so the midnight from Date.UTC moves to the
		// report time without a zone shift.
		c.set(Calendar.HOUR_OF_DAY, timeinfo.getHour());
		c.set(Calendar.MINUTE, timeinfo.getMinute());
		return c.getTime();
	}

	/**
	 * Orange heading made of the forecast-from label and the short-format period, ended by a
	 * break.
	 */
	public String processTitleForecast(ValidityPeriod validPeriod, LocationDetail location) {
		return "<font color='#FB8C00'>"
				+ resources.getString(R.string.metar_forecast_from)
				+ " "
				+ processPeriod(validPeriod, location, dateformatShort,
						false) + "</font><br/>";
	}
	
	/**
	 * The NOSIG text comes first, then each trend group, and trailing breaks are removed.
	 */
	public String processTrend(Trends trends, LocationDetail location) {

		StringBuilder s = new StringBuilder();

		// no significant changes
		if (trends.isNoSignificantChanges()) {
			s.append(resources.getString(R.string.metar_NoSignificantChanges));
		}

		// expected changes
		if (trends.getExpectedChanges() != null) {
			for (int i = 0; i < trends.getExpectedChanges().size(); i++) {
				s.append(processExpectedChangeTrend(trends
						.getExpectedChanges().get(i), location));
			}
		}

		return new StringBuilder(s.toString().replaceAll("(<br/>)+$", ""))
				.toString();
	}
	
	/**
	 * Codes 0 to 9 choose the turbulence description. Other codes add none, but the base and
	 * thickness text still follows.
	 */
	public String processTurbulence(Turbulence turb) {

		int id = turb.getTurbulenceIntensityCode();

		String turbulence = "";
		switch (id) {
			case 0:
				turbulence += resources.getString(R.string.turbulence_none);
				break;
			case 1:
				turbulence += resources
						.getString(R.string.turbulence_light_turbulence);
				break;
			case 2:
				turbulence += resources
						.getString(R.string.turbulence_mod_clear_air_turbulence_occasional);
				break;
			case 3:
				turbulence += resources
						.getString(R.string.turbulence_mod_clear_air_turbulence_frequent);
				break;
			case 4:
				turbulence += resources
						.getString(R.string.turbulence_mod_in_cloud_turbulence_occasional);
				break;
			case 5:
				turbulence += resources
						.getString(R.string.turbulence_mod_in_cloud_turbulence_frequent);
				break;
			case 6:
				turbulence += resources
						.getString(R.string.turbulence_severe_clear_air_turbulence_occasional);
				break;
			case 7:
				turbulence += resources
						.getString(R.string.turbulence_severe_clear_air_turbulence_frequent);
				break;
			case 8:
				turbulence += resources
						.getString(R.string.turbulence_severe_in_cloud_turbulence_occasional);
				break;
			case 9:
				turbulence += resources
						.getString(R.string.turbulence_severe_in_cloud_turbulence_frequent);
				break;

		}

		turbulence += " " + resources.getString(R.string.turbulence_at_base) + " "
				+ processHeight(turb.getTurbulenceLayerBase())
				+ ", " + resources.getString(R.string.turbulence_thickness) + " "
				+ processHeight(turb.getTurbulenceLayerDepth());

		turbulence += "<br/>";

		return turbulence;
	}

	/**
	 * Formats one visibility group. CAVOK and clear have fixed texts. Exactly 10000 m or 6 SM
	 * shows the "or more" text, chosen by visibility_unit alone ("0" miles, anything else 10 km).
	 * Other values are converted to metres and shown in the station's unit under
	 * original_stations_unit, or in visibility_unit. An NDV note can follow any case.
	 */
	public String processVisibility(Visibility v) {
		String display = "";

		if (v.isCavok()) {
			display += resources
					.getString(R.string.metar_ceilingAndVisibilityOK)
					+ "<br/>";
		} else if (v.isClear()) {
			display += resources.getString(R.string.metar_Clear) + "<br/>";
		} else {

			// BigDecimal.equals also compares scale, so only values held as 10000 and 6 with scale
			// 0 match; 10000.0 would not.
			BigDecimal sixStatuteMiles = new BigDecimal(6);
			BigDecimal tenThousandMetres = new BigDecimal(10000);

			// 10000 m or 6 SM stand for "this value or more"
			if ((v.getVisibility().equals(tenThousandMetres) && v
					.getVisibilityUnitOfMeasure().equals("M"))
					|| (v.getVisibility().equals(sixStatuteMiles) && v
					.getVisibilityUnitOfMeasure().equals("SM"))) {
				switch (sharedPref.getString("visibility_unit", "0")) {
				case "0":
					display += resources.getString(R.string.metar_6OrMoreMiles) + "<br/>";
					break;
				default:
					display += resources.getString(R.string.metar_10kmOrMore) + "<br/>";
					break;
				}
			} else {

				// With original_stations_unit, SM, M and KM map to "0", "1" and "2". Any other
				// unit leaves the number out but still adds the direction and the break.
				String unitToDisplay;

				if (sharedPref.getBoolean("original_stations_unit",
						false)) {
					switch (v.getVisibilityUnitOfMeasure()) {
					case "SM":
						unitToDisplay = "0";
						break;
					case "M":
						unitToDisplay = "1";
						break;
					case "KM":
						unitToDisplay = "2";
						break;
					default:
						unitToDisplay = "";
						break;
					}
				} else {
					unitToDisplay = sharedPref.getString(
							"visibility_unit", "0");
				}

				double visibilityMeter = wu.convertToMeter(
						v.getVisibilityUnitOfMeasure(), v.getVisibility()
								.doubleValue());

				// Unit "1" shows metres through format1digits, so 1500 gives "1500" and the short
				// metre unit.
				switch (unitToDisplay) {
				case "0":
					display += format1digits(wu.convertMeterToMiles(visibilityMeter))
						+ " " + context.getString(R.string.unitMiles);
					break;
				case "1":
					display += format1digits(visibilityMeter)
						+ " " + context.getString(R.string.unitMeterShort);
					break;
				case "2":
					display += format1digits(wu.convertMeterToKilometer(visibilityMeter))
						+ " " + context.getString(R.string.unitKm);
					break;
				}

				// Only the eight compass points are named; other direction codes add nothing.
				if (v.getDirection() != null) {
					switch (v.getDirection()) {
	                    case "N":
	                        display += " (" + resources.getString(R.string.dirN) + ")";
	                        break;
	                    case "NE":
	                        display += " (" + resources.getString(R.string.dirNE) + ")";
	                        break;
	                    case "W":
	                        display += " (" + resources.getString(R.string.dirW) + ")";
	                        break;
	                    case "S":
	                        display += " (" + resources.getString(R.string.dirS) + ")";
	                        break;
	                    case "NW":
	                        display += " (" + resources.getString(R.string.dirNW) + ")";
	                        break;
	                    case "SW":
	                        display += " (" + resources.getString(R.string.dirSW) + ")";
	                        break;
	                    case "E":
	                        display += " (" + resources.getString(R.string.dirE) + ")";
	                        break;
	                    case "SE":
	                        display += " (" + resources.getString(R.string.dirSE) + ")";
	                        break;
					}
				}

				display += "<br/>";
			}
		}

		if (v.isNdv()) {
			display += resources
					.getString(R.string.metar_NoDirectionalVariation)
					+ "<br/>";
		}

		return display;
	}

	/**
	 * Turns one weather group into text. If the language is en, es, fr or ru and a string resource
	 * "presentWeather2_" plus the full code exists, that ready phrase is used. Otherwise the text
	 * is assembled from vicinity, intensity, a combined descriptor phrase where one exists, then
	 * separate descriptor, obscuration, precipitation and other-phenomenon words. Both paths end
	 * with "<br/>".
	 */
	public String processWeather(Weather w) {

		int descriptor = 0;
		int obscuration = 0;
		int precipitation = 0;

		String weather = "";

		// The recent prefix is added before the choice of path, so both paths keep it.
		if (w.isRecent()) {
			weather += resources.getString(R.string.presentWeather_Recent) + ": ";
		}

		String lang = sharedPref.getString(LANGUAGE_KEY,LANGUAGE_ENGLISH);

		// Resource names cannot contain signs, so "+" becomes "P_" and "-" becomes "M_", and
		// "+TSRA" looks up presentWeather2_P_TSRA. getIdentifier returns 0 when no such resource
		// exists, which sends the code to the assembled path.
		String id = "presentWeather2_" + w.getFullCode();
		id = id.replaceAll("\\+","P_");
		id = id.replaceAll("\\-","M_");
		int resId = context.getResources().getIdentifier(id, "string", context.getPackageName());

		// The ready-phrase path returns at once, adding the NSW text when the group is flagged.
		if ((lang.equals("en") || lang.equals("es") || lang.equals("fr") || lang.equals("ru")) && resId>0) {
			weather += context.getResources().getString(resId);
			if (w.isNoSignificantWeather()) {
				weather += resources.getString(R.string.metar_NoSignificantWeather);
			}
			weather += "<br/>";
			return weather;
		}


		if (w.isInTheVicinity()) {
			weather += resources.getString(R.string.presentWeather_VC) + " ";
		}

		if (w.getIntensityCode() != null) {
			switch (w.getIntensityCode()) {
				case "-":
					weather += resources.getString(R.string.presentWeather_Light)
							+ " ";
					break;
				case "+":
					weather += resources.getString(R.string.presentWeather_Heavy)
							+ " ";
					break;
				// The DEFAULT intensity gets a fixed English text. Any other code is appended
				// unchanged, with no following space.
				case "DEFAULT":
					weather += "Moderate (?)";
					break;
				default:
					weather += w.getIntensityCode();
			}
		}

		// Known descriptor pairs produce one combined phrase and set flags that suppress the
		// separate words below. SH with RA gives presentWeather_SHRA, and the SH descriptor word
		// and the whole precipitation list are then skipped. Pairs are tested against
		// getPrecipitationCode, while the separate words use the full getPrecipitations list.
		if (w.getDescriptorCode() != null) {
			if (w.getObscurationCode() != null) {
				if (w.getDescriptorCode().equals("FZ")
						&& w.getObscurationCode().equals("FG")) {
					weather += resources.getString(R.string.presentWeather_FZFG);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("MI")
						&& w.getObscurationCode().equals("FG")) {
					weather += resources.getString(R.string.presentWeather_MIFG);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("FZ")
						&& w.getObscurationCode().equals("BR")) {
					weather += resources.getString(R.string.presentWeather_FZBR);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("BL")
						&& w.getObscurationCode().equals("SA")) {
					weather += resources.getString(R.string.presentWeather_BLSA);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("DR")
						&& w.getObscurationCode().equals("SA")) {
					weather += resources.getString(R.string.presentWeather_DRSA);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("BL")
						&& w.getObscurationCode().equals("DU")) {
					weather += resources.getString(R.string.presentWeather_BLDU);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("PR")
						&& w.getObscurationCode().equals("FG")) {
					weather += resources.getString(R.string.presentWeather_PRFG);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("DR")
						&& w.getObscurationCode().equals("DU")) {
					weather += resources.getString(R.string.presentWeather_DRDU);
					descriptor = 1;
					obscuration = 1;
				}
				if (w.getDescriptorCode().equals("BC")
						&& w.getObscurationCode().equals("FG")) {
					weather += resources.getString(R.string.presentWeather_BCFG);
					descriptor = 1;
					obscuration = 1;
				}
			}

			if (w.getPrecipitationCode() != null) {
				if (w.getDescriptorCode().equals("FZ")
						&& w.getPrecipitationCode().equals("RA")) {
					weather += resources.getString(R.string.presentWeather_FZRA);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("SH")
						&& w.getPrecipitationCode().equals("GS")) {
					weather += resources.getString(R.string.presentWeather_SHGS);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("SH")
						&& w.getPrecipitationCode().equals("PL")) {
					weather += resources.getString(R.string.presentWeather_SHPL);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("TS")
						&& w.getPrecipitationCode().equals("GR")) {
					weather += resources.getString(R.string.presentWeather_TSGR);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("FZ")
						&& w.getPrecipitationCode().equals("DZ")) {
					weather += resources.getString(R.string.presentWeather_FZDZ);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("TS")
						&& w.getPrecipitationCode().equals("RA")) {
					weather += resources.getString(R.string.presentWeather_TSRA);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("DR")
						&& w.getPrecipitationCode().equals("SN")) {
					weather += resources.getString(R.string.presentWeather_DRSN);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("SH")
						&& w.getPrecipitationCode().equals("SN")) {
					weather += resources.getString(R.string.presentWeather_SHSN);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("FZ")
						&& w.getPrecipitationCode().equals("UP")) {
					weather += resources.getString(R.string.presentWeather_FZUP);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("TS")
						&& w.getPrecipitationCode().equals("SN")) {
					weather += resources.getString(R.string.presentWeather_TSSN);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("SH")
						&& w.getPrecipitationCode().equals("GR")) {
					weather += resources.getString(R.string.presentWeather_SHGR);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("SH")
						&& w.getPrecipitationCode().equals("RA")) {
					weather += resources.getString(R.string.presentWeather_SHRA);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("TS")
						&& w.getPrecipitationCode().equals("GS")) {
					weather += resources.getString(R.string.presentWeather_TSGS);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("TS")
						&& w.getPrecipitationCode().equals("PL")) {
					weather += resources.getString(R.string.presentWeather_TSPL);
					descriptor = 1;
					precipitation = 1;
				}
				if (w.getDescriptorCode().equals("BL")
						&& w.getPrecipitationCode().equals("SN")) {
					weather += resources.getString(R.string.presentWeather_BLSN);
					descriptor = 1;
					precipitation = 1;
				}
			}
		}

		// Single descriptor word when no pair matched. Unknown codes are shown as they are, and a
		// space follows either way.
		if (descriptor == 0 && w.getDescriptorCode() != null) {
			switch (w.getDescriptorCode()) {
			case "MI":
				weather += resources.getString(R.string.presentWeather_MI);
				break;
			case "BL":
				weather += resources.getString(R.string.presentWeather_BL);
				break;
			case "PR":
				weather += resources.getString(R.string.presentWeather_PR);
				break;
			case "BC":
				weather += resources.getString(R.string.presentWeather_BC);
				break;
			case "DR":
				weather += resources.getString(R.string.presentWeather_DR);
				break;
			case "TS":
				weather += resources.getString(R.string.presentWeather_TS);
				break;
			case "FZ":
				weather += resources.getString(R.string.presentWeather_FZ);
				break;
			case "SH":
				weather += resources.getString(R.string.presentWeather_SH);
				break;
			default:
				weather += w.getDescriptorCode();
			}
			weather += " ";
		}

		// Single obscuration word when no pair matched; unknown codes are shown as they are.
		if (obscuration == 0 && w.getObscurationCode() != null) {
			switch (w.getObscurationCode()) {
			case "BR":
				weather += resources.getString(R.string.presentWeather_BR);
				break;
			case "HZ":
				weather += resources.getString(R.string.presentWeather_HZ);
				break;
			case "DU":
				weather += resources.getString(R.string.presentWeather_DU);
				break;
			case "FG":
				weather += resources.getString(R.string.presentWeather_FG);
				break;
			case "PY":
				weather += resources.getString(R.string.presentWeather_PY);
				break;
			case "VA":
				weather += resources.getString(R.string.presentWeather_VA);
				break;
			case "SA":
				weather += resources.getString(R.string.presentWeather_SA);
				break;
			case "FU":
				weather += resources.getString(R.string.presentWeather_FU);
				break;
			default:
				weather += w.getObscurationCode();
			}
			weather += " ";
		}

		// Each precipitation code adds its word and a space, and an unknown code adds only the
		// space.
		if (precipitation == 0 && w.getPrecipitations() != null) {

			for (int i = 0; i < w.getPrecipitations().size(); i++) {

				switch (w.getPrecipitations().get(i)) {
				case "RA":
					weather += resources.getString(R.string.presentWeather_RA);
					break;
				case "DZ":
					weather += resources.getString(R.string.presentWeather_DZ);
					break;
				case "GR":
					weather += resources.getString(R.string.presentWeather_GR);
					break;
				case "GS":
					weather += resources.getString(R.string.presentWeather_GS);
					break;
				case "IC":
					weather += resources.getString(R.string.presentWeather_IC);
					break;
				case "PL":
					weather += resources.getString(R.string.presentWeather_PL);
					break;
				case "SG":
					weather += resources.getString(R.string.presentWeather_SG);
					break;
				case "SN":
					weather += resources.getString(R.string.presentWeather_SN);
					break;
				case "UP":
					weather += resources.getString(R.string.presentWeather_UP);
					break;
				}
				weather += " ";

			}
		}

		// Other phenomena: SS, DS, FC, SQ and PO. An unknown code adds only a space.
		if (w.getOtherCode() != null) {
			switch (w.getOtherCode()) {
			case "SS":
				weather += resources.getString(R.string.presentWeather_SS);
				break;
			case "DS":
				weather += resources.getString(R.string.presentWeather_DS);
				break;
			case "FC":
				weather += resources.getString(R.string.presentWeather_FC);
				break;
			case "SQ":
				weather += resources.getString(R.string.presentWeather_SQ);
				break;
			case "PO":
				weather += resources.getString(R.string.presentWeather_PO);
				break;
			}
			weather += " ";
		}

		if (w.isNoSignificantWeather()) {
			weather += resources.getString(R.string.metar_NoSignificantWeather);
		}
		weather += "<br/>";

		return weather;
	}
	
	/**
	 * Builds the multi-line wind text: calm for speed 0, otherwise direction, compass name and
	 * speed, then variability and gusts, each line ending in "<br/>". Wind from 240 gives "240° ("
	 * and dirWSW, since 240 lies in (236, 258]. A null wind gives an empty string. The direction
	 * line reads the speed without a null check, so a wind with a direction needs a speed.
	 */
	public String processWind(Wind wind) {
		String windToDisplay = "";
		
		if (wind != null) {
			if (wind.getWindSpeed() != null) {
				if (wind.getWindSpeed().intValue() == 0) {
					windToDisplay += resources.getString(R.string.metar_calm)
							+ "<br/>";
				}
			}

			if (wind.getWindDirection() != null
					&& wind.getWindSpeed().intValue() != 0) {
				windToDisplay += wind.getWindDirection()
						+ "\u00b0 ("
						+ getDegreeAsCompassString(wind.getWindDirection())
						+ ") " + resources.getString(R.string.metar_atBlank2) + " "
						+ processWindSpeed(wind.getSpeedUnitOfMeasure(), wind.getWindSpeed(), false)
						+ "<br/>";
			}

			// processWindVariablity adds either the range of directions or a plain variable-wind
			// line with the speed.
			if (wind.isVariableWind()) {
				windToDisplay += processWindVariablity(wind);
			}

			// Gusts are shown whenever present, including a value of 0; the gust icons in
			// processMetar and processMetarList require a value above 0.
			if (wind.getWindSpeedGusts() != null) {
				windToDisplay += resources.getString(R.string.metar_gusting) + " "
						+ resources.getString(R.string.metar_atBlank2)
						+ " "
						+ processWindSpeed(wind.getSpeedUnitOfMeasure(),
								wind.getWindSpeedGusts(), false) + "<br/>";
			}
		}
		
		return windToDisplay;
	}

	/**
	 * Wind chill from WeatherCalculations, shown in the temperature_unit layout. Below -7 °C the
	 * calc_Frostbites warning is added in blue.
	 */
	public String processWindChill(double celsius, double windspeed) {
		
		String display = "";
		double wcCels = WeatherCalculations.calculateWindChillCelsius(celsius, windspeed);
					
		switch (sharedPref.getString("temperature_unit", "0")) {
			case "0":
				display = format1digits(wcCels) + "\u00b0C";
				break;
			case "1":
				display = format1digits(wu.convertCelsiusToFahrenheit(wcCels)) + "\u00b0F";
				break;
			case "2":
				display = format1digits(wcCels) + "\u00b0C ("
						+ format1digits(wu.convertCelsiusToFahrenheit(wcCels)) + "\u00b0F)";
				break;
			case "3":
				display = format1digits(wu.convertCelsiusToFahrenheit(wcCels)) + "\u00b0F ("
						+ format1digits(wcCels) + "\u00b0C)";
				break;
		}
				
		if (wcCels < -7) {
			display += " <font color='#1F8BD6'>" + resources.getString(R.string.calc_Frostbites) + "</font>";
		}
		
		return display;		
	}
	
	/**
	 * Splits a wind into runway components. A null speed returns null, and speed 0 returns a green
	 * calm cell. With a direction the angle is runway heading + declination - wind direction.
	 * Runway 270, declination 0 and wind 300 at 20 give -30 degrees: along the runway 20·cos(-30°)
	 * = 17.3, across 20·sin(-30°) = -10. That shows as a left arrow with 17 and an up arrow with
	 * 10, headwind colour green, tailwind colour red.
	 */
	public WindComponent processWindComponent(float rwyDirection, float declination, Wind windInfo) {

		if (windInfo.getWindSpeed() == null) {
			return null;
		}

		WindComponent wc;

		float directionTMP;

		if (windInfo.getWindSpeed() == 0) {

			return new WindComponent(
					true,
					false,
					false,
					"---",
					"---",
					Html.fromHtml(resources.getString(R.string.metar_calm)),
					context.getResources().getColor(
							R.color.green),
									context.getResources().getColor(
											R.color.green));

		} else if (windInfo.getWindDirection() != null) {

			directionTMP = rwyDirection + declination - windInfo.getWindDirection();

			// component along the runway (head/tail) and across it (cross)
			float headwind = windInfo.getWindSpeed() * (float) Math.cos(Math.toRadians(directionTMP));
			float crosswind = windInfo.getWindSpeed() * (float) Math.sin(Math.toRadians(directionTMP));

			// Only magnitudes are formatted here; the signs choose the arrows below.
			// processWindSpeedPrecisely converts from the report's unit and rounds half up.
			String rteStr = processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(headwind), true, true);
			String covStr = processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(crosswind), true, true);
			String rteStr2 = "";
			String covStr2 = "";

			// Gust components use the same angle and show as "steady/gust". In the example above,
			// 20 gusting 30 gives 17/26 along the runway.
			if (windInfo.getWindSpeedGusts() != null) {
				float headwindGusts = windInfo.getWindSpeedGusts() * (float) Math.cos(Math.toRadians(directionTMP));
				float crosswindGusts = windInfo.getWindSpeedGusts() * (float) Math.sin(Math.toRadians(directionTMP));
				rteStr2 = processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(headwindGusts), true, true);
				covStr2 = processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(crosswindGusts), true, true);
			}

			int headwindColor;
			int tailwindColor;

			// Both colours start grey and stay grey when the along-runway part is exactly 0, as
			// with a pure crosswind.
			headwindColor = context.getResources().getColor(R.color.grey4);
			tailwindColor = context.getResources().getColor(R.color.grey4);

			// text without gusts
			String headwindX = "";
			// texts with gusts, along and across the runway
			String gustsX = "";
			String gustsY = "";

			// Headwind
			if (headwind > 0) {
				// A positive along-runway part is a headwind: headwind colour green, tailwind
				// colour red and a left arrow. Without gusts it goes into the main text; with
				// gusts it goes into gustsX.
				headwindColor = context.getResources().getColor(R.color.green);
				tailwindColor = context.getResources().getColor(R.color.red);
				if (windInfo.getWindSpeedGusts() == null) {
					headwindX = "<big><strong>\u2190</strong></big> " + rteStr;
				} else {
					gustsX = "<big><strong>\u2190</strong></big> "
							+ processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(headwind), true, false)
							+ "/" + rteStr2;
				}
			}
			// Tailwind
			if (headwind < 0) {
				// A negative along-runway part is a tailwind: the colours swap and the arrow
				// points right.
				headwindColor = context.getResources().getColor(R.color.red);
				tailwindColor = context.getResources().getColor(R.color.green);

				if (windInfo.getWindSpeedGusts() == null) {
					headwindX += "<big><strong>\u2192</strong></big> " + rteStr;
				} else {
					gustsX += "<big><strong>\u2192</strong></big> "
							+ processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(headwind), true, false)
							+ "/" + rteStr2;
				}
			}
			// Crosswind
			if (crosswind != 0) {
				// Any crosswind is separated from the along-runway text by three non-breaking
				// spaces. A positive crosswind uses a down arrow and a negative one an up arrow.
				headwindX += "&nbsp;&nbsp;&nbsp;";
			}
			if (crosswind > 0) {
				if (windInfo.getWindSpeedGusts() == null) {
					headwindX += "<big><strong>\u2193</strong></big> " + covStr;
				} else {
					gustsY = "<big><strong>\u2193</strong></big> "
							+ processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(crosswind), true, false)
							+ "/" + covStr2;
				}
			}
			if (crosswind < 0) {

				if (windInfo.getWindSpeedGusts() == null) {
					headwindX += "<big><strong>\u2191</strong></big> " + covStr;
				} else {
					gustsY += "<big><strong>\u2191</strong></big> "
							+ processWindSpeedPrecisely(windInfo.getSpeedUnitOfMeasure(), Math.abs(crosswind), true, false)
							+ "/" + covStr2;
				}
			}
			// Without gusts everything is in the main text. With gusts, the along and across texts
			// go into the separate X and Y fields and hasGusts is set.
			wc = new WindComponent(true, false, false, "---", "---",
					Html.fromHtml(headwindX),
					headwindColor, tailwindColor);
			 if (windInfo.getWindSpeedGusts() != null) {
				 wc.setWindDirectionsX(Html.fromHtml(gustsX));
				 wc.setWindDirectionsY(Html.fromHtml(gustsY));
				 wc.setHasGusts(true);
			 } else {
				 wc.setHasGusts(false);
			 }
		} else {
			// With neither speed 0 nor a direction, a variable wind shows its variability text in
			// green; otherwise the cell is empty and grey.
			if (windInfo.isVariableWind()) {
				String variability = processWindVariablity(windInfo);

				wc = new WindComponent(true, false, false, "---", "---",
						Html.fromHtml(variability),
						context.getResources().getColor(R.color.green),
						context.getResources().getColor(R.color.green));

				return wc;
			} else {

				return new WindComponent(
						true,
						false,
						false,
						"---",
						"---",
						Html.fromHtml(""),
						context.getResources().getColor(
								R.color.grey4),
						context.getResources().getColor(
								R.color.grey4));

			}
		}

		return wc;

	}

	/**
	 * Adds one component per change whose wind has speed or gusts. This is the same test
	 * processRunways uses to count columns, so the list lines up with the TAF change maps.
	 */
	public List<WindComponent> processWindComponentExpectedChangesTaf
			(float rwDirection,
			 float declination,
			 List<ExpectedChange> expectedChanges) {

		List<WindComponent> componentList = new ArrayList<>();

		for (int i = 0; i < expectedChanges.size(); i++) {
			if (expectedChanges.get(i).getWind() != null) {
				if (expectedChanges.get(i).getWind().getWindSpeed() != null || expectedChanges.get(i).getWind().getWindSpeedGusts() != null) {
					componentList.add(processWindComponent(rwDirection, declination, expectedChanges.get(i).getWind()));
				}
			}
		}

		return componentList;

	}

	/**
	 * The validity period is not used; the component depends only on heading, declination and
	 * wind.
	 */
	public WindComponent processWindComponentForecastTaf(float rwDirection, float declination, ValidityPeriod forecastPeriodTaf, Wind windTaf) {
		return processWindComponent(rwDirection, declination, windTaf);
	}


	/**
	 * Only a potential wind shear produces text, with the altitude shown as stored.
	 */
	public String processWindShear
			(com.evsavio.android.aeroweather.parser.weatherparser
					.taf.domain.WindShear windShear) {
		
		if (windShear.isPotentialWindShear()) {
			return "WINDSHEAR: " + windShear.getAltitude() + "<br/>";
		}
		
		return "";
	}
	
	/**
	 * METAR wind shear lists either the all-runways label or the runway identifier, one per line.
	 */
	public String processWindShearMetar(WindShear windShear) {

		if (windShear.isAllRunways()) {
			return resources.getString(R.string.metar_AllRunways)
					+ "<br/>";
		}

		return windShear.getRunwayIdentifier() + "<br/>";
	}

	/**
	 * Formats an integer speed. With original_stations_unit the value is converted to knots and
	 * then back to the report's own unit (KT, MPS, MPH or KMH), and an unknown unit gives an empty
	 * string. Otherwise it is converted to knots and shown in wind_unit. doShort only switches
	 * between the short and long knot labels.
	 */
	public String processWindSpeed(String unit, Integer value, boolean doShort) {
		
		String display = "";
		String windUnit;
		double windKnots;
		
		// For KT the value is taken as knots without conversion.
		if (sharedPref.getBoolean("original_stations_unit", false)) {
			windKnots = ((double)value);
			switch (unit) {
			case "KT":
				windUnit = "0";
				break;
			case "MPS":
				windKnots = (double)wu.convertToKnots(unit, value);
				windUnit = "1";
				break;
			case "MPH":
				windKnots = (double)wu.convertToKnots(unit, value);
				windUnit = "3";
				break;
			case "KMH":
				windKnots = (double)wu.convertToKnots(unit, value);
				windUnit = "2";
				break;
			default:
				windUnit = "";		
				break;
			}
		} else {
			windKnots = (double) wu.convertToKnots(unit, value);
			windUnit = sharedPref.getString("wind_unit", "0"); 	
		}
		
		// The unit code picks knots, m/s, km/h or mph, each rounded half up to a whole number. An
		// empty or unknown code yields an empty string.
		switch (windUnit) {
		case "0":
			if (doShort) {
				display = format0digits(windKnots) + " "
						+ context.getString(R.string.unitKt);	
			} else {
				display = format0digits(windKnots) + " "
						+ context.getString(R.string.unitKnots);
			}
			break;
		case "1":
			display = format0digits(wu
					.convertKnotsToMPS(windKnots))
					+ " m/s";
			break;
		case "2":
			display = format0digits(wu
					.convertKnotsToKmH(windKnots))
					+ " km/h";
			break;
		case "3":
			display = format0digits(wu
					.convertKnotsToMPH(windKnots))
					+ " mph";
				break;
		}
		
		return display;		
	}

	/**
	 * Float variant of processWindSpeed, used for wind components. With showUnit false the suffix
	 * is dropped, so gust pairs such as "17/26" plus a unit carry it once. In the knots case the
	 * long label is used whenever doShort is false, even when showUnit is false.
	 */
	public String processWindSpeedPrecisely(String unit, float value, boolean doShort, boolean showUnit) {
		
		String display = "";
		String windUnit;
		double windKnots;
		
		if (sharedPref.getBoolean("original_stations_unit", false)) {
			windKnots = value;
			switch (unit) {
			case "KT":
				windUnit = "0";
				break;
			case "MPS":
				windKnots = wu.convertToKnotsPrecisely(unit, value);
				windUnit = "1";
				break;
			case "MPH":
				windKnots = wu.convertToKnotsPrecisely(unit, value);
				windUnit = "3";
				break;
			case "KMH":
				windKnots = wu.convertToKnotsPrecisely(unit, value);
				windUnit = "2";
				break;
			default:
				windUnit = "";		
				break;
			}
		} else {
			windKnots = wu.convertToKnotsPrecisely(unit, value);
			windUnit = sharedPref.getString("wind_unit", "0"); 	
		}
		
		switch (windUnit) {
		case "0":
			if (doShort) {
				if (showUnit) {
					display = format0digits(windKnots) + " "
							+ context.getString(R.string.unitKt);
				} else {
					display =""+ format0digits(windKnots);
				}
			} else {
				display = format0digits(windKnots) + " "
						+ context.getString(R.string.unitKnots);
			}
			break;
		case "1":
			if (showUnit) {
				display = format0digits(wu
						.convertKnotsToMPS(windKnots))
						+ " m/s";
			} else {
				display = ""+format0digits(wu
						.convertKnotsToMPS(windKnots));
			}
			break;
		case "2":
			if (showUnit) {
				display = format0digits(wu
						.convertKnotsToKmH(windKnots))
						+ " km/h";
			} else {
				display = ""+format0digits(wu
						.convertKnotsToKmH(windKnots));
			}
			break;
		case "3":
			if (showUnit) {
				display = format0digits(wu
						.convertKnotsToMPH(windKnots))
						+ " mph";
			} else {
				display = ""+format0digits(wu
						.convertKnotsToMPH(windKnots));
			}
			break;
		}
		
		return display;		
	}

	/**
	 * Compact wind text for list rows and widgets. It shows the direction with a degree sign,
	 * metar_atBlank and the speed, adding a zero below 100 degrees so 90 gives "090". Speed 0
	 * shows calm, and a wind with no direction shows the variability text. A null wind gives an
	 * empty string.
	 */
	public String processWindText(Wind wind) {

		String t = "";
		String s = "";

		if (wind != null) {

			// Calm is detected only when a direction is present; with no direction the speed is
			// not checked.
			if (wind.getWindDirection() != null) {
				if (wind.getWindSpeed().intValue() == 0) {
					s += resources.getString(R.string.metar_calm) + "<br/>";
				} else {
					if (wind.getWindDirection().intValue() < 100)
						t = "0" + wind.getWindDirection().toString();
					else
						t = wind.getWindDirection().toString();
					s += t + "\u00b0 " + resources.getString(R.string.metar_atBlank) + " "
							+ processWindSpeed(wind.getSpeedUnitOfMeasure(), wind.getWindSpeed(), false) + "<br/>";

				}
			} else {
				if (wind.isVariableWind()) {
					s += "" + processWindVariablity(wind);
				}
			}
			
		}

		return s;
	}

	/**
	 * Orders remarks ascending by their order value, so the "Not decoded" entry with 9999 sorts
	 * after every type with a lower order.
	 */
	class RemarkSortByOrder implements Comparator<Remark> {

		@Override
		public int compare(Remark source1, Remark source2) {
			Integer order1 = source1.getOrder();
			Integer order2 = source2.getOrder();
			return order1.compareTo(order2);
		}

	}
	
	/**
	 * With both bounds the text is a space, the variable-between label, and the two bounds in
	 * degrees joined by metar_to2. Otherwise it is the variable label with the speed. Both forms
	 * end in "<br/>".
	 */
	public String processWindVariablity(Wind wind) {
		
		if (wind.getVariableWindDirectionFrom() != null
				&& wind.getVariableWindDirectionTo() != null) {
			String s = " ";

			s += resources.getString(R.string.metar_variableBetween);

			return s
					+ " "
					+ wind.getVariableWindDirectionFrom()
					+ "\u00b0 "
					+ resources.getString(R.string.metar_to2)
					+ " "
					+ wind.getVariableWindDirectionTo()
					+ "\u00b0<br/>";
		} else {
			return resources.getString(R.string.metar_variable)
					+ " "
					+ resources.getString(R.string.metar_atBlank2)
					+ " "
					+ processWindSpeed(wind.getSpeedUnitOfMeasure(),
							wind.getWindSpeed(), false) + "<br/>";
		}
	}
	
}
