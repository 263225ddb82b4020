/*
 * Holds one data-dictionary type record: its id, code, parent code, name, source, parent type name
 * and audit fields, plus two query fields carried alongside. DicCommonService.queryDicType takes
 * it with pageNum and pageSize. Every accessor just reads or writes its field with no checks, so
 * any value, including null, is accepted. It is Serializable, and Jackson writes both Timestamp
 * fields as "yyyy-MM-dd HH:mm:ss" text in GMT+8.
 */
package com.welrarix.sp.external.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.sql.Timestamp;

public class DicTypePage implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across recompiles; changing it
	 * makes Java deserialization of older data throw InvalidClassException.
	 */
	private static final long serialVersionUID = 6989963831085041649L;
	/**
	 * queryTypeName and queryParentCode are separate fields from typeName and parentCode, so
	 * setting one never changes the other; the shown code only stores and returns them.
	 */
	private String queryTypeName;
	private String queryParentCode;
	/**
	 * 主键自增长ID
	 */
	private Integer id;
	/**
	 * 数据字典类型编号
	 */
	private String code;

	/**
	 * 数据字典类型父级编号
	 */
	private String parentCode;

	/**
	 * 数据字典类型名称
	 */
	private String typeName;

	/**
	 * 来源
	 */
	private String sourceFrom;
	/**
	 * parentTypeName is only stored and returned; nothing here derives it from parentCode or keeps
	 * the two in step.
	 */
	private String parentTypeName;

	/**
	 * 插入数据的操作人
	 */
	private String insertOperator;

	/**
	 * 插入时间
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Timestamp insertDatetime;

	/**
	 * 数据最后修改的操作人
	 */
	private String lastModifyOperator;

	/**
	 * 最后修改时间
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Timestamp lastModifyDatetime;

	public String getQueryParentCode() {
		return queryParentCode;
	}

	public void setQueryParentCode(String queryParentCode) {
		this.queryParentCode = queryParentCode;
	}

	public void setQueryTypeName(String queryTypeName) {
		this.queryTypeName = queryTypeName;
	}

	public String getQueryTypeName() {
		return queryTypeName;
	}

	/**
	 * 主键自增长ID
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 主键自增长ID
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 数据字典类型编号
	 */
	public void setCode(String code){
		this.code = code;
	}

	/**
	 * 数据字典类型编号
	 */
	public String getCode(){
		return this.code;
	}

	/**
	 * 数据字典类型父级编号
	 */
	public void setParentCode(String parentCode){
		this.parentCode = parentCode;
	}

	/**
	 * 数据字典类型父级编号
	 */
	public String getParentCode(){
		return this.parentCode;
	}

	/**
	 * 数据字典类型名称
	 */
	public void setTypeName(String typeName){
		this.typeName = typeName;
	}

	/**
	 * 数据字典类型名称
	 */
	public String getTypeName(){
		return this.typeName;
	}

	/**
	 * 来源
	 */
	public void setSourceFrom(String sourceFrom){
		this.sourceFrom = sourceFrom;
	}

	/**
	 * 来源
	 */
	public String getSourceFrom(){
		return this.sourceFrom;
	}

	/**
	 * 插入数据的操作人
	 */
	public void setInsertOperator(String insertOperator){
		this.insertOperator = insertOperator;
	}

	/**
	 * 插入数据的操作人
	 */
	public String getInsertOperator(){
		return this.insertOperator;
	}

	/**
	 * 插入时间
	 */
	public void setInsertDatetime(Timestamp insertDatetime){
		// Timestamp is mutable and the setter keeps the given reference, so later changes to that
		// object show through the getter.
		this.insertDatetime = insertDatetime;
	}

	/**
	 * 插入时间
	 */
	public Timestamp getInsertDatetime(){
		return this.insertDatetime;
	}

	/**
	 * 数据最后修改的操作人
	 */
	public void setLastModifyOperator(String lastModifyOperator){
		this.lastModifyOperator = lastModifyOperator;
	}

	/**
	 * 数据最后修改的操作人
	 */
	public String getLastModifyOperator(){
		return this.lastModifyOperator;
	}

	/**
	 * 最后修改时间
	 */
	public void setLastModifyDatetime(Timestamp lastModifyDatetime){
		this.lastModifyDatetime = lastModifyDatetime;
	}

	/**
	 * 最后修改时间
	 */
	public Timestamp getLastModifyDatetime(){
		return this.lastModifyDatetime;
	}

	public String getParentTypeName() {
		return parentTypeName;
	}

	public void setParentTypeName(String parentTypeName) {
		this.parentTypeName = parentTypeName;
	}
}
