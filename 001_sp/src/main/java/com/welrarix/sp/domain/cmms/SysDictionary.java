/*
 * Carries one dictionary row, a value with its label, description and sort key, as a mutable bean
 * with a getter and setter per field. Setters store arguments as given, with no check of
 * uniqueness, emptiness or null, so two entries may share a value or a label. The entry is linked
 * to its type only through a numeric id, not an object reference.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * One dictionary entry: a value and its label within a dictionary type.
 */

public class SysDictionary implements Serializable {

	// Fields

	private Integer id;
	private String value;
	private String label;
	/**
	 * dictTypeId is an Integer id of a type record; it reads null until set and nothing here
	 * checks that the type exists.
	 */
	private Integer dictTypeId;
	private String description;
	/**
	 * sort is an Integer that starts as null; this class does not order entries by it, so any
	 * ordering depends on code that reads it.
	 */
	private Integer sort;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * delFlag is a primitive short, so it reads 0 on a new instance and cannot be null.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysDictionary() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getDictTypeId() {
		return this.dictTypeId;
	}

	public void setDictTypeId(Integer dictTypeId) {
		this.dictTypeId = dictTypeId;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getSort() {
		return this.sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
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
