/*
 * Maps one NOTAM record to a Room table named DataNOTAM, with one private field per column that
 * Room reads and writes through the public getters and setters below. Rows are keyed by PK. The
 * entity adds lookup indexes on the NotamNrc and UniqueNotamID columns and an explicit unique
 * index on PK. DataNOTAMDao saves these objects with a REPLACE conflict strategy, so inserting an
 * object whose PK already exists replaces the earlier row instead of failing. DataNOTAMLoaded
 * refers to this table through a foreign key on UniqueNotamID, so rows here act as parents of
 * those load records.
 */
package com.evsavio.android.aeroweather.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Index values name database columns, not Java fields, so they must match the ColumnInfo names
 * exactly; for example, the field notamNRC is indexed under "NotamNrc". The NotamNrc and
 * UniqueNotamID indexes are not unique, so several rows may share either value. Of the indexed
 * columns, only PK is held unique.
 */
@Entity( indices = {
        @Index( value = {"NotamNrc"} ),
        @Index( value = {"UniqueNotamID"} ),
        @Index(value = {"PK"}, unique = true) } )
public class DataNOTAM {
    // Row key for this table; autoGenerate is not set on it. Because the DAO inserts with REPLACE,
    // saving a second object with the same PK overwrites the first rather than adding a row.
    @PrimaryKey
    @ColumnInfo( name = "PK" )
    private Long pK;
    // Part and PartsTotal are nullable Long values in INTEGER columns. Nothing here checks that
    // Part lies within PartsTotal, so any relation between the two is left to the code that fills
    // them.
    @ColumnInfo( name = "Part", typeAffinity = ColumnInfo.INTEGER)
    private Long part;
    @ColumnInfo( name = "PartsTotal", typeAffinity = ColumnInfo.INTEGER)
    private Long partsTotal;
    // Every date column is plain TEXT held in a String, so this class neither parses nor validates
    // the values. SQL comparisons or ORDER BY on these columns are textual, character by
    // character: "9" sorts after "10".
    @ColumnInfo( name = "DateCancel", typeAffinity = ColumnInfo.TEXT)
    private String dateCancel;
    @ColumnInfo( name = "DateDelete", typeAffinity = ColumnInfo.TEXT)
    private String dateDelete;
    @ColumnInfo( name = "AccountID", typeAffinity = ColumnInfo.TEXT)
    private String accountID;
    // nid is a plain INTEGER column; DataNOTAMLoaded has its own nid column, but no constraint
    // ties the two together.
    @ColumnInfo( name = "nid", typeAffinity = ColumnInfo.INTEGER)
    private Long nid;
    @ColumnInfo( name = "DateEffective", typeAffinity = ColumnInfo.TEXT)
    private String dateEffective;
    @ColumnInfo( name = "DateExpire", typeAffinity = ColumnInfo.TEXT)
    private String dateExpire;
    @ColumnInfo( name = "DateLastMod", typeAffinity = ColumnInfo.TEXT)
    private String dateLastMod;
    // DataSource is an INTEGER here, while DataPIREP and DataSIGMET keep their dataSource as TEXT,
    // so the values can't be compared directly across those tables.
    @ColumnInfo( name = "DataSource", typeAffinity = ColumnInfo.INTEGER)
    private Long dataSource;

