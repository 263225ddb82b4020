/*
 * Eight fields, one per column name, reached only through paired getters and setters; there is no
 * logic, and a new instance starts with id 0 and every other field null.
 */
package com.welrarix.sp.pojo.cmms.usergroup;

import java.util.Date;

/**
 * A user group row as the user group queries read it.
 */
public class UserGroupInfo {
	private int id;
	private String group_name;
	private String insert_operator;
	/**
	 * Both Date fields are returned as the stored objects, not copies, so changing one through a
	 * getter changes this record.
	 */
	private Date insert_datetime;
	private String last_modify_operator;
	private Date last_modify_datetime;
	/**
	 * Boxed Short: it stays null until set, and BeanToMapUtil.convertMap sets it to null from
	 * blank text rather than skipping it.
	 */
	private Short del_flag;
	private String memo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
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

	public Short getDel_flag() {
		return del_flag;
	}

	public void setDel_flag(Short del_flag) {
		this.del_flag = del_flag;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
