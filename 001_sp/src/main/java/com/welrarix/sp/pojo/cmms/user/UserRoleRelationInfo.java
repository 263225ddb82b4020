package com.welrarix.sp.pojo.cmms.user;

/**
 * A role as offered to a user (id, user group, group name, role name, memo) or as granted to
 * the user (relation id, user id, role id and name, user group id and name, role memo).
 */
public class UserRoleRelationInfo {
	private Integer id;
	private Integer user_group_id;
	private String group_name;
	private String role_name;
	private String memo;
	private Integer surrid;
	private Integer uid;
	private Integer rid;
	private String rname;
	private Integer ugid;
	private String ugname;
	private String rmemo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUser_group_id() {
		return user_group_id;
	}

	public void setUser_group_id(Integer user_group_id) {
		this.user_group_id = user_group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getSurrid() {
		return surrid;
	}

	public void setSurrid(Integer surrid) {
		this.surrid = surrid;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public Integer getRid() {
		return rid;
	}

	public void setRid(Integer rid) {
		this.rid = rid;
	}

	public String getRname() {
		return rname;
	}

	public void setRname(String rname) {
		this.rname = rname;
	}

	public Integer getUgid() {
		return ugid;
	}

	public void setUgid(Integer ugid) {
		this.ugid = ugid;
	}

	public String getUgname() {
		return ugname;
	}

	public void setUgname(String ugname) {
		this.ugname = ugname;
	}

	public String getRmemo() {
		return rmemo;
	}

	public void setRmemo(String rmemo) {
		this.rmemo = rmemo;
	}
}
