/*
 * Declares dictionary operations for types and entries: save, get by id and update for each, paged
 * queries over DicTypePage and SysDicPage filters, child types by parent code, entries by type id,
 * and a parent-code lookup returning text.
 */
package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.DicType;
import com.welrarix.sp.external.model.DicTypePage;
import com.welrarix.sp.external.model.SysDic;
import com.welrarix.sp.external.model.SysDicPage;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface DicCommonService {
	CommonResult saveDicType(DicType dicType);
	CommonResult getDicTypeById(Integer id);
	CommonResult updateDicTypeById(DicType dicType);
	CommonResult saveSysDic(SysDic sysDic);
	CommonResult getSysDicById(Integer id);
	CommonResult updateSysDicById(SysDic sysDic);
	PageInfo queryDicType(DicTypePage dicTypeVo, int pageNum, int pageSize);
	PageInfo querySysDic(SysDicPage sysDic, int pageNum, int pageSize);
	List<DicType> getDicTypesByParentCode(String code);
	/**
	 * 根据类型id 查询所有字典信息
	 */
	CommonResult getSysDicByDicType(Integer ptrId);
	
	String getTypeJson(String parentCode);
	
	
}
