/*
 * Plain bean with four String properties, each with a getter and setter that store and return the
 * value unchanged, and a toString that joins all four.
 */
package com.welrarix.sp.pojo.cmms.demo;

/**
 * Login details of a user looked up by name: name, password, problem and answer.
 */
public class UserInfo {
	private String name;
	private String password;
	private String problem;
	private String answer;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	@Override
	public String toString() {
		// Prints every field, the password and the answer included; a null field appears as the
		// text null.
		return new StringBuilder().append("UserInfo [name=").append(name)
			.append(", password=").append(password).append(", problem=")
			.append(problem).append(", answer=").append(answer).append("]")
			.toString();
	}
}
