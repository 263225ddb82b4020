/*
 * Declares the data access used by user management. It covers checking that a user exists, and
 * counting and listing users by a criteria map. It loads one user by name or id along with the
 * ordinary user info, and lists the roles a user has and has not been assigned. It reads a user's
 * roles and system, menu, element, organization and hospital-department assignments, and lists or
 * counts existing and assigned groups. Implementations supply the queries; callers see only these
 * signatures.
 */
package com.welrarix.sp.dao.cmms.user;

import com.welrarix.sp.domain.cmms.SysOrdinaryUserinfo;
import com.welrarix.sp.domain.cmms.SysUser;
import com.welrarix.sp.pojo.cmms.user.ElePrivInfo;
import com.welrarix.sp.pojo.cmms.user.HosDeptInfo;
import com.welrarix.sp.pojo.cmms.user.MenuPrivInfo;
import com.welrarix.sp.pojo.cmms.user.OrgInfo;
import com.welrarix.sp.pojo.cmms.user.RoleInfos;
import com.welrarix.sp.pojo.cmms.user.SysPrivInfo;
import com.welrarix.sp.pojo.cmms.user.UserRoleRelationInfo;

import java.util.List;
import java.util.Map;

/**
 * Criteria maps carry the query conditions. User queries take Map<String,Object> values, while
 * role and group queries take Map<String,String>, so values for those must already be strings.
 * Several results are raw Object[] rows, whose column order is set by the implementation.
 */
public interface UserCommonDao {
	/**
	 * 系统管理--用户管理--判断要新规或修改的用户信息中，该用户是否存在
	 * 
	 * @param criteria
	 *            查询条件
	 * @return boolean 判断该用户是否存在
	 */
	public boolean ifExistUser(Map<String,Object> criteria);

	/**
	 * 系统管理--用户管理--获取用户总个数
	 * 
	 * @return int 返回用户的个数
	 */
	public int qryUserCount(Map<String,Object> criteria);

	/**
	 * 系统管理--用户管理--分页查询所有用户信息
	 * 
	 * @return List<Object[]> 所有用户信息
	 */
	public List<Object[]> qryUserList(Map<String,Object> criteria);

	/**
	 * 系统管理--用户管理--根据用户名取得该用户所在行所有的信息
	 * 
	 * @param userName
	 *            要得到信息的那一行的用户名
	 * @return SysUser该用户名那一行的信息
	 */
	public SysUser qryUserByName(String userName);

	/**
	 * 系统管理--用户管理--通过用户id，获得用户的详细信息
	 * 
	 * @param userId
	 *            用户id
	 * @return Object[]用户详细信息
	 */
	public Object[] qryUserDetailById(Integer userId);

	/**
	 * 系统管理--用户管理--查询基本用户信息
	 */
	public SysOrdinaryUserinfo qryOrdInfoByUserId(Integer userId);

	/**
	 * 查询未分配角色信息
	 */
	public List<UserRoleRelationInfo> getUnSysUserRoleReaInfoLst(Map<String, String> criteria);

	/**
	 * 根据userId查询已分配角色信息
	 */
	public List<UserRoleRelationInfo> getSysUserRoleReaInfoLst(Map<String, String> criteria);

	/**
	 * 根据用户id得到用户拥有的用户组名（角色名）列表
	 */
	public List<RoleInfos> getRoleInfosByUserId(int userId);

	/***
	 * 根据用户id得到用户被分配的系统权限
	 */
	public List<SysPrivInfo> getSysPrivInfoByUserId(int userId);

	/***
	 * 根据用户id得到用户被分配的菜单权限
	 */
	public List<MenuPrivInfo> getMenuPrivInfoByUserId(int userId);

	/***
	 * 根据用户id得到用户被分配的元素权限
	 */
	public List<ElePrivInfo> getElePrivInfoByUserId(int userId);

	/***
	 * 根据用户id得到用户被分配的组织机构权限
	 */
	public List<OrgInfo> getOrgInfoByUserId(int userId);

	/***
	 * 根据用户id得到用户被分配的医院科室信息
	 */
	public List<HosDeptInfo> getHospitalInfoByUserId(int userId);

	/**
	 * 查询已经存在的组
	 */
	public List<Object[]> queryExistGroup(Map<String, String> criteria);

	/**
	 * 查询已经存在的组数
	 */
	public int queryExistGroupCount(Map<String, String> criteria);

	/**
	 * 查询已经分配的组
	 */
	public List<Object[]> queryAssignGroup(Map<String, String> criteria);

	/**
	 * 查询已经分配的组数
	 */
	public int queryAssignGroupCount(Map<String, String> criteria);

	/**
	 * 查询同名的条数
	 */
	public List<String> querySamenameList(String staffName);
}
