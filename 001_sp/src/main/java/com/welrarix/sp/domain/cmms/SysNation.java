package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * One nation (ethnic group) of the nation list.
 */

public class SysNation implements Serializable {

	// Fields

	private Integer id;
	private String nationName;

	// Constructors

	/** default constructor */
	public SysNation() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNationName() {
		return this.nationName;
	}

	public void setNationName(String nationName) {
		this.nationName = nationName;
	}

}
