/*
 * Holds one privilege row as a serializable bean: a type string, three target ids for a system, a
 * menu and an element, audit fields and a short delete marker. Each field has a plain getter and
 * setter. No method checks that the type agrees with which target id is filled.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysPrivilege entity: a registered privilege on a system (type 0), module (type 1) or element
 * (type 2).
 */

public class SysPrivilege implements Serializable {

	// Fields

	private Integer id;
	/**
	 * type is stored as a String, so the privilege kinds are held as text such as "0", and setType
	 * accepts any other string too.
	 */
	private String type;
	/**
	 * All three target ids are boxed Integer, so any of them can be null. This lets a system-level
	 * privilege leave the menu and element ids unset.
	 */
	private Integer sysSystemId;
	private Integer sysMenuId;
	private Integer sysElementId;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysPrivilege() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getSysSystemId() {
		return this.sysSystemId;
	}

	public void setSysSystemId(Integer sysSystemId) {
		this.sysSystemId = sysSystemId;
	}

	public Integer getSysMenuId() {
		return this.sysMenuId;
	}

	public void setSysMenuId(Integer sysMenuId) {
		this.sysMenuId = sysMenuId;
	}

	public Integer getSysElementId() {
		return this.sysElementId;
	}

	public void setSysElementId(Integer sysElementId) {
		this.sysElementId = sysElementId;
	}

	public String getInsertOperator() {
		return this.insertOperator;
	}

	public void setInsertOperator(String insertOperator) {
		this.insertOperator = insertOperator;
	}

	public Date getInsertDatetime() {
		return this.insertDatetime;
	}

	public void setInsertDatetime(Date insertDatetime) {
		this.insertDatetime = insertDatetime;
	}

	public String getLastModifyOperator() {
		return this.lastModifyOperator;
	}

	public void setLastModifyOperator(String lastModifyOperator) {
		this.lastModifyOperator = lastModifyOperator;
	}

	public Date getLastModifyDatetime() {
		return this.lastModifyDatetime;
	}

	public void setLastModifyDatetime(Date lastModifyDatetime) {
		this.lastModifyDatetime = lastModifyDatetime;
	}

	public short getDelFlag() {
		return this.delFlag;
	}

	public void setDelFlag(short delFlag) {
		this.delFlag = delFlag;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
