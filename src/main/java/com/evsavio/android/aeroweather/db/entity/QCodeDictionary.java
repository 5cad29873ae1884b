package com.evsavio.android.aeroweather.db.entity;

/**
 * Holds one dictionary entry: code, langCode, name and shortName as Strings, plus firstPart and pK
 * as boxed Longs, all read and written directly.
 */
public class QCodeDictionary {
    private String code;

    /**
     * firstPart and pK are null until set, so unboxing either one before it is set throws
     * NullPointerException.
     */
    private Long firstPart;
    

    private String langCode;     

    private String name;

    private Long pK;
    

    private String shortName;

	public String getCode() {
		return code;
	}

	public Long getFirstPart() {
		return firstPart;
	}

	public String getLangCode() {
		return langCode;
	}

	public String getName() {
		return name;
	}

	public Long getPK() {
		return pK;
	}

	public String getShortName() {
		return shortName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFirstPart(Long firstPart) {
		this.firstPart = firstPart;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPK(Long pK) {
		this.pK = pK;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

}
