/*
 * Holds one disease-type record as a mutable Serializable bean, with a no-argument constructor,
 * two constructors that fill fields, and a getter and setter for each field. Neither filling
 * constructor sets id. The shorter one also leaves parentId and memo null. Equals and hashCode are
 * not overridden, so records are compared by object identity.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysDiseaseType entity.
 */

public class SysDiseaseType implements Serializable {

	private Integer id;
	private String diseTypeName;
	/**
	 * Boxed Integer, so it can be null, and it is null after the shorter constructor. Nothing here
	 * checks that it differs from id or matches any other record.
	 */
	private Integer parentId;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * Primitive short, so it reads 0 on a no-argument instance rather than null.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysDiseaseType() {
	}

	/** minimal constructor */
	public SysDiseaseType(String diseTypeName, String insertOperator,
			Date insertDatetime, String lastModifyOperator,
			Date lastModifyDatetime, short delFlag) {
		// Assigns only the name, the four audit fields and delFlag. Callers that need parentId or
		// memo must use the longer constructor or the setters afterwards.
		this.diseTypeName = diseTypeName;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
	}

	/** full constructor */
	public SysDiseaseType(String diseTypeName, Integer parentId,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag,
			String memo) {
		this.diseTypeName = diseTypeName;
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

	public String getDiseTypeName() {
		return this.diseTypeName;
	}

	public void setDiseTypeName(String diseTypeName) {
		this.diseTypeName = diseTypeName;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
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
