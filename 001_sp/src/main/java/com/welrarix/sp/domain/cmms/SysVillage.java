package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysVillage entity, used only by SysVillageDao; it has no mapping file.
 */

public class SysVillage implements Serializable {

	/** default constructor */
	public SysVillage() {
	}
}
