/*
 * Maps role records between string-keyed maps and role DAO objects, fetching each DAO by bean name
 * from the Spring context on every call, so no state is shared between calls. Save, update and
 * delete build or load a SysRole, stamp the operator and time, and persist it. They catch any
 * failure and report it as 0, or as false for the batch delete. Queries copy RoleInfo fields into
 * maps with string values. Deleting a role only sets its delete flag; the row is kept.
 */
package com.welrarix.sp.external.interfacesImpl.role;

import com.welrarix.sp.dao.cmms.SysRoleDao;
import com.welrarix.sp.dao.cmms.role.SysQueryRoleDao;
import com.welrarix.sp.domain.cmms.SysRole;
import com.welrarix.sp.external.interfaces.role.IRoleProcess;
import com.welrarix.sp.pojo.cmms.role.RoleInfo;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IRoleProcessImpl implements IRoleProcess {

	@Override
	public int saveRoleInfo(Map<String, String> role) {
		// 1 means saved and 0 means some step threw; for example, a missing or non-numeric
		// "userGroupId" makes parseInt throw, so nothing is saved and 0 is returned.
		int ret = 1;
		try
		{
			SysRoleDao sysRoleDao = (SysRoleDao)SpringContextHolder.getBean("sysRoleDao");
			SysRole rolePo = new SysRole();
			
			//填充SysRole对象
			rolePo.setUserGroupId(Integer.parseInt(role.get("userGroupId")));
			rolePo.setRoleName(role.get("roleName"));
			// The same Date instance is used for both timestamps, so a new row starts with equal
			// insert and last-modify times.
			Date date = new Date();
			rolePo.setInsertOperator(role.get("insertOperator"));
			rolePo.setInsertDatetime(date);
			rolePo.setLastModifyOperator(role.get("lastModifyOperator"));
			rolePo.setLastModifyDatetime(date);
			// 0 marks a live row; both delete methods set this flag to 1 rather than removing the
			// row.
			rolePo.setDelFlag((short) 0);
			rolePo.setMemo(role.get("memo"));
			
			//执行保存操作
			sysRoleDao.save(rolePo);
			
		}catch (Exception e)
		{
			e.printStackTrace();
			ret = 0;
		}
		return ret;
	}

	@Override
	public boolean hasExistsRole(String roleName)
	{
		boolean ret = false;
		SysQueryRoleDao sysQueryRoleDao = (SysQueryRoleDao)SpringContextHolder.getBean("sysQueryRoleDao");
		// Existence is decided only by whether the lookup by name returns a non-null RoleInfo.
		RoleInfo roleInfo = sysQueryRoleDao.getRoleDetails(roleName);
		if(roleInfo != null)
		{
			ret = true;
		}
		
		return ret;
	}

	@Override
	public int updateRoleInfo(Map<String, String> role) 
	{
		int ret = 1;
		try 
		{
			SysRoleDao sysRoleDao = (SysRoleDao)SpringContextHolder.getBean("sysRoleDao");
			int roleId = Integer.parseInt(role.get("roleId"));
			// If getByPK returns null, the first setter throws a NullPointerException, which the
			// catch turns into a return of 0.
			SysRole rolePo = sysRoleDao.getByPK(roleId);
			int userGroupId = Integer.parseInt(role.get("userGroupId"));
			rolePo.setUserGroupId(userGroupId);
			rolePo.setRoleName(role.get("roleName"));
			rolePo.setMemo(role.get("memo"));
			
			Date date = new Date();
			rolePo.setLastModifyOperator(role.get("lastModifyOperator"));
			rolePo.setLastModifyDatetime(date);
			
			//执行更新操作
			sysRoleDao.update(rolePo);
		} catch (Exception e) 
		{
			e.printStackTrace();
			ret = 0;
		}
		return ret;
	}

	@Override
	public Map<String, String> queryRoleDetails(int id) 
	{
		// An unknown id yields an empty map, not null, so callers test for keys rather than for
		// null.
		Map<String, String> retMap = new HashMap<String, String>();
		
		SysQueryRoleDao sysQueryRoleDao = (SysQueryRoleDao)SpringContextHolder.getBean("sysQueryRoleDao");
		
		//执行查询，返回一个RoleInfo对象
		RoleInfo sr = sysQueryRoleDao.getRoleDetails(id);
		
		//填充retMap
		if(sr != null)
		{
			// The id is stored under "id" here, while searchRoles uses "roleId" for the same
			// value.
			retMap.put("id", String.valueOf(sr.getId()));
			retMap.put("userGroupId", String.valueOf(sr.getUser_group_id()));
			retMap.put("groupName", sr.getGroup_name());
			retMap.put("roleName", sr.getRole_name());
			retMap.put("memo", sr.getMemo());
			
		}
		
		return retMap;
	}

	@Override
	public int deleteRoleInfo(Map<String, String> role)
	{
		int ret = 1;
		try 
		{
			SysRoleDao sysRoleDao = (SysRoleDao)SpringContextHolder.getBean("sysRoleDao");
			int roleId = Integer.parseInt(role.get("roleId"));
			
			SysRole rolePo = sysRoleDao.getByPK(roleId);
			// Soft delete: the row stays and only its flag and modification stamp change.
			rolePo.setDelFlag((short) 1);
			
			Date date = new Date();
			rolePo.setLastModifyOperator(role.get("lastModifyOperator"));
			rolePo.setLastModifyDatetime(date);
			
			//执行更新操作
			sysRoleDao.update(rolePo);
		} catch (Exception e) 
		{
			e.printStackTrace();
			ret = 0;
		}
		return ret;
	}

	@Override
	public List<Map<String, String>> searchRoles(Map<String, String> criteria) 
	{
		List<Map<String, String>> roleLst = new ArrayList<Map<String, String>>();
		
		SysQueryRoleDao sysQueryRoleDao = (SysQueryRoleDao)SpringContextHolder.getBean("sysQueryRoleDao");
		List<RoleInfo> roleInfoList = sysQueryRoleDao.getRoleInfoLst(criteria);
		Map<String, String> roleMap = null;
		// A null or empty result falls through to the empty list, so the caller always gets a
		// list.
		if(roleInfoList != null && roleInfoList.size() > 0)
		{
			for(RoleInfo roleInfo : roleInfoList)
			{
				roleMap = new HashMap<String, String>();
				roleMap.put("roleId", String.valueOf(roleInfo.getId()));
				roleMap.put("groupName", roleInfo.getGroup_name());
				roleMap.put("roleName", roleInfo.getRole_name());
				roleMap.put("memo", roleInfo.getMemo());
				roleLst.add(roleMap);
			}
			return roleLst;
		}
		return  roleLst;
	}

	@Override
	public boolean deleteRoleInfo(int[] roleIds, String operator)
	{
		int delCnts = 0;
		try 
		{
			SysRoleDao sysRoleDao = (SysRoleDao)SpringContextHolder.getBean("sysRoleDao");
			SysRole rolePo = null;
			// A missing id is skipped but still counts in roleIds.length; for example, 3 ids with
			// one missing gives delCnts 2 and a result of false. Rows already updated before an
			// exception stay updated.
			for(int roleId : roleIds)
			{
				rolePo = sysRoleDao.getByPK(roleId);
				if(rolePo != null)
				{
					
					rolePo.setDelFlag((short) 1);
					rolePo.setLastModifyDatetime(new Date());
					rolePo.setLastModifyOperator(operator);
					sysRoleDao.update(rolePo);
					delCnts ++;
				}
			}
			
		} catch (Exception e) 
		{
			// The stack trace is printed into a local in-memory buffer rather than to the console.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
		}
		
		// true only when every id was updated; an empty array gives 0 == 0 and so returns true.
		if(delCnts == roleIds.length)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int searchRoleCnts(Map<String, String> criteria)
	{
		SysQueryRoleDao sysQueryRoleDao = (SysQueryRoleDao)SpringContextHolder.getBean("sysQueryRoleDao");
		return sysQueryRoleDao.getRoleInfoCnts(criteria);
	}
	
}
