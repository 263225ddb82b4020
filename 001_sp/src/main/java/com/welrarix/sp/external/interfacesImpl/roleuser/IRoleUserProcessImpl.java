/*
 * Serves user–role relation data. Query methods copy Object[] rows from a query DAO into string
 * maps by column position, and write methods go through the relation DAO. Both DAOs are looked up
 * by bean name from the Spring context on each call. Deleting a relation sets its flag to 1.
 * Saving first flags as deleted any existing relation with the same role and user ids, then
 * inserts a new one.
 */
package com.welrarix.sp.external.interfacesImpl.roleuser;

import com.welrarix.sp.dao.cmms.SysUserRoleRelationDao;
import com.welrarix.sp.dao.cmms.roleuser.SysQueryRoleUserDao;
import com.welrarix.sp.domain.cmms.SysUserRoleRelation;
import com.welrarix.sp.external.interfaces.roleuser.IRoleUserProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IRoleUserProcessImpl implements IRoleUserProcess {

	@Override
	public List<Map<String, String>> searchRoleUsers(
			Map<String, String> criteria) {
		List<Map<String, String>> dataList = new ArrayList<Map<String,String>>();
		SysQueryRoleUserDao sysQueryRoleUserDao = (SysQueryRoleUserDao) SpringContextHolder.getBean("SysQueryRoleUserDao");
		List<Object[]> roleUserInfoLst = sysQueryRoleUserDao.getRoleUserInfoLst(criteria);
		Map<String, String> roleUserMap = null;
		// A null list from the DAO would throw a NullPointerException here, since nothing checks
		// for it.
		for (Object[] roleUser : roleUserInfoLst) {
			roleUserMap = new HashMap<String, String>();
			// Columns are read by index, so the query must return them in this order. Appending ""
			// turns a null column into the text "null" rather than a null value.
			roleUserMap.put("id", roleUser[0]+"");
			roleUserMap.put("name", roleUser[1]+"");
			roleUserMap.put("password", roleUser[2]+"");
			roleUserMap.put("problem", roleUser[3]+"");
			roleUserMap.put("answer", roleUser[4]+"");
			roleUserMap.put("insertoperator", roleUser[5]+"");
			roleUserMap.put("lastmodifyoperator", roleUser[6]+"");
			roleUserMap.put("memo", roleUser[7]+"");
			roleUserMap.put("rolename", roleUser[8]+"");
			dataList.add(roleUserMap);
		}
		return dataList;
	}

	@Override
	public int findCountByCon(Map<String, String> criteria) {
		SysQueryRoleUserDao sysQueryRoleUserDao = (SysQueryRoleUserDao) SpringContextHolder.getBean("SysQueryRoleUserDao");
		return sysQueryRoleUserDao.getRoleUserCountByCritreid(criteria);
	}

	@Override
	public List<Map<String, String>> getAllRoles() {
		List<Map<String, String>> dataList = new ArrayList<Map<String,String>>();
		SysQueryRoleUserDao sysQueryRoleUserDao = (SysQueryRoleUserDao) SpringContextHolder.getBean("SysQueryRoleUserDao");
		List<Object[]> roleInfoLst = sysQueryRoleUserDao.getAllRoles();
		Map<String, String> roleMap = null;
		for (Object[] role : roleInfoLst) {
			roleMap = new HashMap<String, String>();
			// Only the first two columns are kept, as "id" and "name".
			roleMap.put("id", role[0]+"");
			roleMap.put("name", role[1]+"");
			dataList.add(roleMap);
		}
		return dataList;
	}

	@Override
	public void deleteRoleUserInfo(String[] ids) {
		SysUserRoleRelationDao sysUserRoleRelationDao = (SysUserRoleRelationDao) SpringContextHolder.getBean("sysUserRoleRelationDao");
		for (String id : ids) {
			// Nothing catches exceptions here: a non-numeric id or a missing row stops the loop,
			// and ids already handled stay flagged.
			SysUserRoleRelation sysUserRoleRelation = sysUserRoleRelationDao.getByPK(Integer.parseInt(id));
			sysUserRoleRelation.setDelFlag((short) 1);
			sysUserRoleRelationDao.update(sysUserRoleRelation);
		}
		
	}

	@Override
	public List<Object[]> searhRoleContainUserInfo() {
		SysQueryRoleUserDao sysQueryRoleUserDao = (SysQueryRoleUserDao) SpringContextHolder.getBean("SysQueryRoleUserDao");
		return sysQueryRoleUserDao.searhRoleContainUserInfo();
	}

	@Override
	public void saveRoleContainsUsernfo(List<Map<String, String>> saveDataList) {
		SysUserRoleRelationDao sysUserRoleRelationDao = (SysUserRoleRelationDao) SpringContextHolder.getBean("sysUserRoleRelationDao");
		// The snapshot is taken once before the loop, so a relation inserted for an earlier entry
		// in this call is not matched by a later entry with the same pair.
		List<SysUserRoleRelation> allData = sysUserRoleRelationDao.getAll();
		for (Map<String, String> map : saveDataList) {
			String roleId = map.get("roleId");
			String userId = map.get("userId");
			for(SysUserRoleRelation sysUserRoleRelation : allData){
				int relationRoleId = sysUserRoleRelation.getRoleId();
				int relationUserId = sysUserRoleRelation.getUserId();
				// Ids are compared as strings, so "07" would not match 7. Already-deleted matches
				// are flagged and updated again.
				if(roleId.equals(relationRoleId + "")&&userId.equals(relationUserId + "")){
					sysUserRoleRelation.setDelFlag((short) 1);
					sysUserRoleRelationDao.update(sysUserRoleRelation);
				}
			}
			
			// A new relation is inserted for every entry whether or not a match was found. The two
			// new Date() calls can differ slightly.
			SysUserRoleRelation savedata = new SysUserRoleRelation();
			savedata.setUserId(Integer.parseInt(userId));
			savedata.setRoleId(Integer.parseInt(roleId));
			savedata.setInsertOperator(map.get("insertoperator"));
			savedata.setLastModifyOperator(map.get("lastmodifyoperator"));
			savedata.setMemo(map.get("memo"));
			savedata.setInsertDatetime(new Date());
			savedata.setLastModifyDatetime(new Date());
			sysUserRoleRelationDao.save(savedata);
		}
		
	}

}