    @ColumnInfo( name = "Airspace", typeAffinity = ColumnInfo.TEXT)
    private String airspace;
    // Coordinates are nullable Double values in REAL columns, so null (never set) stays distinct
    // from 0.0. No range check is applied.
    @ColumnInfo( name = "AirspaceLatitude", typeAffinity = ColumnInfo.REAL)
    private Double airspaceLatitude;
    @ColumnInfo( name = "AirspaceLongitude", typeAffinity = ColumnInfo.REAL)
    private Double airspaceLongitude;
    // ICAOID has no index in this entity, so a query filtering on it reads through the whole
    // table.
    @ColumnInfo( name = "ICAOID", typeAffinity = ColumnInfo.TEXT)
    private String iCAOID;
    @ColumnInfo( name = "Publisher", typeAffinity = ColumnInfo.TEXT)
    private String publisher;
    @ColumnInfo( name = "SourceID", typeAffinity = ColumnInfo.TEXT)
    private String sourceID;
    @ColumnInfo( name = "XOverID", typeAffinity = ColumnInfo.TEXT)
    private String xOverID;
    // The Java field is notamNRC but the column is NotamNrc; queries written in the DAO must use
    // the column name.
    @ColumnInfo( name = "NotamNrc", typeAffinity = ColumnInfo.TEXT)
    private String notamNRC;
    @ColumnInfo( name = "NotamID", typeAffinity = ColumnInfo.TEXT)
    private String notamID;
    // DataNOTAMLoaded's foreign key names this column as its parent column, so renaming it here
    // also requires changing parentColumns there.
    @ColumnInfo( name = "UniqueNotamID", typeAffinity = ColumnInfo.TEXT)
    private String uniqueNotamID;
    @ColumnInfo( name = "NotamReplaceID", typeAffinity = ColumnInfo.TEXT)
    private String notamReplaceID;
    // NotamA through NotamG are independent free-form TEXT columns. Setting one has no effect on
    // RawText or on the others.
    @ColumnInfo( name = "NotamA", typeAffinity = ColumnInfo.TEXT)
    private String notamA;
    @ColumnInfo( name = "NotamB", typeAffinity = ColumnInfo.TEXT)
    private String notamB;
    @ColumnInfo( name = "NotamC", typeAffinity = ColumnInfo.TEXT)
    private String notamC;
    @ColumnInfo( name = "NotamD", typeAffinity = ColumnInfo.TEXT)
    private String notamD;
    @ColumnInfo( name = "NotamE", typeAffinity = ColumnInfo.TEXT)
    private String notamE;
    @ColumnInfo( name = "NotamF", typeAffinity = ColumnInfo.TEXT)
    private String notamF;
    @ColumnInfo( name = "NotamG", typeAffinity = ColumnInfo.TEXT)
    private String notamG;
    // These flags, like HasValidCoordinates, are nullable Long values in INTEGER columns rather
    // than booleans. They can hold null as well as any whole number, so readers must decide how to
    // treat null.
    @ColumnInfo( name = "IsIFR", typeAffinity = ColumnInfo.INTEGER)
    private Long isIFR;
    @ColumnInfo( name = "IsVFR", typeAffinity = ColumnInfo.INTEGER)
    private Long isVFR;
    @ColumnInfo( name = "IsChecklist", typeAffinity = ColumnInfo.INTEGER)
    private Long isChecklist;
    @ColumnInfo( name = "HasValidCoordinates", typeAffinity = ColumnInfo.INTEGER)
    private Long hasValidCoordinates;
    // The Q fields are stored as separate columns. QSubjectDecoded sits beside QSubject but is not
    // derived from it by this class, so the caller must set both.
    @ColumnInfo( name = "QScope", typeAffinity = ColumnInfo.TEXT)
    private String qScope;
    @ColumnInfo( name = "QSubject", typeAffinity = ColumnInfo.TEXT)
    private String qSubject;
    @ColumnInfo( name = "QSubjectOp", typeAffinity = ColumnInfo.TEXT)
    private String qSubjectOp;
    @ColumnInfo( name = "QSubjectDecoded", typeAffinity = ColumnInfo.TEXT)
    private String qSubjectDecoded;
    @ColumnInfo( name = "QAffectedFIR", typeAffinity = ColumnInfo.TEXT)
    private String qAffectedFIR;
    // QLowerLimit and QUpperLimit are independent nullable Long values, and no check keeps the
    // lower one at or below the upper one.
    @ColumnInfo( name = "QLowerLimit", typeAffinity = ColumnInfo.INTEGER)
    private Long qLowerLimit;
    @ColumnInfo( name = "QUpperLimit", typeAffinity = ColumnInfo.INTEGER)
    private Long qUpperLimit;
    @ColumnInfo( name = "QLatitude", typeAffinity = ColumnInfo.REAL)
    private Double qLatitude;
    @ColumnInfo( name = "QLongitude", typeAffinity = ColumnInfo.REAL)
    private Double qLongitude;
    // Held as a Long, so the radius is a whole number; a fractional radius has to be turned into a
    // whole value before setQRadiusNM is called.
    @ColumnInfo( name = "QRadiusNM", typeAffinity = ColumnInfo.INTEGER)
    private Long qRadiusNM;
    // Loaded is another nullable Long in an INTEGER column, with no default, so a newly built
    // object carries null here until it is set.
    @ColumnInfo( name = "Loaded", typeAffinity = ColumnInfo.INTEGER)
    private Long loaded;
    @ColumnInfo( name = "RawText", typeAffinity = ColumnInfo.TEXT)
    private String rawText;
    @ColumnInfo( name = "QPurpose", typeAffinity = ColumnInfo.TEXT)
    private String qPurpose;
    @ColumnInfo( name = "SnowtamR", typeAffinity = ColumnInfo.TEXT)
    private String snowtamR;
    @ColumnInfo( name = "SnowtamS", typeAffinity = ColumnInfo.TEXT)
    private String snowtamS;
    @ColumnInfo( name = "SnowtamT", typeAffinity = ColumnInfo.TEXT)
    private String snowtamT;
    // The field reportText maps to the column named in this annotation. SQL must use that column
    // name, not the field name.
    @ColumnInfo( name = "ReportTest", typeAffinity = ColumnInfo.TEXT)
    private String reportText;

