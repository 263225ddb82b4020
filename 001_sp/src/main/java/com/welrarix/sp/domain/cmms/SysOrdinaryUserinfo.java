/*
 * Holds one user's personal details as a serializable bean, linked to a user by sysUserId, with
 * audit fields and a short delete marker. Each field has one getter and one setter that store and
 * return the value unchanged. No method reads another field, so there is no required order of
 * calls.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysOrdinaryUserinfo entity: the personal details of a user.
 */

public class SysOrdinaryUserinfo implements Serializable {

	// Fields

	private Integer id;
	/**
	 * sysUserId is a primitive int, so it starts at 0 and cannot express a missing user; an unset
	 * link reads as 0.
	 */
	private int sysUserId;
	private String name;
	private String idnum;
	private Date birthday;
	private String raddress;
	private String mstatus;
	private String photo;
	private String sex;
	private String tel;
	private String email;
	private String address;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	/**
	 * delFlag is a primitive short defaulting to 0, while the Integer id stays null until
	 * assigned.
	 */
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysOrdinaryUserinfo() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns int, so callers need no null check. getId is different: its Integer result can be
	 * null and throws NullPointerException if auto-unboxed while null.
	 */
	public int getSysUserId() {
		return this.sysUserId;
	}

	public void setSysUserId(int sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdnum() {
		return this.idnum;
	}

	public void setIdnum(String idnum) {
		this.idnum = idnum;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so mutating it alters this bean's
	 * birthday.
	 */
	public Date getBirthday() {
		return this.birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getRaddress() {
		return this.raddress;
	}

	public void setRaddress(String raddress) {
		this.raddress = raddress;
	}

	public String getMstatus() {
		return this.mstatus;
	}

	public void setMstatus(String mstatus) {
		this.mstatus = mstatus;
	}

	public String getPhoto() {
		return this.photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSex() {
		return this.sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getTel() {
		return this.tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getInsertOperator() {
		return this.insertOperator;
	}

	public void setInsertOperator(String insertOperator) {
		this.insertOperator = insertOperator;
	}

	/**
	 * insertDatetime and lastModifyDatetime are stored as given. Nothing here stamps them, so the
	 * code that saves the row must set both.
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
