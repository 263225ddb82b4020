/*
 * Carries one government-organisation row as a mutable bean: code, name, level, parent id, area,
 * contact details and the audit columns, each with a getter and setter. Setters store arguments as
 * given, so nulls, empty strings and repeated codes are all accepted. The parent organisation is
 * referred to only by its number.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * One government organisation, with its level and superior organisation.
 */

public class SysGovOrg implements Serializable {

	// Fields

	private Integer id;
	private String orgCode;
	private String name;
	/**
	 * level is a String here, whereas SysGovDept stores level as an Integer, so comparing the two
	 * needs a conversion.
	 */
	private String level;
	/**
	 * pid reads null until set, and any value is accepted, including this record's own id.
	 */
	private Integer pid;
	private String area;
	private String address;
	private String tel;
	private String person;
	private String post;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * A primitive short, delFlag reads 0 on a fresh instance and cannot be null.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysGovOrg() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrgCode() {
		return this.orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return this.level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public Integer getPid() {
		return this.pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return this.tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getPerson() {
		return this.person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public String getPost() {
		return this.post;
	}

	public void setPost(String post) {
		this.post = post;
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

	/**
	 * The Date passed in is stored by reference, so a caller that later changes that Date also
	 * changes this record's insert time.
	 */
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