    //region GETTERS
    public String getAccountID() {
        // Each getter returns the stored reference as is, with no copy and no default, so callers
        // must handle null for any column that was never set. Room calls these when writing a row.
        return accountID;
    }

    public String getAirspace() {
        return airspace;
    }

    public Double getAirspaceLatitude() {
        return airspaceLatitude;
    }

    public Double getAirspaceLongitude() {
        return airspaceLongitude;
    }

    public Long getDataSource() {
        return dataSource;
    }

    public String getDateCancel() {
        return dateCancel;
    }

    public String getDateDelete() {
        return dateDelete;
    }

    public String getDateEffective() {
        return dateEffective;
    }

    public String getDateExpire() {
        return dateExpire;
    }

    public String getDateLastMod() {
        return dateLastMod;
    }

    public Long getHasValidCoordinates() {
        return hasValidCoordinates;
    }

    public String getICAOID() {
        return iCAOID;
    }

    public Long getIsChecklist() {
        return isChecklist;
    }

    public Long getIsIFR() {
        return isIFR;
    }

    public Long getIsVFR() {
        return isVFR;
    }

    public Long getLoaded() {
        return loaded;
    }

    public Long getNid() {
        return nid;
    }

    public String getNotamA() {
        return notamA;
    }

    public String getNotamB() {
        return notamB;
    }

    public String getNotamC() {
        return notamC;
    }

    public String getNotamD() {
        return notamD;
    }

    public String getNotamE() {
        return notamE;
    }

    public String getNotamF() {
        return notamF;
    }

    public String getNotamG() {
        return notamG;
    }

    public String getNotamID() {
        return notamID;
    }

    public String getNotamNRC() {
        return notamNRC;
    }

    public String getNotamReplaceID() {
        return notamReplaceID;
    }

    // Holds null until a caller sets it or Room fills it from a stored row. The DAO insert methods
    // return the new row id rather than writing it back into this field.
    public Long getPK() {
        return pK;
    }

    public Long getPart() {
        return part;
    }

