/*
 * Holds one user-submitted image record as a mutable bean. It carries record and user identifier
 * strings, view and vote counters, the image bytes with two thumbnails, coordinates, altitude and
 * direction, device details, place names and a like state. Every field is a boxed number, String
 * or byte array, stored and returned by its accessor without checks, copies or derived values.
 * DataUserImageDao declares the calls that persist it.
 */
package com.evsavio.android.aeroweather.db.entity;

public class DataUserImage {
        /**
         * Nullable Long, so a record not yet stored can hold null instead of zero.
         */
        private Long pK;
        /**
         * These identifier strings are opaque here: nothing in the class checks their format or
         * uniqueness.
         */
        private String cKRecordName;
        private String cKUserIdentifier;
        private String appBundleIdentifier;
        /**
         * Time stamps and dates are kept as String, so sorting or comparing them depends on
         * whatever format the writer used.
         */
        private String imgTimeStamp;
        private String loadedFromCloudDate;
        private String locationCode;
        private String countryCode;
        /**
         * recordStateValue and isAbuseFlagged are numeric codes held as Long; no constant or range
         * for them is defined in this class.
         */
        private Long recordStateValue;
        private Long isAbuseFlagged;
        /**
         * The counters are plain fields with no increment method, so updating one means reading
         * it, computing the new value and calling its setter.
         */
        private Long numberOfViews;
        private Long numberOfLikes;
        private Long numberOfDislikes;
        private Long numberOfAbuseFlags;

        //Image Information
        private byte[] image;
        /**
         * Coordinates are boxed Double, so a missing position stays null; assigning one to a
         * double while it is null throws NullPointerException, and no range check is done.
         */
        private Double latitude;
        private Double longitude;
        private Double altitude;
        private Double direction;

        /**
         * cameraType, isMoving and isNighttime are Long codes rather than enums or booleans, and
         * each may be null.
         */
        private Long cameraType;
        private String deviceModel;
        private String lHDeviceIdentifier;
        private Long isMoving;
        private Long isNighttime;
        /**
         * Like the full image, the thumbnail arrays are shared by reference with whoever passes or
         * receives them, since no accessor copies them.
         */
        private byte[] squareThumbnailMedium;
        private byte[] squareThumbnailSmall;

        //Image Extra Information
        private String placeCountry;
        /**
         * The place fields are free text with no link to countryCode or locationCode above, so the
         * two sets can disagree without any error.
         */
        private String placeAdmistrativeArea;
        private String placeOcean;
        private String placeTimezone;
        private String locality;
        /**
         * expires is a Long while the other dates in this class are String, so callers must handle
         * two time representations.
         */
        private Long expires;
        private String title;
        /**
         * tags is a single String, so splitting it into separate tags is left to the code that
         * reads it.
         */
        private String tags;

        //User's LikeState relevant to this image
        private Long tLikeState;


        /**
         * Getters return the stored values directly, so a field that was never set returns null.
         */
        public Long getPK() { return pK; }
        public String getCKRecordName() { return cKRecordName; }
        public String getCKUserIdentifier() { return cKUserIdentifier; }
        public String getAppBundleIdentifier() { return appBundleIdentifier; }
        public String getImgTimeStamp() { return imgTimeStamp; }
        public String getLoadedFromCloudDate() { return loadedFromCloudDate; }
        public String getLocationCode() { return locationCode; }
        public String getCountryCode() { return countryCode; }
        public Long getRecordStateValue() { return recordStateValue; }
        public Long getIsAbuseFlagged() { return isAbuseFlagged; }
        public Long getNumberOfViews() { return numberOfViews; }
        public Long getNumberOfLikes() { return numberOfLikes; }
        public Long getNumberOfDislikes() { return numberOfDislikes; }
        public Long getNumberOfAbuseFlags() { return numberOfAbuseFlags; }

        //Image Information
        public byte[] getImage() { return image; }
        /**
         * getImage, like the thumbnail getters below, hands back the stored array itself, not a
         * copy.
         */
        public Double getLatitude() { return latitude; }
        public Double getLongitude() { return longitude; }
        public Double getAltitude() { return altitude; }
        public Double getDirection() { return direction; }

