package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysMedicineType entity, used only by SysMedicineTypeDao; it has no mapping file.
 */

public class SysMedicineType implements Serializable {

	/** default constructor */
	public SysMedicineType() {
	}
}
