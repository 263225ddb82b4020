/*
 * Serializable bean of one role-to-resource grant: its own Integer id plus a roleId and a
 * resourceId, with getters and setters that store values unchanged.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * Grants one resource to one role.
 */
public class SysRoleResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer roleId;
	private Integer resourceId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getResourceId() {
		return resourceId;
	}

	public void setResourceId(Integer resourceId) {
		this.resourceId = resourceId;
	}
}
