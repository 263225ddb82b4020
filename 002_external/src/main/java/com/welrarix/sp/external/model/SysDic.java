/*
 * Serializable bean of a dictionary entry with an Integer id and an Integer ptrId, exposed through
 * plain getters and setters with no checks.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A dictionary entry of a dictionary type.
 */
public class SysDic implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer ptrId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getPtrId() {
		return ptrId;
	}

	public void setPtrId(Integer ptrId) {
		this.ptrId = ptrId;
	}
}
