/*
 * One role with its group, read and written through paired getters and setters; the group's id and
 * group_name sit beside the role's own id and role_name.
 */
package com.welrarix.sp.pojo.cmms.user;

/**
 * A role held by a user: the role's id, name, memo and its user group.
 */
public class RoleInfos {
	private int id;
	private String role_name;
	/**
	 * Primitive int, so an unset group reads as 0 rather than null.
	 */
	private int user_group_id;
	private String group_name;
	private String memo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public int getUser_group_id() {
		return user_group_id;
	}

	public void setUser_group_id(int user_group_id) {
		this.user_group_id = user_group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
