package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysNotice entity, used only by SysNoticeDao; it has no mapping file.
 */

public class SysNotice implements Serializable {

	/** default constructor */
	public SysNotice() {
	}
}
