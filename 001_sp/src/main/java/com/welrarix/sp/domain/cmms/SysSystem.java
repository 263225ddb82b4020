/*
 * Holds one system row as a serializable bean: names, a URL, a permission string, a parent id, the
 * id of its platform, audit fields and a short delete marker. Each field has a plain getter and
 * setter that neither converts nor checks the value.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysSystem entity: a system on a platform.
 */

public class SysSystem implements Serializable {

	// Fields

	private Integer id;
	private String systemName;
	private String systemShortName;
	/**
	 * systemUrl and permission are stored as plain strings with no format check.
	 */
	private String systemUrl;
	private String permission;
	/**
	 * parentId is a String here, unlike the Integer ids elsewhere in these beans. Any comparison
	 * with a numeric id needs a conversion first, and the value may be null or empty.
	 */
	private String parentId;
	/**
	 * sysPlatformId is a primitive int, so an unset platform reads as 0 and never as null.
	 */
	private int sysPlatformId;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * delFlag is a primitive short starting at 0.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysSystem() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSystemName() {
		return this.systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getSystemShortName() {
		return this.systemShortName;
	}

	public void setSystemShortName(String systemShortName) {
		this.systemShortName = systemShortName;
	}

	public String getSystemUrl() {
		return this.systemUrl;
	}

	public void setSystemUrl(String systemUrl) {
		this.systemUrl = systemUrl;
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

	public int getSysPlatformId() {
		return this.sysPlatformId;
	}

	public void setSysPlatformId(int sysPlatformId) {
		this.sysPlatformId = sysPlatformId;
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
