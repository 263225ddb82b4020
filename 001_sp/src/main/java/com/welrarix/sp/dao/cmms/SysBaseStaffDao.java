package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysBaseStaff;

/**
 * @className SysBaseStaffDao.java
 * @description 基本员工表
 */
public interface SysBaseStaffDao extends IDao<SysBaseStaff> {

}
