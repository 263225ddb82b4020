/*
 * Mutable bean for one subsystem a user holds rights to. It has the id, names, URL, platform id
 * and platform name of SystemInfo, with the same underscore accessor names, but none of its audit,
 * deletion, permission or parent fields. Accessors do no checking.
 */
package com.welrarix.sp.pojo.cmms.user;

public class SysPrivInfo {
	private int id;
	private String system_name;
	private String system_short_name;
	private String system_url;
	/**
	 * The platform id and the platform name are set separately, and nothing keeps them matched.
	 */
	private int sys_platform_id;
	private String platform_name;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSystem_name() {
		return system_name;
	}
	public void setSystem_name(String systemName) {
		system_name = systemName;
	}
	public String getSystem_short_name() {
		return system_short_name;
	}
	public void setSystem_short_name(String systemShortName) {
		system_short_name = systemShortName;
	}
	public String getSystem_url() {
		return system_url;
	}
	public void setSystem_url(String systemUrl) {
		system_url = systemUrl;
	}
	public int getSys_platform_id() {
		return sys_platform_id;
	}
	public void setSys_platform_id(int sysPlatformId) {
		sys_platform_id = sysPlatformId;
	}
	public String getPlatform_name() {
		return platform_name;
	}
	public void setPlatform_name(String platformName) {
		platform_name = platformName;
	}
	
	
}
