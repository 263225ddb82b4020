package com.welrarix.sp.external.service;

import com.welrarix.sp.external.model.SysRegion;

import java.util.List;
import java.util.Map;

/**
行政区域数据字典接口
 */
public interface IRegionService {
	/**根据父级id（pid）查子级数据*/
    String findRegionByPid(String pid);
    /**根据父级code（pcode）查子级数据*/
	List<SysRegion> findChildRegionsByCode(String parentCode);
	/**查code 对应的名称*/
	Map<String, Object> getRegionByCode(String code);
	/** 根据code查询SysRegion */
	SysRegion getRegionByRegionCode(String code);
}
