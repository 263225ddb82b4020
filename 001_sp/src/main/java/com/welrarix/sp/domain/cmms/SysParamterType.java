package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysParamterType entity, used only by SysParamterTypeDao; it has no mapping file.
 */

public class SysParamterType implements Serializable {

	/** default constructor */
	public SysParamterType() {
	}
}
