/*
 * One organization, filled and read only through paired getters and setters; id is the only
 * primitive, so it is 0 until set while each other field starts null.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A base or community organization a user is staff of, with its type and parent name.
 */
public class BaseComOrgInfoPo {
	private int id;
	private String orgCode;
	private String name;
	/**
	 * otype and pname are plain strings, not checked against any list of types or names.
	 */
	private String otype;
	private String pname;
	private String area;
	private String address;
	private String tel;
	private String person;
	/**
	 * area through post are free text, kept exactly as set, null or empty included.
	 */
	private String post;

	public int getId() {
		return id;
	}

	public void setId(int id) {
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

	public String getOtype() {
		return otype;
	}

	public void setOtype(String otype) {
		this.otype = otype;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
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
}