        public Long getCameraType() { return cameraType; }
        public String getDeviceModel() { return deviceModel; }
        public String getLHDeviceIdentifier() { return lHDeviceIdentifier; }
        public Long getIsMoving() { return isMoving; }
        public Long getIsNighttime() { return isNighttime; }
        public byte[] getSquareThumbnailMedium() { return squareThumbnailMedium; }
        public byte[] getSquareThumbnailSmall() { return squareThumbnailSmall; }

        //Image Extra Information
        public String getPlaceCountry() { return placeCountry; }
        public String getPlaceAdmistrativeArea() { return placeAdmistrativeArea; }
        public String getPlaceOcean() { return placeOcean; }
        public String getPlaceTimezone() { return placeTimezone; }
        public String getLocality() { return locality; }
        public Long getExpires() { return expires; }
        public String getTitle() { return title; }
        public String getTags() { return tags; }

        //User's LikeState relevant to this image
        public Long getTLikeState() { return tLikeState; }

        /**
         * Setters accept null and overwrite the previous value without any check.
         */
        public void setPK(Long pK) { this.pK = pK; }
        public void setCKRecordName(String cKRecordName) { this.cKRecordName = cKRecordName; }
        public void setCKUserIdentifier(String cKUserIdentifier) { this.cKUserIdentifier = cKUserIdentifier; }
        public void setAppBundleIdentifier(String appBundleIdentifier) { this.appBundleIdentifier = appBundleIdentifier; }
        public void setImgTimeStamp(String imgTimeStamp) { this.imgTimeStamp = imgTimeStamp; }
        public void setLoadedFromCloudDate(String loadedFromCloudDate) { this.loadedFromCloudDate = loadedFromCloudDate; }
        public void setLocationCode(String locationCode) { this.locationCode = locationCode; }
        public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
        public void setRecordStateValue(Long recordStateValue) { this.recordStateValue = recordStateValue; }
        public void setIsAbuseFlagged(Long isAbuseFlagged) { this.isAbuseFlagged = isAbuseFlagged; }
        public void setNumberOfViews(Long numberOfViews) { this.numberOfViews = numberOfViews; }
        public void setNumberOfLikes(Long numberOfLikes) { this.numberOfLikes = numberOfLikes; }
        public void setNumberOfDislikes(Long numberOfDislikes) { this.numberOfDislikes = numberOfDislikes; }
        public void setNumberOfAbuseFlags(Long numberOfAbuseFlags) { this.numberOfAbuseFlags = numberOfAbuseFlags; }

        //Image Information
        public void setImage(byte[] image) { this.image = image; }
        public void setLatitude(Double latitude) { this.latitude = latitude; }
        public void setLongitude(Double longitude) { this.longitude = longitude; }
        public void setAltitude(Double altitude) { this.altitude = altitude; }
        public void setDirection(Double direction) { this.direction = direction; }

        public void setCameraType(Long cameraType) { this.cameraType = cameraType; }
        public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
        public void setLHDeviceIdentifier(String lHDeviceIdentifier) { this.lHDeviceIdentifier = lHDeviceIdentifier; }
        public void setIsMoving(Long isMoving) { this.isMoving = isMoving; }
        public void setIsNighttime(Long isNighttime) { this.isNighttime = isNighttime; }
        public void setSquareThumbnailMedium(byte[] squareThumbnailMedium) { this.squareThumbnailMedium = squareThumbnailMedium; }
        public void setSquareThumbnailSmall(byte[] squareThumbnailSmall) { this.squareThumbnailSmall = squareThumbnailSmall; }

        //Image Extra Information
        public void setPlaceCountry(String placeCountry) { this.placeCountry = placeCountry; }
        public void setPlaceAdmistrativeArea(String placeAdmistrativeArea) { this.placeAdmistrativeArea = placeAdmistrativeArea; }
        public void setPlaceOcean(String placeOcean) { this.placeOcean = placeOcean; }
        public void setPlaceTimezone(String placeTimezone) { this.placeTimezone = placeTimezone; }
        public void setLocality(String locality) { this.locality = locality; }
        public void setExpires(Long expires) { this.expires = expires; }
        public void setTitle(String title) { this.title = title; }
        public void setTags(String tags) { this.tags = tags; }

        //User's LikeState relevant to this image
            public void setTLikeState(Long tLikeState) { this.tLikeState = tLikeState; }
}
