/*
 * Serializable bean of a department holding three Integer references (its own id, a parent id and
 * an organization id), with plain getters and setters and no other logic.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A department of an organization.
 */
public class Department implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer parentId;
	private Integer orgId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}
}
