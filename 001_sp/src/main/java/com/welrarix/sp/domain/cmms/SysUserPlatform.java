package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysUserPlatform entity, used only by SysUserPlatformDao; it has no mapping file.
 */

public class SysUserPlatform implements Serializable {

	/** default constructor */
	public SysUserPlatform() {
	}
}
