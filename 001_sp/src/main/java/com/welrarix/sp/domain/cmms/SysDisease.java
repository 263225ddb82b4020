/*
 * Holds one disease record as a mutable Serializable bean, with a no-argument constructor, two
 * constructors that fill fields, and a getter and setter for each field. Neither filling
 * constructor assigns id, so id stays null until setId is called. The two filling constructors
 * differ only in memo, which the shorter one leaves null. No method validates or cross-checks
 * values. The class does not override equals or hashCode, so two instances holding identical
 * values compare unequal unless they are the same object.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysDisease entity.
 */

public class SysDisease implements Serializable {

	/**
	 * Boxed Integer, so an instance that has not yet been given an id reads as null rather than 0;
	 * setId is the only place it is assigned.
	 */
	private Integer id;
	private String diseCode;
	private String diseName;
	private String pyCode;
	private String exCode;
	private String classification;
	/**
	 * Primitive int, so an instance made by the no-argument constructor reports 0 here until
	 * setDiseTypeId runs, and it can never hold null.
	 */
	private int diseTypeId;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * Primitive short that defaults to 0 on a no-argument instance; this class gives its values no
	 * meaning and accepts any short.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysDisease() {
	}

	/** minimal constructor */
	public SysDisease(String diseCode, String diseName, String pyCode,
			String exCode, String classification, int diseTypeId,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag) {
		// Copies every argument except memo, so memo keeps its null default and id stays null as
		// well.
		this.diseCode = diseCode;
		this.diseName = diseName;
		this.pyCode = pyCode;
		this.exCode = exCode;
		this.classification = classification;
		this.diseTypeId = diseTypeId;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
	}

	/** full constructor */
	public SysDisease(String diseCode, String diseName, String pyCode,
			String exCode, String classification, int diseTypeId,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag,
			String memo) {
		this.diseCode = diseCode;
		this.diseName = diseName;
		this.pyCode = pyCode;
		this.exCode = exCode;
		this.classification = classification;
		this.diseTypeId = diseTypeId;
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

	public String getDiseCode() {
		return this.diseCode;
	}

	public void setDiseCode(String diseCode) {
		this.diseCode = diseCode;
	}

	public String getDiseName() {
		return this.diseName;
	}

	public void setDiseName(String diseName) {
		this.diseName = diseName;
	}

	public String getPyCode() {
		return this.pyCode;
	}

	public void setPyCode(String pyCode) {
		this.pyCode = pyCode;
	}

	public String getExCode() {
		return this.exCode;
	}

	public void setExCode(String exCode) {
		this.exCode = exCode;
	}

	public String getClassification() {
		return this.classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public int getDiseTypeId() {
		return this.diseTypeId;
	}

	public void setDiseTypeId(int diseTypeId) {
		this.diseTypeId = diseTypeId;
	}

	public String getInsertOperator() {
		return this.insertOperator;
	}

	public void setInsertOperator(String insertOperator) {
		this.insertOperator = insertOperator;
	}

	/**
	 * Returns the stored Date object itself, and Date is mutable, so a caller that calls setTime
	 * on the result changes this record's value too.
	 */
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
