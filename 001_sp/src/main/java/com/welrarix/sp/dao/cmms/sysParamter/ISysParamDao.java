package com.welrarix.sp.dao.cmms.sysParamter;

import java.util.List;
import java.util.Map;

/**
 * 系统参数
 */
public interface ISysParamDao {
	/**
	 * 获取系统参数数据集合
	 */
	List<Map<String, String>> getSysParams(Map<String, String> map);
}
