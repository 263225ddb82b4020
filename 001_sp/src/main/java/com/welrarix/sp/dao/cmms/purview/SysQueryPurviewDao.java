/*
 * Declares data-access operations over permission data. Most search methods take a String-keyed
 * criteria map and return rows as untyped Object[] arrays, and some have int count methods that
 * take the same kind of map. The typed queries return ModPriviRegInfo, ElementInfo or String
 * lists, scoped by int user, module and system ids.
 */
package com.welrarix.sp.dao.cmms.purview;

import com.welrarix.sp.pojo.cmms.privilege.ElementInfo;
import com.welrarix.sp.pojo.cmms.privilege.ModPriviRegInfo;

import java.util.List;
import java.util.Map;

public interface SysQueryPurviewDao {

	/**
	 * Each row comes back as an Object[] whose column order is fixed by the implementing query, so
	 * callers read values by position, not by name.
	 */
	public List<Object[]> getSystmPurviewListInfo(Map<String, String> criteria);

	public int getPurviewCountByCritreid(Map<String, String> criteria);

	public List<Object[]> searchGroupFloorSystemInfo(
			Map<String, String> criteria);

	public int executeGroupFloorSystemInfoCount(Map<String, String> criteria);

	public List<Object[]> searchAllGroupInfo();

	public List<Object[]> searchPurviewSystemByGroup(
			Map<String, String> criteria);

	public List<Object[]> searchHasPurviewSystemInfo(int roleId);

	public List<Object[]> searchPurviewSystemBySystemId(
			Map<String, String> criteria);

	/**
	 * 根据模块查询权限信息
	 * 
	 * @return 权限列表
	 */
	public List<Object[]> searchPurviewSystemByModuleIds(
			Map<String, String> criteria);

	public int getUserIdByUserName(String userName);

	public List<Object[]> searchPurvireBationByLoginSystem(
			Map<String, String> criteria);

	/**
	 * 根据特权标示查询模块
	 * 
	 * @param userId
	 *            用户id
	 * @return 模块列表
	 */
	public List<ModPriviRegInfo> queryModuleJson(int userId, int systemId);

	/**
	 * 查询元素
	 * 
	 * @param userId
	 *            用户id
	 * @param moduleId
	 *            模块id
	 * @return 元素列表
	 */
	public List<ElementInfo> queryElementJson(int userId, int moduleId, int systemId);

	/**
	 * 查询一级菜单
	 * 
	 * @param userId
	 *            用户id
	 * @return 一级菜单列表
	 */
	public List<String> queryTopMenu(int userId, int systemId);
	
	/**
	 * Unlike the other id-based methods, this one takes systemId and roleId as Strings, and it
	 * returns an int from the delete.
	 */
	public int deleteAllPurviewBySystemId(String systemId ,String roleId);

	/**
	 * 系统用户登录信息
	 *
	 * @return List<Map<String,String>>
	 */
	List<Map<String, String>> getRoleByParamers(
			Map<String, String> criteria);
	/**
	 * 查询用户使用的对象
	 *
	 * @return List<Map<String,String>>
	 */
	public List<Map<String, String>> getPrivType(Map<String, String> params);
}
