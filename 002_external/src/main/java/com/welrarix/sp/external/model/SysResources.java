/*
 * Serializable bean of a resource holding its own Integer id and the Integer id of the subsystem
 * it belongs to, with plain accessors.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A function (menu or resource) of a subsystem.
 */
public class SysResources implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer systemId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSystemId() {
		return systemId;
	}

	public void setSystemId(Integer systemId) {
		this.systemId = systemId;
	}
}
