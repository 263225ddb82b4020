/*
 * Declares the data-access contract for SysSystem entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysSystem;

public interface SysSystemDao extends IDao<SysSystem> {
}
