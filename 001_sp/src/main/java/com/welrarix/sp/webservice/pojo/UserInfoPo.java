package com.welrarix.sp.webservice.pojo;

/**
 * A user's id, name and password, as MyInterfaceDao looks them up by name.
 */
public class UserInfoPo {
	private int userId;
	private String userName;
	private String passWord;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
}
