package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysTown entity, used only by SysTownDao; it has no mapping file.
 */

public class SysTown implements Serializable {

	/** default constructor */
	public SysTown() {
	}
}
