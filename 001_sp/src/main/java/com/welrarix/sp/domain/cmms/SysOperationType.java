package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysOperationType entity, used only by SysOperationTypeDao; it has no mapping file.
 */

public class SysOperationType implements Serializable {

	/** default constructor */
	public SysOperationType() {
	}
}
