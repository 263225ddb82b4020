package com.welrarix.sp.external.interfaces.comstaff;

import java.util.List;
import java.util.Map;

/**
 * 系统卫生机构职工管理接口类
 */
public interface ISysComStaff {

	/**
	 * 查询系统卫生机构职工信息列表
	 */
	public List<Object[]> querySysComStaffInfo(Map<String,Object> map);
	
	/**
	 * 获取查询到的系统卫生机构职工总数量
	 */
	public int getSysComStaffCount(Map<String,Object> map);
	
	/**
	 * 获取查询条件中的机构
	 */
	public List<Object[]> getSysComOrgList(Map<String,Object> map);
	
	/**
	 * 删除系统卫生机构职工信息
	 */
	public boolean deleteSysComStaff(int[] staffIds, String userName);
	
	/**
	 * 获取民族信息列表
	 */
	public List<Object[]> getNationList();
	
	/**
	 * 根据系统卫生职工编码判断是否存在相应的职工
	 */
	public boolean hasExistComStaff(String idnum);
	
	/**
	 * 保存系统卫生职工信息
	 */
	public int  saveSysComStaff(Map<String,Object> map);
	
	/**
	 * 获取系统卫生职工单个信息
	 */
	public Map<String,Object> getSysComStaff(int staffId);
	
	/**
	 * 更新系统卫生职工信息
	 */
	public int  updateSysComStaff(Map<String,Object> map);
	
	/**
	 * 查看系统卫生职工详细信息
	 */
	public List<Object[]> getSysComStaffDetail(String idnum);
}
