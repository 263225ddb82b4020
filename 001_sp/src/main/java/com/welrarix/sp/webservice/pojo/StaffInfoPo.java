/*
 * Holds one staff record as sixteen mutable fields, each with a plain getter and setter and
 * nothing else: no validation, no copying and no equality logic. A caller fills an instance
 * through the setters and reads it back field by field. The int fields start at 0 and the String
 * fields at null until they are set.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A staff row of a user from any of the four staff tables, with the name of its organization.
 */
public class StaffInfoPo {
	/**
	 * id and userId are primitives, so a value that was never set reads as 0 rather than null, and
	 * a caller cannot tell it apart from a real 0.
	 */
	private int id;
	private int userId;
	private String username;
	/**
	 * orgName holds the organization's display text rather than an id, so a reader gets no key
	 * back to the organization row from this object alone.
	 */
	private String orgName;
	private String staffCode;
	private String position;
	private String idnum;
	/**
	 * birthday is kept as a String, so no date parsing or format check happens here; whatever text
	 * the source supplies is stored and returned unchanged.
	 */
	private String birthday;
	private String raddress;
	private String mstatus;
	private String photo;
	private String sex;
	private String tel;
	private String email;
	private String address;
	private String memo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getStaffCode() {
		return staffCode;
	}

	public void setStaffCode(String staffCode) {
		this.staffCode = staffCode;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getIdnum() {
		return idnum;
	}

	public void setIdnum(String idnum) {
		this.idnum = idnum;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getRaddress() {
		return raddress;
	}

	public void setRaddress(String raddress) {
		this.raddress = raddress;
	}

	public String getMstatus() {
		return mstatus;
	}

	public void setMstatus(String mstatus) {
		this.mstatus = mstatus;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
