/*
 * Plain bean whose getters return and setters overwrite each field without checks. id and rid are
 * the only numeric fields, and both are Integer, so either may be null.
 */
package com.welrarix.sp.pojo.cmms.org;

/**
 * A department linked to a hospital, with level, parent and property shown by label and rid the id of the link.
 */
public class Hosdept {

	private Integer id;
	private String deptCode;
	private String name;
	/**
	 * Free text, stored unchanged.
	 */
	private String py;
	private String level;
	/**
	 * A String, unlike the Integer id, so it cannot be compared with another row's id without a
	 * conversion.
	 */
	private String pid;
	private String property;
	private Integer rid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Integer getRid() {
		return rid;
	}

	public void setRid(Integer rid) {
		this.rid = rid;
	}
}
