package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysProvince entity, used only by SysProvinceDao; it has no mapping file.
 */

public class SysProvince implements Serializable {

	/** default constructor */
	public SysProvince() {
	}
}
