package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.dao.IDao;
import com.welrarix.sp.domain.cmms.SysBatchParam;

/**
 * @className SysBatchParamDao.java
 * @description 批处理参数表
 */
public interface SysBatchParamDao extends IDao<SysBatchParam> {

}
