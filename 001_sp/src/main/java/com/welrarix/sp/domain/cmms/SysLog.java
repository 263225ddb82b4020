package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysLog entity, used only by SysLogDao; it has no mapping file.
 */

public class SysLog implements Serializable {

	/** default constructor */
	public SysLog() {
	}
}
