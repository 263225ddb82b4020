/*
 * Mutable bean for one subsystem record: its names, URL, platform id and platform name, a
 * permission string, a parent reference, audit fields for who inserted and last changed it and
 * when, a short deletion flag and a memo. Each getter and setter returns or stores its field
 * unchanged, with no checks, so null strings and dates pass straight through. The accessors use
 * underscore names matching the fields, so anything that maps by JavaBeans property names sees
 * names such as system_name rather than camel case.
 */
package com.welrarix.sp.pojo.cmms.system;

import java.util.Date;

public class SystemInfo {

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSystem_name() {
		return system_name;
	}
	public void setSystem_name(String systemName) {
		system_name = systemName;
	}
	public String getSystem_short_name() {
		return system_short_name;
	}
	public void setSystem_short_name(String systemShortName) {
		system_short_name = systemShortName;
	}
	public String getSystem_url() {
		return system_url;
	}
	public void setSystem_url(String systemUrl) {
		system_url = systemUrl;
	}
	public int getSys_platform_id() {
		return sys_platform_id;
	}
	public void setSys_platform_id(int sysPlatformId) {
		sys_platform_id = sysPlatformId;
	}
	public String getInsert_operator() {
		return insert_operator;
	}
	public void setInsert_operator(String insertOperator) {
		insert_operator = insertOperator;
	}
	public Date getInsert_datetime() {
		return insert_datetime;
	}
	public void setInsert_datetime(Date insertDatetime) {
		insert_datetime = insertDatetime;
	}
	public String getLast_modify_operator() {
		return last_modify_operator;
	}
	public void setLast_modify_operator(String lastModifyOperator) {
		last_modify_operator = lastModifyOperator;
	}
	public Date getLast_modify_datetime() {
		return last_modify_datetime;
	}
	public void setLast_modify_datetime(Date lastModifyDatetime) {
		last_modify_datetime = lastModifyDatetime;
	}
	public short getDel_flag() {
		return del_flag;
	}
	public void setDel_flag(short delFlag) {
		del_flag = delFlag;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getPlatform_name() {
		return platform_name;
	}
	public void setPlatform_name(String platformName) {
		platform_name = platformName;
	}
	public String getPermission() {
		return permission;
	}
	public void setPermission(String permission) {
		this.permission = permission;
	}
	public String getParent_id() {
		return parent_id;
	}
	public void setParent_id(String parentId) {
		parent_id = parentId;
	}
	/**
	 * The fields sit below the accessors, and setters such as setSystem_name assign by bare name
	 * without this, because their camel-case parameters never shadow the underscore fields.
	 */
	private int id;
	private String system_name;
	private String system_short_name;
	private String system_url;
	private String permission;//权限
	/**
	 * Held as a String while id is an int, so linking a record to its parent needs a conversion
	 * between the two types.
	 */
	private String parent_id;//父id
	private int sys_platform_id;
	private String insert_operator;
	private Date insert_datetime;
	private String last_modify_operator;
	private Date last_modify_datetime;
	/**
	 * A short rather than a boolean, so it can hold values other than 0 and 1, and nothing here
	 * limits it.
	 */
	private short del_flag;
	private String memo;
	/**
	 * Set separately from sys_platform_id, and nothing here keeps the name and the id consistent.
	 */
	private String platform_name;
}
