/*
 * Mutable holder with one field per column, filled and read only through its getters and setters.
 * It has no logic and only the default constructor, so a fresh instance has id 0, del_flag 0 and
 * every reference null.
 */
package com.welrarix.sp.pojo.cmms.platform;

import java.util.Date;

/**
 * A platform row of sys_platform as the platform queries read it; the properties carry the
 * column names.
 */
public class PlatformInfo {

	private int id;
	private String platform_name;
	private String insert_operator;
	/**
	 * The getters return the stored Date itself, so a caller that changes it changes this record
	 * too.
	 */
	private Date insert_datetime;
	private String last_modify_operator;
	private Date last_modify_datetime;
	/**
	 * Primitive short: when BeanToMapUtil.convertMap meets blank text for it, the value becomes
	 * null and the setter is skipped, so the flag keeps 0.
	 */
	private short del_flag;
	private String memo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPlatform_name() {
		return platform_name;
	}

	public void setPlatform_name(String platform_name) {
		this.platform_name = platform_name;
	}

	public String getInsert_operator() {
		return insert_operator;
	}

	public void setInsert_operator(String insert_operator) {
		this.insert_operator = insert_operator;
	}

	public Date getInsert_datetime() {
		return insert_datetime;
	}

	public void setInsert_datetime(Date insert_datetime) {
		this.insert_datetime = insert_datetime;
	}

	public String getLast_modify_operator() {
		return last_modify_operator;
	}

	public void setLast_modify_operator(String last_modify_operator) {
		this.last_modify_operator = last_modify_operator;
	}

	public Date getLast_modify_datetime() {
		return last_modify_datetime;
	}

	public void setLast_modify_datetime(Date last_modify_datetime) {
		this.last_modify_datetime = last_modify_datetime;
	}

	public short getDel_flag() {
		return del_flag;
	}

	public void setDel_flag(short del_flag) {
		this.del_flag = del_flag;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
