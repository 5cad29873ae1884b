/*
 * Turns an XML weather response into stored METAR and TAF rows, then asks the repository to reload
 * the view that matches the requesting group. The constructor captures the response text, the
 * database, the repository and the group selectors. parseMetars and parseTafs each parse that same
 * text on their own single-thread executor and return its Future, so a caller can wait for the
 * inserts and reload calls to finish. Both walk the children of the first metars or tafs element
 * one station at a time. For each one they strip a trailing '=' from the raw report, write through
 * userDao, and then trigger the repository reload for the group.
 */
package com.evsavio.android.aeroweather.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.TafEntity;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DataParser {
    private static final String TAG = "DataParser";
    private static final boolean DEBUG = false;

    private final Context mContext;
    private final MainRepository mMainRepository;
    private final UserDatabase mUserDatabase;
    /**
     * Raw XML text shared by both parse methods; each converts it to UTF-8 bytes and builds its
     * own DOM, so the two methods share no parser state.
     */
    private final String mResponse;
    /**
     * Chooses which repository reload follows parsing: "single" and "widgetsV2" reload per
     * station, while "default", "nearby" and "group" reload once after the last station; any other
     * value stores data but reloads nothing.
     */
    private final String mGroup;
    /**
     * Read only when mGroup is "nearby".
     */
    private final Location mGeoLocation;
    /**
     * Read only when mGroup is "group".
     */
    private final int mGroupId;

    public DataParser(final Context context,final UserDatabase userDatabase, final MainRepository mainRepository, final String response, final String group, final Location geoLocation, final int groupId) {

        mContext = context;
        mUserDatabase = userDatabase;
        mMainRepository = mainRepository;
        mGroup = group;
        mResponse = response;
        mGeoLocation = geoLocation;
        mGroupId = groupId;

    }

    /**
     * Removes a single trailing '=', so "ABC=" becomes "ABC" and "ABC==" becomes "ABC="; null and
     * empty strings come back unchanged.
     */
    private String removeEqualAtEnd(String rawText){
        if ((rawText != null) && (rawText.length() > 0) && (rawText.charAt(rawText.length() - 1) == '=') ) {
            rawText = rawText.substring(0, rawText.length() - 1);
        }
        return rawText;
    }

    /**
     * Returns as soon as the task is queued; shutting the executor down right after submit still
     * lets that task run and then frees the thread. IO, parser-configuration and SAX errors are
     * caught inside the task, so the Future then completes normally and get() reports only other
     * runtime exceptions.
     */
    public Future<?> parseMetars() {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> future = executor.submit(() -> {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(new InputSource(new ByteArrayInputStream(mResponse.getBytes(StandardCharsets.UTF_8))));

                // The load timestamp is formatted in UTC, and currentDate is taken once, so every
                // METAR inserted by one call gets the same loaded date.
                SimpleDateFormat sdfValidDates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdfValidDates.setTimeZone(TimeZone.getTimeZone("UTC"));

                String rawData, date, flightCategory, elevation;
                String icaoCode;
                String dataProvider;
                String type = "";
                Date currentDate = new Date();

                // Only the first metars element is read; each of its child nodes, which may
                // include whitespace text nodes, is treated as a station holding an icao_id and
                // one or more metar children.
                NodeList metarsList = doc.getElementsByTagName("metars");
                NodeList metarsListItems;
                if (metarsList != null && metarsList.getLength() >= 1) {
                    metarsListItems = metarsList.item(0).getChildNodes();
                    for (int s = 0; s < metarsListItems.getLength(); s++) {

                        Node metarsListItemsSnodes = metarsListItems.item(s);
                        NodeList metarsListItemsSnodeKeys = metarsListItemsSnodes.getChildNodes();
                        // Reset for each station; once set, it makes later metar siblings of the
                        // same station be skipped.
                        boolean haserror = false;
                        // All fields start empty for each station so no value leaks from the
                        // previous one; flightCategory and elevation are not filled below and are
                        // stored as empty strings.
                        icaoCode = "";
                        date = "";
                        rawData = "";
                        flightCategory = "";
                        type = "";
                        elevation = "";
                        dataProvider = "";
                        for (int i = 0; i < metarsListItemsSnodeKeys.getLength(); i++) {
                            Node node = metarsListItemsSnodeKeys.item(i);
                            String nodeName = node.getNodeName();
                            // The metar branch sees this code only if icao_id comes before the
                            // metar elements; otherwise the METAR is stored with an empty code
                            // while the reload below still gets the real one.
                            if (nodeName.equals("icao_id")) {
                                icaoCode = metarsListItemsSnodeKeys.item(i).getTextContent();
                            }
                            if (nodeName.equals("metar") && !haserror) {
                                NodeList metarNodes = metarsListItemsSnodeKeys.item(i).getChildNodes();

                                for (int j = 0; j < metarNodes.getLength(); j++) {
                                    switch (metarNodes.item(j).getNodeName()) {
                                        case "observation_date_utc":
                                            date = metarNodes.item(j).getTextContent();
                                            break;
                                        case "type":
                                            type = metarNodes.item(j).getTextContent();
                                            break;
                                        case "raw_text":
                                            rawData = metarNodes.item(j).getTextContent();
                                            break;
                                        case "data_provider_name":
                                            dataProvider = metarNodes.item(j).getTextContent();
                                            if (null == dataProvider) {
                                                dataProvider = "";
                                            }
                                            break;
                                    }
                                }
                                rawData =  removeEqualAtEnd(rawData);
                                // Turns "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-ddTHH:mm:ssZ" by
                                // slicing fixed positions; a date shorter than 19 characters
                                // throws StringIndexOutOfBoundsException, which none of the
                                // catches handle, so the task ends and get() reports it.
                                String metarDate = date.substring(0, 10) + "T" + date.substring(11, 19) + "Z";

                                // Only non-empty reports of the listed types are stored; other
                                // types still go through the history and reload logic below.
                                if (!rawData.equals("") && (type.equals("METAR") || type.equals("LWIS") ||  type.equals("GWD") || type.equals("SPECI") || type.equals("VAMES"))) {
                                    try {
                                        // Check if the METAR exists
                                        MetarEntity metar = mUserDatabase.userDao().loadMetarByRaw(rawData);
                                        // A METAR is keyed by its exact raw text after the '=' is
                                        // removed, so fetching the same report again inserts
                                        // nothing.
                                        if (metar == null) {
                                            // The raw.data does not exist, add it...
                                            metar = new MetarEntity();

                                            metar.setRawData(rawData);
                                            metar.setDate(metarDate);
                                            metar.setIcaoCode(icaoCode);
                                            metar.setFlightCategory(flightCategory);
                                            metar.setElevation(elevation);
                                            metar.setLoadedDate(sdfValidDates.format(currentDate));
                                            metar.setDataProvider(dataProvider);
                                            metar.setType(type);
                                            metar.setDedicatedAccess(1);
                                            mUserDatabase.userDao().insertMetar(metar);
                                        }
                                    } catch (Exception ex) {
                                        // A database error is logged for this report only and does
                                        // not stop the station loop.
                                        Log.e("Exception", ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }

                                boolean isHistory;
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext );
                                // The preference is stored as a string and read again for each
                                // metar element; a non-numeric value makes parseInt throw
                                // NumberFormatException, which nothing here catches.
                                int historyListSize = Integer.parseInt(prefs.getString("metar_history_format", "0"));

                                // Examples: group "nearby" gives true whatever the setting;
                                // "single" with "0" gives true; "single" with "5" gives false, so
                                // every metar of the station is stored.
                                isHistory = !mGroup.equals("single") || historyListSize == 0;

                                // Only the first METAR is stored unless the history is requested
                                if (isHistory) {
                                    haserror = true;
                                }
                            }
                        }

                        // Index of the last child under metars: with five children it is 4, so the
                        // group-wide reload below fires once, after the child at index 4, whatever
                        // kind of node that child is.
                        int numItems = metarsListItems.getLength() - 1;

                        // Widget
                        if (mGroup.equals("widgetsV2")) {
                            // Reloads each station as it is handled; because "widgetsV2" is not
                            // "single", it also enters the else branch but matches none of the
                            // group names there.
                            mMainRepository.loadWidgetsV2(icaoCode);
                        }
                        // Single
                        if (mGroup.equals("single")) {
                            // In single mode the detail view is reloaded after every station, with
                            // whatever icaoCode that station supplied.
                            mMainRepository.loadLocationDetail(icaoCode, false);
                        } else {
                            if (s == numItems) {
                                if (mGroup.equals("default"))
                                    mMainRepository.loadDefaultGroup();

                                if (mGroup.equals("nearby"))
                                    mMainRepository.loadNearBy(mGeoLocation);

                                if (mGroup.equals("group"))
                                    mMainRepository.loadGroup(mGroupId);

                            }
                        }
                    }
                }
            } catch (IOException io) {
                Log.e("IO", Objects.requireNonNull(io.getMessage()));
                io.printStackTrace();
            } catch (ParserConfigurationException parser) {
                Log.e("Parser", Objects.requireNonNull(parser.getMessage()));
                parser.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }

        });
        executor.shutdown();
        return future;
    }


    /**
     * Same threading contract as parseMetars, except that a ParseException from a malformed
     * issue_date_utc is also caught. It ends the whole task, so later stations are not stored and
     * the group reload never runs.
     */
    public Future<?> parseTafs() {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> future = executor.submit(() -> {
            try {

                String rawData, issueDate, validTimeTo, validTimeFrom, icaoCode, dataProvider;
                String dateTaf, tempTimeTo, tempTimeFrom, type;
                dateTaf = tempTimeFrom = tempTimeTo = type = "";

                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                Document document = documentBuilder.parse(new InputSource(new ByteArrayInputStream(mResponse.getBytes(StandardCharsets.UTF_8))));

                NodeList nodeList = document.getElementsByTagName("tafs");
                if (nodeList != null && nodeList.getLength() >= 1) {

                    NodeList list = nodeList.item(0).getChildNodes();
                    for (int s = 0; s < list.getLength(); s++) {
                        // Every field is reset for each child of tafs; here each child holds the
                        // TAF fields directly, so icao_id may appear in any order because nothing
                        // is stored until its loop ends.
                        rawData = issueDate = validTimeFrom = validTimeTo = icaoCode = type = "";
                        dataProvider = "";

                        Node node = list.item(s);
                        NodeList nl = node.getChildNodes();

                        for (int i = 0; i < nl.getLength(); i++) {

                            switch (nl.item(i).getNodeName()) {
                                case "issue_date_utc":
                                    issueDate = nl.item(i).getTextContent();
                                    break;
                                case "valid_time_from_utc":
                                    validTimeFrom = nl.item(i).getTextContent();
                                    break;
                                case "valid_time_to_utc":
                                    validTimeTo = nl.item(i).getTextContent();
                                    break;
                                case "type":
                                    type = nl.item(i).getTextContent();
                                    break;
                                case "raw_text":
                                    rawData = nl.item(i).getTextContent();
                                    break;
                                case "icao_id":
                                    icaoCode = nl.item(i).getTextContent();
                                    break;
                                case "data_provider_name":
                                    dataProvider = nl.item(i).getTextContent();
                                    if (null == dataProvider) {
                                        dataProvider = "";
                                    }
                                    break;
                            }
                        }

                        rawData =  removeEqualAtEnd(rawData);

                        // Parse the issue date
                        if (!issueDate.equals("")) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Throws ParseException when issue_date_utc does not start with the
                            // yyyy-MM-dd HH:mm:ss pattern; the outer catch then ends the task.
                            Date date = sdf.parse(issueDate);

                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                            dateTaf = sdfDate.format(date);

                            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
                            tempTimeFrom = tempTimeTo = sdfTime.format(date);

                        }

                        // This is the full child count, so s == numItems - 1 below picks the same
                        // last child that parseMetars uses.
                        int numItems = list.getLength();

                        if (!rawData.equals("") && type.equals("TAF")) {
                            try {
                                // Insert or update the TAF in the database
                                SimpleDateFormat sdfValidDates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                sdfValidDates.setTimeZone(TimeZone.getTimeZone("UTC"));

                                Date currentDate = new Date();

                                // Skip if exactly this TAF is already stored
                                List<TafEntity> tafList = mUserDatabase.userDao().loadTafByRawAll(rawData);
                                // Exactly one stored row with this raw text means nothing changed;
                                // zero rows, or several duplicates, fall through to the replace
                                // logic.
                                if (tafList.size() != 1) {

                                    // Get the TAF Raw from DB to update it
                                    List<TafEntity> rawTafList = mUserDatabase.userDao().loadTafByIcaoCodeAll(icaoCode);
                                    // With exactly one row for the code, that row is updated in
                                    // place. With zero or several rows, all are deleted and one
                                    // fresh row is inserted, so after either branch the code has
                                    // exactly one TAF row.
                                    if (rawTafList.size() == 1) {
                                        rawTafList.get(0).setRawData(rawData);
                                        rawTafList.get(0).setDataProvider(dataProvider);
                                        rawTafList.get(0).setLoadedDate(sdfValidDates.format(currentDate));
                                        mUserDatabase.userDao().updateTaf(rawTafList.get(0));
                                    } else {
                                        // The raw.data does not exist, add it...
                                        mUserDatabase.userDao().deleteTafByIcaoCode(icaoCode);
                                        TafEntity taf = new TafEntity();
                                        taf.setRawData(rawData);
                                        taf.setIcaoCode(icaoCode);
                                        taf.setDataProvider(dataProvider);
                                        taf.setLoadedDate(sdfValidDates.format(currentDate));
                                        mUserDatabase.userDao().insertTaf(taf);
                                    }
                                }
                            } catch (Exception ex) {
                                Log.e("Exception", ex.getMessage());
                                ex.printStackTrace();
                            }
                        }

                        // Widget
                        if (mGroup.equals("widgetsV2")) {
                            // The reload rules match parseMetars: per station for "widgetsV2" and
                            // "single", and once after the last child for the group modes.
                            mMainRepository.loadWidgetsV2(icaoCode);
                        }
                        if (mGroup.equals("single")) {
                            mMainRepository.loadLocationDetail(icaoCode, false);
                        } else {
                            if (s == numItems - 1) {
                                if (mGroup.equals("default"))
                                    mMainRepository.loadDefaultGroup();

                                if (mGroup.equals("nearby"))
                                    mMainRepository.loadNearBy(mGeoLocation);

                                if (mGroup.equals("group"))
                                    mMainRepository.loadGroup(mGroupId);

                            }
                        }
                    }
                }
            } catch (IOException io) {
                Log.e("IO", Objects.requireNonNull(io.getMessage()));
                io.printStackTrace();
            } catch (ParserConfigurationException parser) {
                Log.e("Parser", Objects.requireNonNull(parser.getMessage()));
                parser.printStackTrace();
            } catch (SAXException | ParseException e) {
                Log.e("Other", Objects.requireNonNull(e.getMessage()));
                e.printStackTrace();
            }
        });
        executor.shutdown();
        return future;

    }
}
