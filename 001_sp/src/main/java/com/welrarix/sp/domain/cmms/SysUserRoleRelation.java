/*
 * Records one role granted to one user as a serialisable bean. It stores the user and the role as
 * int ids beside the insert and last-change operator and time, a short delete flag and a memo.
 * Getters return fields and setters replace them without checks, so any pairing of ids can be
 * built, a repeated pair included.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysUserRoleRelation entity: a role granted to a user.
 */

public class SysUserRoleRelation implements Serializable {

	// Fields

	private Integer id;
	/**
	 * Primitive int that defaults to 0, so an unset user id cannot be told apart from a real id of
	 * 0.
	 */
	private int userId;
	/**
	 * Same as userId: it defaults to 0 and accepts any int.
	 */
	private int roleId;
	private String insertOperator;
	/**
	 * The setter stores the caller's Date reference, so a later change to that Date shows here
	 * too.
	 */
	private Date insertDatetime;
	private String lastModifyOperator;
	/**
	 * Shares its Date object with the caller in the same way as insertDatetime.
	 */
	private Date lastModifyDatetime;
	/**
	 * A short that defaults to 0; no range is enforced.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysUserRoleRelation() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getUserId() {
		return this.userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getRoleId() {
		return this.roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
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
