/*
 * Serializable bean of a dictionary type: an Integer id plus a String code and a parentCode, so a
 * type refers to its parent by code rather than by id; accessors only.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A dictionary type.
 */
public class DicType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String code;
	private String parentCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
}
