/*
 * One role with its group, like RoleInfos but with camel-case names such as roleName and
 * userGroupId, so maps made from the two classes use different keys.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A role of a user, with its user group.
 */
public class RoleInfoPo {
	private int id;
	private String roleName;
	/**
	 * Primitive int, 0 until set.
	 */
	private int userGroupId;
	private String groupName;
	private String memo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(int userGroupId) {
		this.userGroupId = userGroupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
