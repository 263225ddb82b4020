package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysBatchRunLog;

/**
 * @className SysBatchRunLogDao.java
 * @description 批处理运行日志
 */
public interface SysBatchRunLogDao extends IDao<SysBatchRunLog> {

}
