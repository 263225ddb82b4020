/*
 * Holds one record that pairs two int ids, sysHosId and sysHosDeptId, together with audit fields,
 * as a mutable Serializable bean. Both filling constructors take the pair first and leave id null,
 * and the shorter one also leaves memo null. Equals and hashCode are not overridden, so two
 * instances holding the same pair are distinct unless they are the same object. Nothing in this
 * class rejects zero or negative ids.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysHosDeptRelation entity.
 */

public class SysHosDeptRelation implements Serializable {

	// Fields

	private Integer id;
	/**
	 * Primitive int, so it is 0 on a no-argument instance, and a missing value cannot be told
	 * apart from an id of 0.
	 */
	private int sysHosId;
	private int sysHosDeptId;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * Primitive short that defaults to 0 and is stored as given by the constructors and
	 * setDelFlag.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysHosDeptRelation() {
	}

	/** minimal constructor */
	public SysHosDeptRelation(int sysHosId, int sysHosDeptId,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag) {
		// The two int ids come first in the argument list, so swapping them still compiles and
		// silently reverses the pair.
		this.sysHosId = sysHosId;
		this.sysHosDeptId = sysHosDeptId;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
	}

	/** full constructor */
	public SysHosDeptRelation(int sysHosId, int sysHosDeptId,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag,
			String memo) {
		this.sysHosId = sysHosId;
		this.sysHosDeptId = sysHosDeptId;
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

	public int getSysHosId() {
		return this.sysHosId;
	}

	public void setSysHosId(int sysHosId) {
		this.sysHosId = sysHosId;
	}

	public int getSysHosDeptId() {
		return this.sysHosDeptId;
	}

	public void setSysHosDeptId(int sysHosDeptId) {
		this.sysHosDeptId = sysHosDeptId;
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
