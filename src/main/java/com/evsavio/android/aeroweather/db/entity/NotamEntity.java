package com.evsavio.android.aeroweather.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Notam Entity: Represents a row in the NotamEntity Table in the RoomDB
 */
@Entity(indices = {@Index(value = {"id", "uniqueNotamId", "notamEffectiveDtg"},unique = true),
        @Index(value = {"icaoId", "notamQcode", "notamText"})
})
public class NotamEntity {

    // Field for primary key. Must be unique.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    // Uniqueness of this value is enforced only together with id and notamEffectiveDtg, and since
    // id differs on every row, equal uniqueNotamId values can be stored more than once.
    @ColumnInfo(name = "uniqueNotamId")
    private String uniqueNotamId;

    @ColumnInfo(name = "icaoId")
    private String icaoId;

    @ColumnInfo(name = "icaoName")
    private String icaoName;

    // Separate from id and uniqueNotamId, and covered by no index, so nothing enforces its
    // uniqueness.
    @ColumnInfo(name = "notamId")
    private String notamId;

    // notamPart and totalParts are plain ints, so an unset part reads as 0 rather than null, and
    // no check relates the two values.
    @ColumnInfo(name = "notamPart")
    private int notamPart;

    @ColumnInfo(name = "totalParts")
    private int totalParts;

    @ColumnInfo(name = "notamReport")
    private String notamReport;

    @ColumnInfo(name = "notamNrc")
    private String notamNrc;

    // Like the other Dtg columns and activationDate this is a string, so SQL ordering on it is
    // lexical and follows time order only if every value uses one fixed-width format.
    @ColumnInfo(name = "notamLastmodDtg")
    private String notamLastmodDtg;

    @ColumnInfo(name = "cnsLocationId")
    private String cnsLocationId;

    @ColumnInfo(name = "artccId")
    private String artccId;

    @ColumnInfo(name = "activationDate")
    private String activationDate;

    @ColumnInfo(name = "notamEffectiveDtg")
    private String notamEffectiveDtg;

    @ColumnInfo(name = "notamExpireDtg")
    private String notamExpireDtg;

    // notamA through notamG are independent nullable strings with no constraint between them.
    @ColumnInfo(name = "notamA")
    private String notamA;

    @ColumnInfo(name = "notamB")
    private String notamB;

    @ColumnInfo(name = "notamC")
    private String notamC;

    @ColumnInfo(name = "notamD")
    private String notamD;

    @ColumnInfo(name = "notamE")
    private String notamE;

    @ColumnInfo(name = "notamF")
    private String notamF;

    @ColumnInfo(name = "notamG")
    private String notamG;

    // Starts as an empty string, so a new entity has a non-null Q-code column unless setNotamQcode
    // is given null.
    @ColumnInfo(name = "notamQcode")
    private String notamQcode = "";

    // Indexed with icaoId and notamQcode, but the index is not unique, so repeated texts are
    // stored.
    @ColumnInfo(name = "notamText")
    private String notamText;

    @ColumnInfo(name = "notamCancelDtg")
    private String notamCancelDtg;

    @ColumnInfo(name = "notamDeleteDtg")
    private String notamDeleteDtg;

    @ColumnInfo(name = "sourceId")
    private String sourceId;

    @ColumnInfo(name = "accountId")
    private String accountId;

    @ColumnInfo(name = "xoveraccountid")
    private String xoveraccountid;

    @ColumnInfo(name = "xovernotamid")
    private String xovernotamid;

    @ColumnInfo(name = "dataProvider")
    private String dataProvider;

    // An int column that starts at 0; any integer may be stored, since nothing here limits it to 0
    // and 1.
    @ColumnInfo(name = "hide")
    private int hide;


    //region Accessors

    public String getAccountId() {
        return this.accountId;
    }

    public String getActivationDate() {
        return this.activationDate;
    }

    public String getArtccId() {
        return this.artccId;
    }

    public String getCnsLocationId() {
        return this.cnsLocationId;
    }

    public String getDataProvider() {
        return this.dataProvider;
    }

    public int getHide() {
        return this.hide;
    }

    public String getIcaoId() {
        return this.icaoId;
    }

    public String getIcaoName() {
        return this.icaoName;
    }

