package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysCity entity, used only by SysCityDao; it has no mapping file.
 */

public class SysCity implements Serializable {

	/** default constructor */
	public SysCity() {
	}
}
