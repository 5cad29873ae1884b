package com.evsavio.android.aeroweather.db.entity;

/**
 * Holds the metadata of one database release: name, schema, airacCycle, descriptions, distribution
 * and download dates, download URL, file name, size, fingerprint and pK. All values except pK are
 * Strings passed through unchanged, so comparing cycles or dates, or checking the fingerprint, is
 * left to the callers.
 */
public class DatabaseVersion {
    private String airacCycle;
    
    private String changeDescription;

    private String dataDescription;

    private String databaseSchema;
    

    /**
     * distributionDate and downloadDate are kept as given, so comparing them as text only matches
     * date order if their format makes it so.
     */
    private String distributionDate;
    

    private String downloadDate;

    private String downloadUrl;
    

    private String fileName;
    

    /**
     * fileSize is a String, so any size arithmetic needs the caller to parse it first.
     */
    private String fileSize;

    private String fingerprint;

    private String name;

    /**
     * pK is the only field that is not a String; as a boxed Long it is null until setPK is called.
     */
    private Long pK;

	public String getAiracCycle() {
		return airacCycle;
	}

	public String getChangeDescription() {
		return changeDescription;
	}

	public String getDataDescription() {
		return dataDescription;
	}

	public String getDatabaseSchema() {
		return databaseSchema;
	}

	public String getDistributionDate() {
		return distributionDate;
	}

	public String getDownloadDate() {
		return downloadDate;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileSize() {
		return fileSize;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public String getName() {
		return name;
	}

	public Long getPK() {
		return pK;
	}

	public void setAiracCycle(String airacCycle) {
		this.airacCycle = airacCycle;
	}

	public void setChangeDescription(String changeDescription) {
		this.changeDescription = changeDescription;
	}

	public void setDataDescription(String dataDescription) {
		this.dataDescription = dataDescription;
	}

	public void setDatabaseSchema(String databaseSchema) {
		this.databaseSchema = databaseSchema;
	}

	public void setDistributionDate(String distributionDate) {
		this.distributionDate = distributionDate;
	}

	public void setDownloadDate(String downloadDate) {
		this.downloadDate = downloadDate;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPK(Long pK) {
		this.pK = pK;
	}

}
