/*
 * Plain bean for one organisation, with a getter and setter for each field that store and return
 * values unchanged. id is the only numeric field, an Integer that may be null; every other field,
 * pid and type included, is a String.
 */
package com.welrarix.sp.pojo.cmms.org;

/**
 * One organisation row of the JSON lists, with the type and the parent shown by name.
 */
public class orgList {

	private Integer id;
	/**
	 * This bean checks neither uniqueness nor format.
	 */
	private String orgCode;
	private String name;
	private String type;
	/**
	 * pid is a String, so it is never compared numerically with id here, and it can hold text as
	 * well as digits.
	 */
	private String pid;
	private String area;
	private String address;
	private String tel;
	private String person;
	/**
	 * Stored as any string, unchecked.
	 */
	private String post;
	private String memo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
