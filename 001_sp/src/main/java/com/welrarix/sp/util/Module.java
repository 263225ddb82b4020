/*
 * One menu entry, filled and read through paired getters and setters; TopMenu keeps a list of
 * these under each top menu.
 */
package com.welrarix.sp.util;

/**
 * A menu module shown under a top menu: its first-level menu, second-level entry, order and url.
 */
public class Module {
	private int id;
	private String firstLevelMenuName;
	private String firstLevelMenuImg;
	/**
	 * An int position, 0 until set; nothing in this class sorts by it, so order within a TopMenu's
	 * list is the order the list was built in.
	 */
	private int orderNo;
	private String secondLevelMenuName;
	/**
	 * Kept as plain text and not checked as a url.
	 */
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFirstLevelMenuName() {
		return firstLevelMenuName;
	}

	public void setFirstLevelMenuName(String firstLevelMenuName) {
		this.firstLevelMenuName = firstLevelMenuName;
	}

	public String getFirstLevelMenuImg() {
		return firstLevelMenuImg;
	}

	public void setFirstLevelMenuImg(String firstLevelMenuImg) {
		this.firstLevelMenuImg = firstLevelMenuImg;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public String getSecondLevelMenuName() {
		return secondLevelMenuName;
	}

	public void setSecondLevelMenuName(String secondLevelMenuName) {
		this.secondLevelMenuName = secondLevelMenuName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
