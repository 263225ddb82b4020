/*
 * Holds one module record as a mutable Serializable bean: a URL, two levels of menu names and
 * images, a system id, an order number, a permission string, a parent id and audit fields. The
 * shorter constructor requires url, sysSystemId, permission and the audit fields, and leaves the
 * menu fields, orderNo, parentId and memo null. Neither constructor sets id. No ordering, menu
 * nesting or permission logic lives here; every accessor only reads or writes its field, and
 * equals and hashCode are not overridden.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysModule entity.
 */

public class SysModule implements Serializable {

	// Fields

	private Integer id;
	private String url;
	private String firstLevelMenuName;
	private String firstLevelMenuImg;
	private String secondLevelMenuName;
	private String secondLevelMenuImg;
	/**
	 * Primitive int, so a no-argument instance reports 0 here, and null cannot be stored.
	 */
	private int sysSystemId;
	/**
	 * Boxed Integer, so it is null after the shorter constructor. Code that sorts by it must
	 * handle null before unboxing.
	 */
	private Integer orderNo;
	/**
	 * A plain String, stored and returned unchanged; the class does not interpret or check it.
	 */
	private String permission;
	/**
	 * Declared as a String while id is an Integer, so comparing the two needs a conversion. For
	 * example, "5".equals(Integer.valueOf(5)) is false.
	 */
	private String parentId;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysModule() {
	}

	/** minimal constructor */
	public SysModule(String url, int sysSystemId, String permission,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag) {
		// Sets only the eight required fields, and every boxed or String field not listed here
		// remains null.
		this.url = url;
		this.sysSystemId = sysSystemId;
		this.permission = permission;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
	}

	/** full constructor */
	public SysModule(String url, String firstLevelMenuName,
			String firstLevelMenuImg, String secondLevelMenuName,
			String secondLevelMenuImg, int sysSystemId, Integer orderNo,
			String permission, String parentId, String insertOperator,
			Date insertDatetime, String lastModifyOperator,
			Date lastModifyDatetime, short delFlag, String memo) {
		// Assigns all fifteen arguments. The four menu String parameters sit side by side, so
		// their order must match the declaration exactly.
		this.url = url;
		this.firstLevelMenuName = firstLevelMenuName;
		this.firstLevelMenuImg = firstLevelMenuImg;
		this.secondLevelMenuName = secondLevelMenuName;
		this.secondLevelMenuImg = secondLevelMenuImg;
		this.sysSystemId = sysSystemId;
		this.orderNo = orderNo;
		this.permission = permission;
		this.parentId = parentId;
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

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFirstLevelMenuName() {
		return this.firstLevelMenuName;
	}

	public void setFirstLevelMenuName(String firstLevelMenuName) {
		this.firstLevelMenuName = firstLevelMenuName;
	}

	public String getFirstLevelMenuImg() {
		return this.firstLevelMenuImg;
	}

	public void setFirstLevelMenuImg(String firstLevelMenuImg) {
		this.firstLevelMenuImg = firstLevelMenuImg;
	}

	public String getSecondLevelMenuName() {
		return this.secondLevelMenuName;
	}

	public void setSecondLevelMenuName(String secondLevelMenuName) {
		this.secondLevelMenuName = secondLevelMenuName;
	}

	public String getSecondLevelMenuImg() {
		return this.secondLevelMenuImg;
	}

	public void setSecondLevelMenuImg(String secondLevelMenuImg) {
		this.secondLevelMenuImg = secondLevelMenuImg;
	}

	public int getSysSystemId() {
		return this.sysSystemId;
	}

	public void setSysSystemId(int sysSystemId) {
		this.sysSystemId = sysSystemId;
	}

	public Integer getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(Integer orderNo) {
		this.orderNo = orderNo;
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

	/**
	 * Reads the field without a this prefix, which behaves the same as the other getters.
	 */
	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getParentId() {
		return parentId;
	}

	/**
	 * Stores any String unchanged. No check ensures that it can be parsed as a number or that it
	 * refers to a different module than this one.
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
