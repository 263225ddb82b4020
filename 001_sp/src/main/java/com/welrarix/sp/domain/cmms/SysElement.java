/*
 * Carries one element row as a mutable bean: a code, a name, a permission string, a parent link, a
 * module id and the audit columns, each with a getter and setter. Setters store what they receive
 * with no validation. The links to a parent and to a module are held as bare values; no objects
 * are loaded.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysElement entity: a page element of a module.
 */

public class SysElement implements Serializable {

	// Fields

	private Integer id;
	private String elementCode;
	private String elementName;
	/**
	 * permission is a free String; nothing here parses it or compares it with any other value.
	 */
	private String permission;
	/**
	 * parentId is a String, while id is an Integer, so a caller matching one element to its parent
	 * must convert between the two types.
	 */
	private String parentId;
	/**
	 * sysModuleId is a primitive int: it reads 0 until set and cannot be null, so an unset module
	 * and module 0 look the same.
	 */
	private int sysModuleId;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * delFlag, a primitive short, reads 0 on a new instance and accepts any short value.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysElement() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getElementCode() {
		return this.elementCode;
	}

	public void setElementCode(String elementCode) {
		this.elementCode = elementCode;
	}

	public String getElementName() {
		return this.elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getPermission() {
		return this.permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getParentId() {
		return this.parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public int getSysModuleId() {
		return this.sysModuleId;
	}

	public void setSysModuleId(int sysModuleId) {
		this.sysModuleId = sysModuleId;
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
