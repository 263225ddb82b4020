package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * One system parameter; its value is read by primary key.
 */

public class SysParameter implements Serializable {

	// Fields

	private Integer id;
	private String paraValue;

	// Constructors

	/** default constructor */
	public SysParameter() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getParaValue() {
		return this.paraValue;
	}

	public void setParaValue(String paraValue) {
		this.paraValue = paraValue;
	}

}
