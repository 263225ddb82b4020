/*
 * Holds one region row as a serializable bean: codes and names, a level, two parent links, the
 * nested-set bounds lft and rgt, counts and population, audit fields and a short delete marker.
 * Every field has one getter and one setter that store the value unchanged. The bean computes
 * nothing, so lft, rgt, childrenNum and familyNum stay consistent only if the code that fills them
 * keeps them so.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * One region of the nested-set region tree (lft/rgt), with its main parent and an optional
 * other parent.
 */

public class SysRegion implements Serializable {

	// Fields

	private Integer id;
	private String code;
	private String name;
	private String anotherName;
	private String level;
	/**
	 * parentId and otherParentId are independent boxed Integer fields. Either may be null, and
	 * nothing here stops both from pointing at the same region.
	 */
	private Integer parentId;
	private Integer otherParentId;
	/**
	 * In a nested set, a region lies inside another when its lft and rgt both fall between the
	 * other's bounds. For example, with a parent at lft 1 and rgt 10, a child at lft 2 and rgt 3
	 * lies inside it. That child has (3 - 2 - 1) / 2 = 0 descendants.
	 */
	private Integer lft;
	private Integer rgt;
	private String capital;
	private String center;
	/**
	 * childrenNum, familyNum and population are boxed Integer, so they read null until set rather
	 * than 0.
	 */
	private Integer childrenNum;
	private Integer familyNum;
	private Integer population;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * delFlag is a primitive short and starts at 0.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysRegion() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAnotherName() {
		return this.anotherName;
	}

	public void setAnotherName(String anotherName) {
		this.anotherName = anotherName;
	}

	public String getLevel() {
		return this.level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getOtherParentId() {
		return this.otherParentId;
	}

	public void setOtherParentId(Integer otherParentId) {
		this.otherParentId = otherParentId;
	}

	public Integer getLft() {
		return this.lft;
	}

	public void setLft(Integer lft) {
		this.lft = lft;
	}

	/**
	 * getRgt returns an Integer that may be null, so unboxing it for bound comparisons needs a
	 * null check first.
	 */
	public Integer getRgt() {
		return this.rgt;
	}

	public void setRgt(Integer rgt) {
		this.rgt = rgt;
	}

	public String getCapital() {
		return this.capital;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public String getCenter() {
		return this.center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public Integer getChildrenNum() {
		return this.childrenNum;
	}

	public void setChildrenNum(Integer childrenNum) {
		this.childrenNum = childrenNum;
	}

	public Integer getFamilyNum() {
		return this.familyNum;
	}

	public void setFamilyNum(Integer familyNum) {
		this.familyNum = familyNum;
	}

	public Integer getPopulation() {
		return this.population;
	}

	public void setPopulation(Integer population) {
		this.population = population;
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
