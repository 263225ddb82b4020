/*
 * Mutable bean linking a user, a role and a privilege, with two text fields for type and ids of
 * the subsystem, menu and page element the privilege targets. Each target id is stored twice, once
 * in an underscore field and once in a camel-case field, and each copy has its own getter and
 * setter.
 */
package com.welrarix.sp.pojo.cmms.user;

public class UserRolePrivInfo {
	private int user_id;
	private int role_id;
	private int priv_id;
	private String priv_type;
	private String type;
	private int sys_system_id;
	/**
	 * These camel-case fields are separate storage from sys_system_id, sys_menu_id and
	 * sys_element_id. Setting one form leaves the other at 0, so a reader must use the accessor
	 * pair the writer filled.
	 */
	private int sysSystemId;
	private int sysMenuId;
	private int sysElementId;
	private int sys_menu_id;
	private int sys_element_id;
	

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int userId) {
		user_id = userId;
	}

	public int getRole_id() {
		return role_id;
	}

	public void setRole_id(int roleId) {
		role_id = roleId;
	}

	public String getPriv_type() {
		return priv_type;
	}

	public void setPriv_type(String privType) {
		priv_type = privType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getSys_system_id() {
		return sys_system_id;
	}

	/**
	 * The parameter shadows the field sysSystemId, so the right side is the argument and only
	 * sys_system_id changes.
	 */
	public void setSys_system_id(int sysSystemId) {
		sys_system_id = sysSystemId;
	}

	public int getSys_menu_id() {
		return sys_menu_id;
	}

	public void setSys_menu_id(int sysMenuId) {
		sys_menu_id = sysMenuId;
	}

	public int getSys_element_id() {
		return sys_element_id;
	}

	public void setSys_element_id(int sysElementId) {
		sys_element_id = sysElementId;
	}

	public int getPriv_id() {
		return priv_id;
	}

	public void setPriv_id(int privId) {
		priv_id = privId;
	}

	public int getSysSystemId() {
		return sysSystemId;
	}

	/**
	 * Here this is needed because the parameter has the field's name; only the camel-case field
	 * changes.
	 */
	public void setSysSystemId(int sysSystemId) {
		this.sysSystemId = sysSystemId;
	}

	public int getSysMenuId() {
		return sysMenuId;
	}

	public void setSysMenuId(int sysMenuId) {
		this.sysMenuId = sysMenuId;
	}

	public int getSysElementId() {
		return sysElementId;
	}

	public void setSysElementId(int sysElementId) {
		this.sysElementId = sysElementId;
	}
}
