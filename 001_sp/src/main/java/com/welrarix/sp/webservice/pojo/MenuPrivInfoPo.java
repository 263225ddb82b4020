/*
 * One menu privilege, set and read through paired getters and setters; id and inSysId are ints, 0
 * until set.
 */
package com.welrarix.sp.webservice.pojo;

/**
 * A menu (module) a user has a privilege on.
 */
public class MenuPrivInfoPo {
	private int id;
	private String fimg;
	private String fname;
	private String simg;
	private String sname;
	/**
	 * orderNo is a String here, unlike Module's int orderNo, so sorting by it gives text order:
	 * "10" comes before "9".
	 */
	private String orderNo;
	private int inSysId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFimg() {
		return fimg;
	}

	public void setFimg(String fimg) {
		this.fimg = fimg;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getSimg() {
		return simg;
	}

	public void setSimg(String simg) {
		this.simg = simg;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getInSysId() {
		return inSysId;
	}

	public void setInSysId(int inSysId) {
		this.inSysId = inSysId;
	}
}
