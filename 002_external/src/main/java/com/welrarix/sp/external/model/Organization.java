/*
 * Serializable bean of an organization with an Integer id and parentId and three String fields for
 * code, name and region code; accessors only, and every field is null until set.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * An organization.
 */
public class Organization implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * The type is Integer, not int, so an organization without a parent can hold null here instead
	 * of 0.
	 */
	private Integer parentId;
	private String orgCode;
	private String orgName;
	private String regionCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
}
