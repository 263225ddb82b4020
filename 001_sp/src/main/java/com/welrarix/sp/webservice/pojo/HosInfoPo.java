/*
 * Flattens a hospital and one of its departments into one object of seventeen fields, set and read
 * only through paired getters and setters; since it has a single deptId, two departments of the
 * same hospital need two objects.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A hospital and hospital department a user is staff of.
 */
public class HosInfoPo {
	/**
	 * hosId and deptId are primitive ints, so an unset id reads as 0 and cannot be told apart from
	 * a real 0.
	 */
	private int hosId;
	private String hosCode;
	private String hosName;
	private String shorthand;
	private String license;
	/**
	 * area through post are the same five strings that BaseComOrgInfoPo and GovInfoPo carry, under
	 * the same names.
	 */
	private String area;
	private String address;
	private String tel;
	private String person;
	private String post;
	/**
	 * The department fields start here; they sit beside the hospital fields with no link other
	 * than sharing this object.
	 */
	private int deptId;
	private String deptCode;
	private String deptName;
	private String dlevel;
	private String py;
	/**
	 * The property is named panme, as getPanme and setPanme spell it; bean introspection and any
	 * map key built from it use that spelling.
	 */
	private String panme;
	private String property;

	public int getHosId() {
		return hosId;
	}

	public void setHosId(int hosId) {
		this.hosId = hosId;
	}

	public String getHosCode() {
		return hosCode;
	}

	public void setHosCode(String hosCode) {
		this.hosCode = hosCode;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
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

	public int getDeptId() {
		return deptId;
	}

	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDlevel() {
		return dlevel;
	}

	public void setDlevel(String dlevel) {
		this.dlevel = dlevel;
	}

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public String getPanme() {
		return panme;
	}

	public void setPanme(String panme) {
		this.panme = panme;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}
}
