/*
 * One top menu holding its modules as a List of Module, all set and read through paired getters
 * and setters.
 */
package com.welrarix.sp.util;

import java.util.List;

/**
 * A top menu of a user: its id, order, name, css class and the modules under it.
 */
public class TopMenu {
	private int topMenuId;
	private int topMenuOrderNo;
	private String name;
	private String topCss;
	/**
	 * The setter stores the given list itself, so later changes to that list show here; it stays
	 * null until set.
	 */
	private List<Module> modules;

	public int getTopMenuId() {
		return topMenuId;
	}

	public void setTopMenuId(int topMenuId) {
		this.topMenuId = topMenuId;
	}

	public int getTopMenuOrderNo() {
		return topMenuOrderNo;
	}

	public void setTopMenuOrderNo(int topMenuOrderNo) {
		this.topMenuOrderNo = topMenuOrderNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTopCss() {
		return topCss;
	}

	public void setTopCss(String topCss) {
		this.topCss = topCss;
	}

	public List<Module> getModules() {
		return modules;
	}

	public void setModules(List<Module> modules) {
		this.modules = modules;
	}
}
