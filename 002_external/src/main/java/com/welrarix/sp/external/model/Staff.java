/*
 * Serializable bean of a staff member that links an Integer id to an organization id and a
 * department id, with getters and setters only.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A staff member of an organization and department.
 */
public class Staff implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer orgId;
	private Integer deptId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}
}
