/*
 * Carries one subsystem record and the platform it belongs to as five mutable fields with plain
 * accessors; the int ids default to 0 and the strings to null until set.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A subsystem a user has a privilege on, with its platform.
 */
public class SysPrivInfoPo {
	private int id;
	private String sysName;
	private String sysUrl;
	/**
	 * sysPlatId and sysPlatName describe the platform; the other sys fields describe the subsystem
	 * itself.
	 */
	private int sysPlatId;
	private String sysPlatName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getSysUrl() {
		return sysUrl;
	}

	public void setSysUrl(String sysUrl) {
		this.sysUrl = sysUrl;
	}

	public int getSysPlatId() {
		return sysPlatId;
	}

	public void setSysPlatId(int sysPlatId) {
		this.sysPlatId = sysPlatId;
	}

	public String getSysPlatName() {
		return sysPlatName;
	}

	public void setSysPlatName(String sysPlatName) {
		this.sysPlatName = sysPlatName;
	}
}
