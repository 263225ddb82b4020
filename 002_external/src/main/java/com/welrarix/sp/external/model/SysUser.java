/*
 * Serializable bean of a user account with an Integer id and a String userName, each exposed
 * through a plain getter and setter.
 */
package com.welrarix.sp.external.model;

import java.io.Serializable;

/**
 * A user account.
 */
public class SysUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String userName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
