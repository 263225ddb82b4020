/*
 * Manages user-to-group membership rows. It adds and soft-deletes them, edits their memo, and
 * counts or lists both current members and users who are not yet assigned. Every method fetches
 * its DAO from the Spring context on each call, so the class holds no state between calls. Write
 * methods report an int code: 0 on success, and 1 when an exception was caught and logged.
 * addGroupUser also returns 2 when the DAO reports that the pairing already exists. Query methods
 * turn the DAO's Object[] rows into maps keyed by field name.
 */
package com.welrarix.sp.external.interfacesImpl.groupuser;

import com.welrarix.sp.dao.cmms.SysUserGroupRelationDao;
import com.welrarix.sp.dao.cmms.groupuser.GroupUserCommonDao;
import com.welrarix.sp.domain.cmms.SysUserGroupRelation;
import com.welrarix.sp.external.interfaces.groupuser.IGroupUserProcess;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IGroupUserProcessImpl implements IGroupUserProcess {
	public static final Logger log = LoggerFactory
	.getLogger(IGroupUserProcessImpl.class);
	
	@Override
	public int addGroupUser(Map<String, Object> map) {
		GroupUserCommonDao groupUserCommonDao = (GroupUserCommonDao) SpringContextHolder
		.getBean("groupUserCommonDao");
		// The duplicate check runs before the try block. An exception thrown by it reaches the
		// caller instead of becoming code 1.
		if(groupUserCommonDao.ifExistGroupUser(map)){//重复添加	
			return 2;			
		}
		SysUserGroupRelationDao relationDao = (SysUserGroupRelationDao) SpringContextHolder.getBean("sysUserGroupRelationDao");
		try {
			SysUserGroupRelation relation = new SysUserGroupRelation();
			relation.setUserId(StringUtils.toInteger(map.get("userId")));
			relation.setGroupId(StringUtils.toInteger(map.get("groupId")));
			relation.setInsertOperator((String)map.get("insertOperator"));
			relation.setInsertDatetime(new Date());
			relation.setLastModifyOperator((String)map.get("insertOperator"));
			relation.setLastModifyDatetime(relation.getInsertDatetime());
			// delFlag 0 marks a live row; deleteGroupUser sets it to 1.
			relation.setDelFlag((short) 0);
			relation.setMemo((String) map.get("memo"));
			relationDao.save(relation);
			return 0;
		} catch (Exception e) {
			log.error("IGroupUserProcessImpl.addGroupUser failed!", e);
			return 1;
		}
	}

	
	@Override
	public int deleteGroupUser(Integer id) {
		SysUserGroupRelationDao relationDao = (SysUserGroupRelationDao) SpringContextHolder.getBean("sysUserGroupRelationDao");
		try {
			// This is a soft delete: the row stays and only delFlag changes to 1. If getByPK
			// returns null for an unknown id, the setter throws and the catch returns 1.
			SysUserGroupRelation relation = relationDao.getByPK(id);
			relation.setDelFlag((short) 1);
			relationDao.update(relation);
			return 0;
		} catch (Exception e) {
			log.error("IGroupUserProcessImpl.deleteGroupUser failed!", e);
			return 1;
		}
	}


	@Override
	public int updateGroupUser(Map<String, Object> map) {
		SysUserGroupRelationDao relationDao = (SysUserGroupRelationDao) SpringContextHolder.getBean("sysUserGroupRelationDao");
		try {
			// Only the operator, timestamp and memo change here; userId and groupId are left as
			// stored.
			SysUserGroupRelation relation = relationDao.getByPK(StringUtils.toInteger(map.get("id")));
			relation.setLastModifyOperator((String)map.get("lastModifyOperator"));
			relation.setLastModifyDatetime(new Date());
			relation.setMemo((String) map.get("memo"));
			relationDao.update(relation);
			return 0;
		} catch (Exception e) {
			log.error("ISysGovDeptProcessImpl.updateGovDept failed!", e);
			return 1;
		}
	}

	@Override
	public int qryCountByCon(Map<String, Object> conMap) {
		GroupUserCommonDao groupUserCommonDao = (GroupUserCommonDao) SpringContextHolder
		.getBean("groupUserCommonDao");
		// conMap is forwarded unchanged to the DAO.
		return groupUserCommonDao.qryUserCount(conMap);
	}


	@Override
	public List<Map<String, Object>> qryListByCon(Map<String, Object> conMap) {
		GroupUserCommonDao groupUserCommonDao = (GroupUserCommonDao) SpringContextHolder.getBean("groupUserCommonDao");
		// Expected row layout: index 0 is the relation id, 1 the user id, 2 the group id, 3 the
		// memo and 4 the user name. The memo and userName values pass through trimToEmpty.
		List<Object[]> resultList = groupUserCommonDao.qryUserList(conMap);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;
		for (Object[] obj : resultList) {
			map = new HashMap<String, Object>();
			map.put("id", StringUtils.toInteger(obj[0]));
			map.put("userId", StringUtils.toInteger(obj[1]));
			map.put("groupId", StringUtils.toInteger(obj[2]));
			map.put("memo", StringUtils.trimToEmpty((String)obj[3]));
			map.put("userName", StringUtils.trimToEmpty((String)obj[4]));
			list.add(map);
		}
		return list;
	}


	@Override
	public int qryUnAssignUserCount(Map<String, Object> conMap) {
		GroupUserCommonDao groupUserCommonDao = (GroupUserCommonDao) SpringContextHolder.getBean("groupUserCommonDao");
		return groupUserCommonDao.qryUnAssignUserCount(conMap);
	}


	@Override
	public List<Map<String, Object>> qryUnAssignUserList(Map<String, Object> conMap) {
		GroupUserCommonDao groupUserCommonDao = (GroupUserCommonDao) SpringContextHolder.getBean("groupUserCommonDao");
		// Rows carry only the user id (index 0) and the user name (index 1). The name is cast as
		// it is, without the trimToEmpty used in qryListByCon.
		List<Object[]> resultList = groupUserCommonDao.qryUnAssignUserList(conMap);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;
		for (Object[] obj : resultList) {
			map = new HashMap<String, Object>();
			map.put("userId", StringUtils.toInteger(obj[0]));
			map.put("userName", (String)obj[1]);
			list.add(map);
		}
		return list;
	}

}
