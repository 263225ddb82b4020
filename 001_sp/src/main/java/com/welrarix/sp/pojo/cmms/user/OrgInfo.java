/*
 * Pairs a user with one organization's details in a flat object, filled and read only through
 * paired getters and setters.
 */
package com.welrarix.sp.pojo.cmms.user;

/**
 * An organization of a user's staff record, with the staff name.
 */
public class OrgInfo {
	/**
	 * userId, orgId and orgPid are boxed Integers: each is null until set, and == on two of them
	 * compares references, so equals is needed for values outside the small Integer cache.
	 */
	private Integer userId;
	private String staffName;
	private Integer orgId;
	/**
	 * orgCode and orgName are free text with no length or format check; any value, null included,
	 * is kept as given.
	 */
	private String orgCode;
	private String orgName;
	private Integer orgPid;
	private String orgArea;
	/**
	 * orgArea through orgPost are plain strings, stored and returned unchanged.
	 */
	private String orgAddress;
	private String orgTel;
	private String orgPerson;
	private String orgPost;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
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

	public Integer getOrgPid() {
		return orgPid;
	}

	public void setOrgPid(Integer orgPid) {
		this.orgPid = orgPid;
	}

	public String getOrgArea() {
		return orgArea;
	}

	public void setOrgArea(String orgArea) {
		this.orgArea = orgArea;
	}

	public String getOrgAddress() {
		return orgAddress;
	}

	public void setOrgAddress(String orgAddress) {
		this.orgAddress = orgAddress;
	}

	public String getOrgTel() {
		return orgTel;
	}

	public void setOrgTel(String orgTel) {
		this.orgTel = orgTel;
	}

	public String getOrgPerson() {
		return orgPerson;
	}

	public void setOrgPerson(String orgPerson) {
		this.orgPerson = orgPerson;
	}

	public String getOrgPost() {
		return orgPost;
	}

	public void setOrgPost(String orgPost) {
		this.orgPost = orgPost;
	}
}
