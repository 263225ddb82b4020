/*
 * Holds one role-to-privilege link as a serializable bean: the role id, the privilege id, a
 * privilege type string, audit fields and a short delete marker. Each field is reached through a
 * plain getter and setter.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysRolePrivRelation entity: a privilege granted to a role.
 */

public class SysRolePrivRelation implements Serializable {

	// Fields

	private Integer id;
	/**
	 * roleId and privId are primitive int, so both default to 0 and cannot be null. A relation
	 * must have both set before it names a real pair.
	 */
	private int roleId;
	private int privId;
	/**
	 * privType is a String held separately from privId. Nothing here checks that it matches the
	 * type of the privilege that privId names, so callers must set both together.
	 */
	private String privType;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysRolePrivRelation() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getRoleId() {
		return this.roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int getPrivId() {
		return this.privId;
	}

	public void setPrivId(int privId) {
		this.privId = privId;
	}

	public String getPrivType() {
		return this.privType;
	}

	public void setPrivType(String privType) {
		this.privType = privType;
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
