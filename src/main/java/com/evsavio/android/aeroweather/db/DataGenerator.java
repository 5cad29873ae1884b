/*
 * Builds fixed sample rows for the user database from parallel constant arrays: two location
 * records, two METARs, three groups and three links that place locations in a group. Each generate
 * method walks one array, gives the row at index i the id i + 1 and, where the entity has one, the
 * position i, and returns a new list, so ids restart at 1 on every call. All link rows point at
 * group id 1, the first group generateGroups produces, so the group and link lists belong
 * together.
 */
package com.evsavio.android.aeroweather.db;

import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntityXLocationEntity;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataGenerator {

    /**
     * Location codes read by both generateRecords and generateMetars; the METAR loop indexes this
     * array with its own counter, so it needs at least as many entries as METAR_RAWS.
     */
    private static final String[] LOCATION_CODES = new String[] {
            "LFPG",
            "LSZH"
    };

    /**
     * Its length sets how many METARs are built, and METAR_DATES, FLIGHT_CATEGORY and
     * LOCATION_CODES are read at the same index.
     */
    private static final String[] METAR_RAWS = new String[] {
            "LFPG 021750Z VRB02KT CAVOK 03/00 Q1015 NOSIG",
            "LSZH 021750Z 18005KT 160V220 9999 FEW030 BKN095 05/M01 Q1017 NOSIG"
    };

    private static final String[] METAR_DATES = new String[] {
            "2018-01-06T14:50:00Z",
            "2018-01-06T15:50:00Z"
    };

    private static final String[] FLIGHT_CATEGORY = new String[] {
          "VFR",
           "IMC"
    };

    private static final String[] GROUP_NAME = new String[] {
            "Schweiz",
            "US",
            "Spezial"
    };

    /**
     * Codes linked into the first group in display order: LSZH gets position 0 and LSZB position
     * 2.
     */
    private static final String[] GROUPXLOCATION_CODES = new String[] {
            "LSZH",
            "LFSB",
            "LSZB"
    };

    public static List<RecordEntity> generateRecords() {
        List<RecordEntity> records = new ArrayList<>(LOCATION_CODES.length);

        Random rnd = new Random();

        for (int i = 0, count = LOCATION_CODES.length; i < count; i++) {

            RecordEntity record = new RecordEntity();
            // Ids are 1-based and positions 0-based, as the list's rows are: the first record is
            // LFPG with id 1 and position 0.
            record.setId(i + 1);
            record.setCountryCode("en");
            record.setLocationCode(LOCATION_CODES[i]);
            record.setPosition(i);
            records.add(record);
        }
        return records;
    }

    public static List<MetarEntity> generateMetars() {
        List<MetarEntity> metars = new ArrayList<>(METAR_RAWS.length);

        Random rnd = new Random();

        for (int i = 0, count = METAR_RAWS.length; i < count; i++) {

            MetarEntity metar = new MetarEntity();
            metar.setId(i + 1);
            metar.setIcaoCode(LOCATION_CODES[i]);
            metar.setRawData(METAR_RAWS[i]);
            metar.setDate(METAR_DATES[i]);
            metar.setFlightCategory(FLIGHT_CATEGORY[i]);
            metars.add(metar);
        }
        return metars;
    }

    public static List<GroupEntity> generateGroups() {
        List<GroupEntity> groups = new ArrayList<>(GROUP_NAME.length);

        Random rnd = new Random();

        for (int i = 0, count = GROUP_NAME.length; i < count; i++) {

            GroupEntity group = new GroupEntity();
            group.setId(i + 1);
            group.setName(GROUP_NAME[i]);
            group.setPosition(i);
            // Every generated group gets the same settings and only id, name and position vary, so
            // the three groups become ids 1 to 3 at positions 0 to 2.
            group.setSortOrder("userDefined");
            group.setType("user");
            group.setDataFormat("decoded");
            group.setLocationCodeType("ICAO");
            group.setStyle("regular");
            group.setIdentifier("");
            groups.add(group);
        }
        return groups;

    }

    public static List<GroupEntityXLocationEntity> generateGroupXLocation() {
        List<GroupEntityXLocationEntity> groupXLocations = new ArrayList<>(GROUPXLOCATION_CODES.length);

        Random rnd = new Random();

        for (int i = 0, count = GROUPXLOCATION_CODES.length; i < count; i++) {

            GroupEntityXLocationEntity groupXLocation = new GroupEntityXLocationEntity();
            groupXLocation.setId(i + 1);
            groupXLocation.setLocationCode(GROUPXLOCATION_CODES[i]);
            // Fixed at 1, the id generateGroups gives its first group, Schweiz, so all three codes
            // are linked to that one group.
            groupXLocation.setGroupId(1);
            groupXLocation.setPosition(i);
            groupXLocations.add(groupXLocation);
        }
        return groupXLocations;
    }
}
