package com.welrarix.sp.external.api.dictionary;

/**
 * Status codes and messages of the JSON answers.
 */
public enum ApiStatusEnum {

	SUCCESS(0, "success"),
	NULL_DATA_CODE(1, "no data");

	private final int code;
	private final String msg;

	ApiStatusEnum(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
