/*
 * Holds one department as a bean of boxed Integer and String properties, each read and written
 * through a getter and setter pair that store the value as given. Because the numeric fields are
 * Integer rather than int, any of them, level, pid, leftNo and rightNo included, is null until
 * set. No setter checks ranges or how these numbers relate to each other.
 */
package com.welrarix.sp.pojo.cmms.gov;

/**
 * A government department of the JSON department list, with its place in the department tree.
 */
public class DeptInfo {

	private Integer id;
	private Integer orgId;
	private String orgType;
	private String deptCode;
	private String name;
	private Integer level;
	private String type;
	/**
	 * pid is an Integer here, while Hosdept and orgList keep pid as a String, so copying between
	 * them needs a conversion.
	 */
	private Integer pid;
	/**
	 * leftNo and rightNo are set independently, and nothing here keeps leftNo below rightNo.
	 */
	private Integer leftNo;
	private Integer rightNo;
	private String memo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getPid() {
		return pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public Integer getLeftNo() {
		return leftNo;
	}

	public void setLeftNo(Integer leftNo) {
		this.leftNo = leftNo;
	}

	public Integer getRightNo() {
		return rightNo;
	}

	public void setRightNo(Integer rightNo) {
		this.rightNo = rightNo;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