    // Returns 0 until setId runs; Room treats 0 as unset for this primitive key and generates an
    // id on insert.
    public int getId() {
        return this.id;
    }

    public String getNotamA() {
        return this.notamA;
    }

    public String getNotamB() {
        return this.notamB;
    }

    public String getNotamC() {
        return this.notamC;
    }

    public String getNotamCancelDtg() {
        return this.notamCancelDtg;
    }

    public String getNotamD() {
        return this.notamD;
    }

    public String getNotamDeleteDtg() {
        return this.notamDeleteDtg;
    }

    public String getNotamE() {
        return this.notamE;
    }

    public String getNotamEffectiveDtg() {
        return this.notamEffectiveDtg;
    }

    public String getNotamExpireDtg() {
        return this.notamExpireDtg;
    }

    public String getNotamF() {
        return this.notamF;
    }

    public String getNotamG() {
        return this.notamG;
    }

    public String getNotamId() {
        return this.notamId;
    }

    public String getNotamLastmodDtg() {
        return this.notamLastmodDtg;
    }

    public String getNotamNrc() {
        return this.notamNrc;
    }

    public int getNotamPart() {
        return this.notamPart;
    }

    public String getNotamQcode() { return this.notamQcode; }

    public String getNotamReport() {
        return this.notamReport;
    }

    public String getNotamText() {
        return this.notamText;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public int getTotalParts() {
        return this.totalParts;
    }

    // Null until set, unlike notamQcode, which starts as an empty string.
    public String getUniqueNotamId() {
        return this.uniqueNotamId;
    }

    public String getXoveraccountid() {
        return this.xoveraccountid;
    }

    public String getXovernotamid() {
        return this.xovernotamid;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setArtccId(String artccId) {
        this.artccId = artccId;
    }

    public void setCnsLocationId(String cnsLocationId) {
        this.cnsLocationId = cnsLocationId;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public void setIcaoId(String icaoId) {
        this.icaoId = icaoId;
    }

    public void setIcaoName(String icaoName) {
        this.icaoName = icaoName;
    }

    // Room calls this when loading a row; a caller setting a nonzero id that is already stored
    // causes a primary-key conflict on insert.
    public void setId(@NonNull int id) {
        this.id = id;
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

    public void setNotamCancelDtg(String notamCancelDtg) {
        this.notamCancelDtg = notamCancelDtg;
    }

    public void setNotamD(String notamD) {
        this.notamD = notamD;
    }

    public void setNotamDeleteDtg(String notamDeleteDtg) {
        this.notamDeleteDtg = notamDeleteDtg;
    }

    public void setNotamE(String notamE) {
        this.notamE = notamE;
    }

    // This column is part of the unique index, so a new value here is checked against that index
    // when the row is written.
    public void setNotamEffectiveDtg(String notamEffectiveDtg) {
        this.notamEffectiveDtg = notamEffectiveDtg;
    }

    public void setNotamExpireDtg(String notamExpireDtg) {
        this.notamExpireDtg = notamExpireDtg;
    }

    public void setNotamF(String notamF) {
        this.notamF = notamF;
    }

    public void setNotamG(String notamG) {
        this.notamG = notamG;
    }

    public void setNotamId(String notamId) {
        this.notamId = notamId;
    }

    public void setNotamLastmodDtg(String notamLastmodDtg) {
        this.notamLastmodDtg = notamLastmodDtg;
    }

    public void setNotamNrc(String notamNrc) {
        this.notamNrc = notamNrc;
    }

    public void setNotamPart(int notamPart) {
        this.notamPart = notamPart;
    }

    // Passing null replaces the empty-string default, and the stored column then holds NULL.
    public void setNotamQcode(String notamQcode) {
        this.notamQcode = notamQcode;
    }

    public void setNotamReport(String notamReport) {
        this.notamReport = notamReport;
    }

    public void setNotamText(String notamText) {
        this.notamText = notamText;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTotalParts(int totalParts) {
        this.totalParts = totalParts;
    }

    public void setUniqueNotamId(String notamHash) {
        this.uniqueNotamId= notamHash;
    }

    public void setXoveraccountid(String xoveraccountid) {
        this.xoveraccountid = xoveraccountid;
    }

    public void setXovernotamid(String xovernotamid) {
        this.xovernotamid = xovernotamid;
    }

    //endregion
}
