package com.welrarix.sp.external.service;

import com.welrarix.sp.external.model.SysDic;

import java.util.List;

/**
 数据字典公共类service接口
 */
public interface IDicCommonService {
	/**
	 * 根据来源获取字典信息
	 */
	List<SysDic> getDicInfoBySource(String parentId);
}
