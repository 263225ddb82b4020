/*
 * Serializable bean of a role holding its own Integer id, the Integer id of its subsystem and a
 * String roleName; accessors only, with no validation or defaults.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A role of a subsystem.
 */
public class SystemRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer systemId;
	private String roleName;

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

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
