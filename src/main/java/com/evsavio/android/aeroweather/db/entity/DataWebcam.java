package com.evsavio.android.aeroweather.db.entity;

/**
 * Describes one webcam entry: its position, bearingToAirport and distanceNMToAirport, category
 * flags, source and image URLs, a loaded image in bytes with its dates, and the pK and ofLocation
 * numbers. Each field has one plain getter and setter and nothing is computed here, so bearing and
 * distance keep whatever a caller stored and are not recomputed when latitude or longitude change.
 */
public class DataWebcam {
    /**
     * The Double fields are boxed and start as null; auto-unboxing an unset one, as in double b =
     * getBearingToAirport(), throws NullPointerException.
     */
    private Double bearingToAirport;
    
    private String city;

    /**
     * dataImage is stored and returned as the same array, with no copy made.
     */
    private byte[] dataImage;

    private String dataSource;
    

    /**
     * dateImage and dateLoaded are separate Strings, and setting one does not touch the other.
     */
    private String dateImage;

    private String dateLoaded;
    
    private Double distanceNMToAirport;

    /**
     * The four isCat fields are Long, not boolean, so each can be null as well as any number, and
     * code that reads them has to handle null.
     */
    private Long isCatAirport;

    private Long isCatCity;

    private Long isCatLandscape;
    

    private Long isCatMeteo;

    /**
     * latitude and longitude are set independently, so updating only one leaves the other at its
     * old value.
     */
    private Double latitude;

    private Double longitude;

    /**
     * ofLocation is a plain Long, and no link to any other record is enforced here.
     */
    private Long ofLocation;
    
    private Long pK;

    private String title;
    

    /**
     * url, urlImage, urlSource, urlThumbnail and urlTimeLapse are independent Strings with no
     * format check.
     */
    private String url;

    private String urlImage;

    private String urlSource;
    
    private String urlThumbnail;

    private String urlTimeLapse;    

    /**
     * webcamID is a String kept apart from the numeric pK, and the two are set separately.
     */
    private String webcamID;
    

	public Double getBearingToAirport() {
		return bearingToAirport;
	}

	public String getCity() {
		return city;
	}

	public byte[] getDataImage() {
		return dataImage;
	}

	public String getDataSource() {
		return dataSource;
	}

	public String getDateImage() {
		return dateImage;
	}

	public String getDateLoaded() {
		return dateLoaded;
	}

	public Double getDistanceNMToAirport() {
		return distanceNMToAirport;
	}

	public Long getIsCatAirport() {
		return isCatAirport;
	}

	public Long getIsCatCity() {
		return isCatCity;
	}

	public Long getIsCatLandscape() {
		return isCatLandscape;
	}

	public Long getIsCatMeteo() {
		return isCatMeteo;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Long getOfLocation() {
		return ofLocation;
	}

	public Long getPK() {
		return pK;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public String getUrlSource() {
		return urlSource;
	}

	public String getUrlThumbnail() {
		return urlThumbnail;
	}

	public String getUrlTimeLapse() {
		return urlTimeLapse;
	}

	public String getWebcamID() {
		return webcamID;
	}

	public void setBearingToAirport(Double bearingToAirport) {
		this.bearingToAirport = bearingToAirport;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDataImage(byte[] dataImage) {
		this.dataImage = dataImage;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public void setDateImage(String dateImage) {
		this.dateImage = dateImage;
	}

	public void setDateLoaded(String dateLoaded) {
		this.dateLoaded = dateLoaded;
	}

	public void setDistanceNMToAirport(Double distanceNMToAirport) {
		this.distanceNMToAirport = distanceNMToAirport;
	}

	public void setIsCatAirport(Long isCatAirport) {
		this.isCatAirport = isCatAirport;
	}

	public void setIsCatCity(Long isCatCity) {
		this.isCatCity = isCatCity;
	}

	public void setIsCatLandscape(Long isCatLandscape) {
		this.isCatLandscape = isCatLandscape;
	}

	public void setIsCatMeteo(Long isCatMeteo) {
		this.isCatMeteo = isCatMeteo;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setOfLocation(Long ofLocation) {
		this.ofLocation = ofLocation;
	}

	public void setPK(Long pK) {
		this.pK = pK;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public void setUrlSource(String urlSource) {
		this.urlSource = urlSource;
	}

	public void setUrlThumbnail(String urlThumbnail) {
		this.urlThumbnail = urlThumbnail;
	}

	public void setUrlTimeLapse(String urlTimeLapse) {
		this.urlTimeLapse = urlTimeLapse;
	}

	public void setWebcamID(String webcamID) {
		this.webcamID = webcamID;
	}


}
