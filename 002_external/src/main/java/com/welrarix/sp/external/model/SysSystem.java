/*
 * Serializable bean of a subsystem holding an Integer id, a String systemName and an Integer
 * operateFlag; getters and setters only, and each field stays null until set.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A subsystem of a platform.
 */
public class SysSystem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String systemName;
	private Integer operateFlag;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public Integer getOperateFlag() {
		return operateFlag;
	}

	public void setOperateFlag(Integer operateFlag) {
		this.operateFlag = operateFlag;
	}
}
