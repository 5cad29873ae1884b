package com.evsavio.android.aeroweather.db.entity;

/**
 * Represents one imagery layer with an area number, a description and type, two URLs, an image in
 * bytes and pK, each set and read directly.
 */
public class ImageryLayer {

    private Long area;

    /**
     * The image array is shared with callers, not copied.
     */
    private byte[] image;

    private String layerDescription;

    private String layerType;

    private Long pK;

    /**
     * url1 and url2 are independent, so setting one leaves the other as it was, which is null if
     * it was never set.
     */
    private String url1;

    private String url2;

	public Long getArea() {
		return area;
	}

	public byte[] getImage() {
		return image;
	}

	public String getLayerDescription() {
		return layerDescription;
	}

	public String getLayerType() {
		return layerType;
	}

	public Long getPK() {
		return pK;
	}

	public String getUrl1() {
		return url1;
	}

	public String getUrl2() {
		return url2;
	}

	public void setArea(Long area) {
		this.area = area;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public void setLayerDescription(String layerDescription) {
		this.layerDescription = layerDescription;
	}

	public void setLayerType(String layerType) {
		this.layerType = layerType;
	}

	public void setPK(Long pK) {
		this.pK = pK;
	}

	public void setUrl1(String url1) {
		this.url1 = url1;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}

}
