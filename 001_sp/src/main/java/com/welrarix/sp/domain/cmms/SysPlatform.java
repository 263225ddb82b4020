/*
 * Holds one platform row as a serializable bean: an id, a name, audit fields and a short delete
 * marker, each read and written through one plain accessor with no checks.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysPlatform entity: a platform, the top level above systems.
 */

public class SysPlatform implements Serializable {

	// Fields

	private Integer id;
	/**
	 * platformName is stored exactly as set, including null or empty strings; no trimming or
	 * validation happens here.
	 */
	private String platformName;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * delFlag is a primitive short, so it reads 0 on a new instance and can never be null. The
	 * String and Date fields start as null.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysPlatform() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPlatformName() {
		return this.platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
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

	/**
	 * Keeps the caller's Date reference, so later changes to that object show through
	 * getLastModifyDatetime.
	 */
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
