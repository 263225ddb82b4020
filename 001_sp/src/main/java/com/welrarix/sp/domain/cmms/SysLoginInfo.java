package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysLoginInfo entity, used only by SysLoginInfoDao; it has no mapping file.
 */

public class SysLoginInfo implements Serializable {

	/** default constructor */
	public SysLoginInfo() {
	}
}
