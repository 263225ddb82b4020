package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysGovDept;

/**
 * @className SysGovDeptDao.java
 * @description 部门信息表
 */
public interface SysGovDeptDao extends IDao<SysGovDept> {

}
