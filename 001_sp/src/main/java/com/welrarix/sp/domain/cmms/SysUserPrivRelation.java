package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysUserPrivRelation entity, used only by SysUserPrivRelationDao; it has no mapping file.
 */

public class SysUserPrivRelation implements Serializable {

	/** default constructor */
	public SysUserPrivRelation() {
	}
}
