package com.welrarix.sp.pojo.cmms.org;

/**
 * One option of a select list: the value sent and the name shown.
 */
public class SelectDto {

	private String value;
	private String name;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
