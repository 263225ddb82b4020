/*
 * Carries one department row as a mutable bean: a link to an organisation, code, name, level,
 * type, parent id, a leftNo/rightNo number pair and the audit columns. Each field has a plain
 * getter and setter, with no validation and nothing derived. The parent link and the number pair
 * are held side by side, but the bean never relates one to the other, so it is up to callers to
 * keep them in step.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * One government department of an organisation; departments form a nested-set tree
 * (leftNo/rightNo).
 */

public class SysGovDept implements Serializable {

	// Fields

	private Integer id;
	/**
	 * orgId is an Integer id of an organisation; orgType is a String, so the kind of organisation
	 * is stored as text.
	 */
	private Integer orgId;
	private String orgType;
	private String deptCode;
	private String name;
	/**
	 * level is an Integer here, while SysGovOrg stores its level as a String.
	 */
	private Integer level;
	private String type;
	/**
	 * pid is an Integer parent id that reads null until set; nothing checks that the parent exists
	 * or differs from this id.
	 */
	private Integer pid;
	/**
	 * leftNo and rightNo are set one at a time with no check between them, so a caller can leave
	 * leftNo greater than rightNo or out of step with pid.
	 */
	private Integer leftNo;
	private Integer rightNo;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * delFlag is a primitive short, reading 0 by default and never null.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysGovDept() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgId() {
		return this.orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrgType() {
		return this.orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getDeptCode() {
		return this.deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLevel() {
		return this.level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getPid() {
		return this.pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public Integer getLeftNo() {
		return this.leftNo;
	}

	public void setLeftNo(Integer leftNo) {
		this.leftNo = leftNo;
	}

	public Integer getRightNo() {
		return this.rightNo;
	}

	public void setRightNo(Integer rightNo) {
		this.rightNo = rightNo;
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
