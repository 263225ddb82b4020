/*
 * Declares a single lookup that returns a system parameter by its ID.
 */
package com.welrarix.sp.dao.cmms.sysparam;

import com.welrarix.sp.domain.cmms.SysParameter;

public interface SysParameterDao {
	public SysParameter querySysParameterById(String id);
}
