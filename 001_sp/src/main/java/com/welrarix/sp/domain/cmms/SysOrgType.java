package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysOrgType entity, used only by SysOrgTypeDao; it has no mapping file.
 */

public class SysOrgType implements Serializable {

	/** default constructor */
	public SysOrgType() {
	}
}
