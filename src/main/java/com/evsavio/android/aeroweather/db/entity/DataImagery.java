package com.evsavio.android.aeroweather.db.entity;

/**
 * Carries one imagery record: full image and thumbnail bytes, two date strings, a sequence and an
 * ofType number, and pK, all exposed through plain getters and setters.
 */
public class DataImagery 
{
    /**
     * Both dates are plain Strings, and nothing here parses or checks their format.
     */
    private String imageDate;

    /**
     * The image and thumbnail arrays are stored and returned by reference, not copied.
     */
    private byte[] image;

    private String loadedDate;

    private Long ofType;

    private Long pK;
    
    private Long sequence;

    private byte[] thumbnail;

	public byte[] getImage() {
		return image;
	}

	public String getImageDate() {
		return imageDate;
	}

	public String getLoadedDate() {
		return loadedDate;
	}

	public Long getOfType() {
		return ofType;
	}

	public Long getPK() {
		return pK;
	}

	public Long getSequence() {
		return sequence;
	}

	public byte[] getThumbnail() {
		return thumbnail;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public void setImageDate(String imageDate) {
		this.imageDate = imageDate;
	}

	public void setLoadedDate(String loadedDate) {
		this.loadedDate = loadedDate;
	}

	public void setOfType(Long ofType) {
		this.ofType = ofType;
	}

	public void setPK(Long PK) {
		this.pK = PK;
	}

	public void setSequence(Long sequence) {
		this.sequence = sequence;
	}

	public void setThumbnail(byte[] thumbnail) {
		this.thumbnail = thumbnail;
	}
    
}
