package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysGovStaff;

/**
 * @className SysGovStaffDao.java
 * @description 政务员工表
 */
public interface SysGovStaffDao extends IDao<SysGovStaff> {

}
