/*
 * The same five kinds of values as ElePrivInfo under shorter camel-case property names, so maps
 * BeanToMapUtil builds from the two classes use different keys.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A page element a user has a privilege on.
 */
public class ElePrivInfoPo {
	private int id;
	private String eleCode;
	private String eleName;
	/**
	 * Primitive int, 0 until set.
	 */
	private int sysModId;
	private String memo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEleCode() {
		return eleCode;
	}

	public void setEleCode(String eleCode) {
		this.eleCode = eleCode;
	}

	public String getEleName() {
		return eleName;
	}

	public void setEleName(String eleName) {
		this.eleName = eleName;
	}

	public int getSysModId() {
		return sysModId;
	}

	public void setSysModId(int sysModId) {
		this.sysModId = sysModId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
