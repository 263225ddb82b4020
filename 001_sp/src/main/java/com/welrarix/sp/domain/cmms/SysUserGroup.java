/*
 * Holds one user group as a plain serialisable bean: an Integer key, a group name, who inserted
 * and last changed it and when, a short delete flag and a memo. Each property has a getter that
 * returns its field and a setter that overwrites it with no checks, so the bean keeps no rules and
 * needs no call order.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysUserGroup entity: a user group.
 */

public class SysUserGroup implements Serializable {

	// Fields

	private Integer id;
	/**
	 * Any string is stored as given, null or blank included.
	 */
	private String groupName;
	private String insertOperator;
	/**
	 * The setter keeps the caller's Date object itself, and the getter hands out that same object,
	 * so changing that Date later also changes this entity's insert time.
	 */
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * A primitive short, so a new instance starts at 0 and the flag can never be null.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysUserGroup() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	/**
	 * id is an Integer, so it stays null on a new instance until set, unlike the primitive
	 * delFlag.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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
