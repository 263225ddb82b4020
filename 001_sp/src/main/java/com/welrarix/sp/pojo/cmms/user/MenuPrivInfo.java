/*
 * Mutable bean for one menu entry. It holds an image and a name for a first and a second menu
 * level, a sort number, a target URL and the id of the subsystem the entry belongs to. Accessors
 * store and return the fields unchanged, with no validation.
 */
package com.welrarix.sp.pojo.cmms.user;

public class MenuPrivInfo {
	private int id;
	private String first_level_menu_img;
	private String first_level_menu_name;
	private String second_level_menu_img;
	private String second_level_menu_name;
	/**
	 * An int, so an entry whose order was never set sorts as 0 and ties with every other unset
	 * entry.
	 */
	private int order_no;
	private String url;
	/**
	 * Numeric link to a subsystem; like the other int fields it reads as 0, not null, when never
	 * set.
	 */
	private int sys_system_id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFirst_level_menu_img() {
		return first_level_menu_img;
	}

	public void setFirst_level_menu_img(String firstLevelMenuImg) {
		first_level_menu_img = firstLevelMenuImg;
	}

	public String getFirst_level_menu_name() {
		return first_level_menu_name;
	}

	public void setFirst_level_menu_name(String firstLevelMenuName) {
		first_level_menu_name = firstLevelMenuName;
	}

	public String getSecond_level_menu_img() {
		return second_level_menu_img;
	}

	public void setSecond_level_menu_img(String secondLevelMenuImg) {
		second_level_menu_img = secondLevelMenuImg;
	}

	public String getSecond_level_menu_name() {
		return second_level_menu_name;
	}

	public void setSecond_level_menu_name(String secondLevelMenuName) {
		second_level_menu_name = secondLevelMenuName;
	}

	public int getOrder_no() {
		return order_no;
	}

	public void setOrder_no(int orderNo) {
		order_no = orderNo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getSys_system_id() {
		return sys_system_id;
	}

	public void setSys_system_id(int sysSystemId) {
		sys_system_id = sysSystemId;
	}

}
