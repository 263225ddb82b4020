/*
 * Holds one department row as a serializable bean whose fields are set and read only through plain
 * getters and setters, none of which checks level or pid.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * One hospital department; departments nest up to three levels through pid.
 */

public class SysHosDept implements Serializable {

	// Fields

	private Integer id;
	private String deptCode;
	private String name;
	private String py;
	/**
	 * level is a boxed Short, so it is null until set. No setter here checks level against pid, so
	 * any nesting rule must be kept by the code that fills them.
	 */
	private Short level;
	private Integer pid;
	private String property;
	/**
	 * realbed is a boxed Integer and may be null, which callers doing arithmetic on it must handle
	 * before unboxing.
	 */
	private Integer realbed;

	// Constructors

	/** default constructor */
	public SysHosDept() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDeptCode() {
		return this.deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPy() {
		return this.py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public Short getLevel() {
		return this.level;
	}

	public void setLevel(Short level) {
		this.level = level;
	}

	public Integer getPid() {
		return this.pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public String getProperty() {
		return this.property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Integer getRealbed() {
		return this.realbed;
	}

	public void setRealbed(Integer realbed) {
		this.realbed = realbed;
	}

}
