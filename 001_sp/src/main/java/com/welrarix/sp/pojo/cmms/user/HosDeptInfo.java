/*
 * Joins a user, an organization and a department in one flat object; each field is read and
 * written only through its paired getter and setter.
 */
package com.welrarix.sp.pojo.cmms.user;

/**
 * The hospital and department of a user's hospital staff record, with the staff name.
 */
public class HosDeptInfo {
	/**
	 * Every id here is a boxed Integer, so an unset one is null and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer userId;
	private String staffName;
	private Integer orgId;
	private String hosCode;
	private String orgName;
	private Integer deptId;
	/**
	 * The department's code sits beside deptId, as hosCode sits beside orgId, so each side has
	 * both an id and a code.
	 */
	private String deptCode;
	private String deptName;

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

	public String getHosCode() {
		return hosCode;
	}

	public void setHosCode(String hosCode) {
		this.hosCode = hosCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
}
