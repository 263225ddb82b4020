/*
 * Builds JSON answer envelopes only through two factories: success takes the SUCCESS code and
 * message and attaches the data, while error takes the given status's code and message and leaves
 * data null.
 */
package com.welrarix.sp.external.api.dictionary;

import java.io.Serializable;

/**
 * The envelope of a JSON answer: status code, message and data.
 */
public class BaseJsonVo implements Serializable {

	/**
	 * There are no setters, so code, msg and data are fixed once a factory returns.
	 */
	private int code;
	private String msg;
	private Object data;

	public static BaseJsonVo success(Object data) {
		BaseJsonVo vo = new BaseJsonVo(ApiStatusEnum.SUCCESS);
		vo.data = data;
		return vo;
	}

	public static BaseJsonVo error(ApiStatusEnum status) {
		return new BaseJsonVo(status);
	}

	private BaseJsonVo(ApiStatusEnum status) {
		this.code = status.getCode();
		this.msg = status.getMsg();
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public Object getData() {
		return data;
	}
}
