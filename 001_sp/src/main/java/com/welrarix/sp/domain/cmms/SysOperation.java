package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysOperation entity, used only by SysOperationDao; it has no mapping file.
 */

public class SysOperation implements Serializable {

	/** default constructor */
	public SysOperation() {
	}
}
