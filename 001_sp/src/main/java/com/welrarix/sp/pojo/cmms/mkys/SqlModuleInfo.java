/*
 * Holds one module as a bean of underscore-named properties: its url, the names and images of the
 * first and second menu levels, the system id, a permission string, a parent id, an order number
 * and a memo. Each getter returns its field and each setter stores its argument with no check.
 */
package com.welrarix.sp.pojo.cmms.mkys;

/**
 * A module row of sys_module as the module list reads it; the properties carry the column names.
 */
public class SqlModuleInfo {

	private Integer id;
	/**
	 * Stored as given; no URL format is checked.
	 */
	private String url;
	private String first_level_menu_name;
	private String first_level_menu_img;
	private String second_level_menu_name;
	private String second_level_menu_img;
	/**
	 * An Integer, so it may be null when not set.
	 */
	private Integer sys_system_id;
	private String permission;
	/**
	 * parent_id is a String while id is an Integer, so matching a module to its parent needs a
	 * conversion.
	 */
	private String parent_id;
	/**
	 * An Integer that is null when unset; a comparison that unboxes it throws NullPointerException
	 * on null.
	 */
	private Integer order_no;
	private String memo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFirst_level_menu_name() {
		return first_level_menu_name;
	}

	public void setFirst_level_menu_name(String first_level_menu_name) {
		this.first_level_menu_name = first_level_menu_name;
	}

	public String getFirst_level_menu_img() {
		return first_level_menu_img;
	}

	public void setFirst_level_menu_img(String first_level_menu_img) {
		this.first_level_menu_img = first_level_menu_img;
	}

	public String getSecond_level_menu_name() {
		return second_level_menu_name;
	}

	public void setSecond_level_menu_name(String second_level_menu_name) {
		this.second_level_menu_name = second_level_menu_name;
	}

	public String getSecond_level_menu_img() {
		return second_level_menu_img;
	}

	public void setSecond_level_menu_img(String second_level_menu_img) {
		this.second_level_menu_img = second_level_menu_img;
	}

	public Integer getSys_system_id() {
		return sys_system_id;
	}

	public void setSys_system_id(Integer sys_system_id) {
		this.sys_system_id = sys_system_id;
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

	public Integer getOrder_no() {
		return order_no;
	}

	public void setOrder_no(Integer order_no) {
		this.order_no = order_no;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
