package com.welrarix.common.model;

import java.io.Serializable;

/**
 * Result of a service call, holding the returned data.
 */
public class CommonResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
