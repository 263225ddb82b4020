/*
 * Serializable bean of a region with an Integer id, a String regionCode and a parentCode, so a
 * region refers to its parent by code; accessors only, with no checks.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * An administrative region.
 */
public class SysRegion implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String regionCode;
	private String parentCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
}
