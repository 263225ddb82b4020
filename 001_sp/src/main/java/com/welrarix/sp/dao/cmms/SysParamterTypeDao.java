/*
 * SysParamterType persistence contract, declaring nothing beyond IDao<SysParamterType>.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysParamterType;

public interface SysParamterTypeDao extends IDao<SysParamterType> {
}
