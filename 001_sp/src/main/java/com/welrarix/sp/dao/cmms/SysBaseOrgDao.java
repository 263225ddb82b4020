package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysBaseOrg;

/**
 * @className SysBaseOrgDao.java
 * @description 基本组织表
 */
public interface SysBaseOrgDao extends IDao<SysBaseOrg> {

}
