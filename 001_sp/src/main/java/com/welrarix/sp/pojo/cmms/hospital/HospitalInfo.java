/*
 * Holds one hospital row as a mutable bean with no logic beyond its getters and setters; each
 * property is set on its own, so a column a query leaves out stays null.
 */
package com.welrarix.sp.pojo.cmms.hospital;

/**
 * A hospital row read by column name: hos_code is the hospital code and label the name of its level.
 */
public class HospitalInfo {

	/**
	 * Boxed Integer rather than int, so a null column stays null instead of turning into 0.
	 */
	private Integer id;
	/**
	 * The field and its accessors keep the column's underscore spelling, so binding by column name
	 * finds them; renaming either one breaks that match.
	 */
	private String hos_code;
	private String name;
	private String shorthand;
	private String license;
	private String level;
	private String label;
	private String area;
	private String address;
	private String tel;
	private String person;
	private String post;
	private String memo;
	/**
	 * Boxed like id, so a missing value reads as null.
	 */
	private Integer pid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getHos_code() {
		return hos_code;
	}

	public void setHos_code(String hos_code) {
		this.hos_code = hos_code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShorthand() {
		return shorthand;
	}

	public void setShorthand(String shorthand) {
		this.shorthand = shorthand;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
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

	public Integer getPid() {
		return pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}
}
