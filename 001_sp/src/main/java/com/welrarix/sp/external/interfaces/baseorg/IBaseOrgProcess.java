package com.welrarix.sp.external.interfaces.baseorg;

import java.util.List;
import java.util.Map;

/**
 * Department rows come back as untyped Object[] arrays, so callers rely on column order;
 * queryCount takes the same filter map type as paged queryBaseOrgInfo.
 */
public interface IBaseOrgProcess {
	//查询 分页
		List<Object[]> queryBaseOrgInfo(Map<String,Object> map);
		//查询部门图标显示
		List<Object[]> queryBaseOrgOption();
		//查询 部门类型
		List<Object[]> queryBaseOrgType();
		//保存 新增部门信息
		int saveBaseOrgInfo(Map<String,String> map,String userName);
		//查询 所要修改的部门信息
		List<Object[]> queryModifyInfo(Integer id);
		 //保存 修改内容
		int updateBaseOrgInfo(Integer id,Map<String,String> map,String userName);
		//批量删除部门信息
		int deleteBaseOrgInfo(int[] ids);
		//查询总数据条数
		int queryCount(Map<String,Object> map);
		//查询上级部门
		List<Object[]> queryPidOption(int type);
		//查询 部门基本信息  json
		String getBaseOrgJson(Map<String,Object> map);
		//部门类型  JSON
		String getBaseTypeJson();
}
