package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysBatch;

/**
 * @className SysBatchDao.java
 * @description 批处理表
 */
public interface SysBatchDao extends IDao<SysBatch> {

}
