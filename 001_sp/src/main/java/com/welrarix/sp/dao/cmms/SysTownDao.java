/*
 * Declares the data-access contract for SysTown entities by inheriting IDao unchanged.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysTown;

public interface SysTownDao extends IDao<SysTown> {
}
