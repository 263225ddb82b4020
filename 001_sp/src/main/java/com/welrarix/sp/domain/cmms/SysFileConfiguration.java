/*
 * Holds one file-configuration record as a mutable Serializable bean, with a no-argument
 * constructor, two constructors that fill fields, and a getter and setter for each field. The
 * filling constructors set every field except id, and the shorter one also skips memo. Values are
 * stored exactly as passed: maxSize is not bounded, and allowFileType is not parsed. The class
 * keeps no state beyond its fields and does not override equals or hashCode.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysFileConfiguration entity.
 */

public class SysFileConfiguration implements Serializable {

	private Integer id;
	/**
	 * Primitive int, so a no-argument instance reports 0 here, and null cannot be stored.
	 */
	private int fileModuleId;
	/**
	 * Kept as one String and never split or checked here, so any format, including an empty
	 * string, is stored unchanged.
	 */
	private String allowFileType;
	private String fileModuleCode;
	private String fileModuleName;
	/**
	 * Primitive int with no unit or range enforced in this class. A no-argument instance reads 0,
	 * and the setter accepts zero or negative numbers unchanged.
	 */
	private int maxSize;
	private String fileModuleUrl;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysFileConfiguration() {
	}

	/** minimal constructor */
	public SysFileConfiguration(int fileModuleId, String allowFileType,
			String fileModuleCode, String fileModuleName, int maxSize,
			String fileModuleUrl, String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag) {
		// Assigns all eleven arguments, which leaves only id and memo at their defaults, both
		// null.
		this.fileModuleId = fileModuleId;
		this.allowFileType = allowFileType;
		this.fileModuleCode = fileModuleCode;
		this.fileModuleName = fileModuleName;
		this.maxSize = maxSize;
		this.fileModuleUrl = fileModuleUrl;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
	}

	/** full constructor */
	public SysFileConfiguration(int fileModuleId, String allowFileType,
			String fileModuleCode, String fileModuleName, int maxSize,
			String fileModuleUrl, String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag,
			String memo) {
		// The same assignments as the shorter constructor plus memo, so id is still unset after
		// this runs.
		this.fileModuleId = fileModuleId;
		this.allowFileType = allowFileType;
		this.fileModuleCode = fileModuleCode;
		this.fileModuleName = fileModuleName;
		this.maxSize = maxSize;
		this.fileModuleUrl = fileModuleUrl;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
		this.memo = memo;
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getFileModuleId() {
		return this.fileModuleId;
	}

	public void setFileModuleId(int fileModuleId) {
		this.fileModuleId = fileModuleId;
	}

	public String getAllowFileType() {
		return this.allowFileType;
	}

	public void setAllowFileType(String allowFileType) {
		this.allowFileType = allowFileType;
	}

	public String getFileModuleCode() {
		return this.fileModuleCode;
	}

	public void setFileModuleCode(String fileModuleCode) {
		this.fileModuleCode = fileModuleCode;
	}

	public String getFileModuleName() {
		return this.fileModuleName;
	}

	public void setFileModuleName(String fileModuleName) {
		this.fileModuleName = fileModuleName;
	}

	public int getMaxSize() {
		return this.maxSize;
	}

	/**
	 * Stores the argument without checking it, for example setMaxSize(-1) leaves getMaxSize()
	 * returning -1.
	 */
	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public String getFileModuleUrl() {
		return this.fileModuleUrl;
	}

	public void setFileModuleUrl(String fileModuleUrl) {
		this.fileModuleUrl = fileModuleUrl;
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