    public Long getPartsTotal() {
        return partsTotal;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getQAffectedFIR() {
        return qAffectedFIR;
    }

    public Double getQLatitude() {
        return qLatitude;
    }

    public Double getQLongitude() {
        return qLongitude;
    }

    public Long getQLowerLimit() {
        return qLowerLimit;
    }

    public String getQPurpose() {
        return qPurpose;
    }

    public Long getQRadiusNM() {
        return qRadiusNM;
    }

    public String getQScope() {
        return qScope;
    }

    public String getQSubject() {
        return qSubject;
    }

    public String getQSubjectDecoded() {
        return qSubjectDecoded;
    }

    public String getQSubjectOp() {
        return qSubjectOp;
    }

    public Long getQUpperLimit() {
        return qUpperLimit;
    }

    public String getRawText() {
        return rawText;
    }

    public String getReportText() {
        return reportText;
    }

    public String getSnowtamR() {
        return snowtamR;
    }

    public String getSnowtamS() {
        return snowtamS;
    }

    public String getSnowtamT() {
        return snowtamT;
    }

    public String getSourceID() {
        return sourceID;
    }

    public String getUniqueNotamID() {
        return uniqueNotamID;
    }

    public String getXOverID() {
        return xOverID;
    }
    //endregion

    //region SETTERS
    public void setAccountID(String accountID) {
        // Each setter stores its argument unchanged, with no validation, trimming or null check.
        // Room uses the setters to fill a new instance when it reads rows back.
        this.accountID = accountID;
    }

    public void setAirspace(String airspace) {
        this.airspace = airspace;
    }

    public void setAirspaceLatitude(Double airspaceLatitude) {
        this.airspaceLatitude = airspaceLatitude;
    }

    public void setAirspaceLongitude(Double airspaceLongitude) {
        this.airspaceLongitude = airspaceLongitude;
    }

    public void setDataSource(Long dataSource) {
        this.dataSource = dataSource;
    }

    public void setDateCancel(String dateCancel) {
        this.dateCancel = dateCancel;
    }

    public void setDateDelete(String dateDelete) {
        this.dateDelete = dateDelete;
    }

    public void setDateEffective(String dateEffective) {
        this.dateEffective = dateEffective;
    }

    public void setDateExpire(String dateExpire) {
        this.dateExpire = dateExpire;
    }

    public void setDateLastMod(String dateLastMod) {
        this.dateLastMod = dateLastMod;
    }

    public void setHasValidCoordinates(Long hasValidCoordinates) {
        this.hasValidCoordinates = hasValidCoordinates;
    }

    public void setICAOID(String iCAOID) {
        this.iCAOID = iCAOID;
    }

    public void setIsChecklist(Long isChecklist) {
        this.isChecklist = isChecklist;
    }

    public void setIsIFR(Long isIFR) {
        this.isIFR = isIFR;
    }

    public void setIsVFR(Long isVFR) {
        this.isVFR = isVFR;
    }

    public void setLoaded(Long loaded) {
        this.loaded = loaded;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public void setNotamA(String notamA) {
        this.notamA = notamA;
    }

    public void setNotamB(String notamB) {
        this.notamB = notamB;
    }

    public void setNotamC(String notamC) {
        this.notamC = notamC;
    }

    public void setNotamD(String notamD) {
        this.notamD = notamD;
    }

    public void setNotamE(String notamE) {
        this.notamE = notamE;
    }

    public void setNotamF(String notamF) {
        this.notamF = notamF;
    }

    public void setNotamG(String notamG) {
        this.notamG = notamG;
    }

    public void setNotamID(String notamID) {
        this.notamID = notamID;
    }

    // The value goes into the indexed NotamNrc column, and duplicates across rows are allowed.
    public void setNotamNRC(String notamNRC) {
        this.notamNRC = notamNRC;
    }

    public void setNotamReplaceID(String notamReplaceID) {
        this.notamReplaceID = notamReplaceID;
    }

    // If this is set to a PK already in the table and the object is then inserted through
    // DataNOTAMDao, the REPLACE strategy overwrites that row.
    public void setPK(Long pK) {
        this.pK = pK;
    }

    public void setPart(Long part) {
        this.part = part;
    }

    public void setPartsTotal(Long partsTotal) {
        this.partsTotal = partsTotal;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setQAffectedFIR(String qAffectedFIR) {
        this.qAffectedFIR = qAffectedFIR;
    }

    public void setQLatitude(Double qLatitude) {
        this.qLatitude = qLatitude;
    }

    public void setQLongitude(Double qLongitude) {
        this.qLongitude = qLongitude;
    }

    public void setQLowerLimit(Long qLowerLimit) {
        this.qLowerLimit = qLowerLimit;
    }

    public void setQPurpose(String qPurpose) {
        this.qPurpose = qPurpose;
    }

    public void setQRadiusNM(Long qRadiusNM) {
        this.qRadiusNM = qRadiusNM;
    }

    public void setQScope(String qScope) {
        this.qScope = qScope;
    }

    public void setQSubject(String qSubject) {
        this.qSubject = qSubject;
    }

    public void setQSubjectDecoded(String qSubjectDecoded) {
        this.qSubjectDecoded = qSubjectDecoded;
    }

    public void setQSubjectOp(String qSubjectOp) {
        this.qSubjectOp = qSubjectOp;
    }

    public void setQUpperLimit(Long qUpperLimit) {
        this.qUpperLimit = qUpperLimit;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public void setReportText(String reportText) {
        this.reportText = reportText;
    }

    public void setSnowtamR(String snowtamR) {
        this.snowtamR = snowtamR;
    }

    public void setSnowtamS(String snowtamS) {
        this.snowtamS = snowtamS;
    }

    public void setSnowtamT(String snowtamT) {
        this.snowtamT = snowtamT;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    // DataNOTAMLoaded rows refer to this value through their foreign key. On a stored row it must
    // keep matching the uniqueNotamID of every load record that points at it.
    public void setUniqueNotamID(String uniqueNotamID) {
        this.uniqueNotamID = uniqueNotamID;
    }

    public void setXOverID(String xOverID) {
        // XOverID is stored as given; no index covers this column.
        this.xOverID = xOverID;
    }
    //endregion
}
