/*
 * Serializable bean of a platform: an Integer id, a String name and an Integer operateFlag, read
 * and written through accessors that do no validation.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A platform.
 */
public class SysPlatform implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private Integer operateFlag;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOperateFlag() {
		return operateFlag;
	}

	public void setOperateFlag(Integer operateFlag) {
		this.operateFlag = operateFlag;
	}
}
