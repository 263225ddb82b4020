/*
 * Holds one element as a bean of underscore-named properties. It pairs the element's own fields
 * with the second-level menu name and the system id and name of the module it belongs to. The
 * joined fields are plain stored values set like the rest, so nothing here keeps them matched to
 * sys_module_id.
 */
package com.welrarix.sp.pojo.cmms.mkys;

/**
 * An element row of sys_element with the name of its module and the id and name of its system,
 * as the element queries read it; the properties carry the column names.
 */
public class ElementInfo {

	private Integer id;
	private String element_code;
	private String element_name;
	/**
	 * Any string is accepted; its form is not checked here.
	 */
	private String permission;
	/**
	 * parent_id is a String although id is an Integer, so comparing one element's parent_id with
	 * another's id needs a conversion.
	 */
	private String parent_id;
	/**
	 * An Integer, so it is null when not set.
	 */
	private Integer sys_module_id;
	private String memo;
	/**
	 * Set apart from sys_module_id; changing one does not update the other.
	 */
	private String second_level_menu_name;
	private Integer sys_system_id;
	private String system_name;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getElement_code() {
		return element_code;
	}

	public void setElement_code(String element_code) {
		this.element_code = element_code;
	}

	public String getElement_name() {
		return element_name;
	}

	public void setElement_name(String element_name) {
		this.element_name = element_name;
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

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public Integer getSys_module_id() {
		return sys_module_id;
	}

	public void setSys_module_id(Integer sys_module_id) {
		this.sys_module_id = sys_module_id;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSecond_level_menu_name() {
		return second_level_menu_name;
	}

	public void setSecond_level_menu_name(String second_level_menu_name) {
		this.second_level_menu_name = second_level_menu_name;
	}

	public Integer getSys_system_id() {
		return sys_system_id;
	}

	public void setSys_system_id(Integer sys_system_id) {
		this.sys_system_id = sys_system_id;
	}

	public String getSystem_name() {
		return system_name;
	}

	public void setSystem_name(String system_name) {
		this.system_name = system_name;
	}
}
