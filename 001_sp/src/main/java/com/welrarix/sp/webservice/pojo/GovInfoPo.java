/*
 * Twelve fields set and read only through paired getters and setters; id is the one primitive, 0
 * until set, and the eleven strings start null.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A government organization a user is staff of, with its parent name and a child organization.
 */
public class GovInfoPo {
	private int id;
	private String orgCode;
	private String name;
	/**
	 * pname is kept as text only, with no id beside it.
	 */
	private String pname;
	/**
	 * level is text, not a number, so comparing levels here means comparing strings.
	 */
	private String level;
	private String area;
	private String address;
	private String tel;
	private String person;
	private String post;
	/**
	 * lname and lcode are separate from name and orgCode, and nothing here keeps either pair in
	 * step.
	 */
	private String lname;
	private String lcode;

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

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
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

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getLcode() {
		return lcode;
	}

	public void setLcode(String lcode) {
		this.lcode = lcode;
	}
}
