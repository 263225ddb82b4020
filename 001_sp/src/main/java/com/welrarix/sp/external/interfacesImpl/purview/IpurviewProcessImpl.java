/*
 * Serves privilege administration by fetching DAO beans from the Spring context on each call and
 * mostly passing queries straight through to them, while the write methods rebuild group and role
 * privilege links. Group links are replaced by deleting every existing row for the group and then
 * saving one row per submitted map. Role links for a system are cleared through the query DAO and
 * rebuilt from the privilege rows it returns. For a user and system, getModuleJson groups module
 * rows under top-level menu names, and getElementJson returns element rows; both wrap their result
 * in a success JSON envelope. No state is kept between calls.
 */
package com.welrarix.sp.external.interfacesImpl.purview;

import com.welrarix.sp.dao.cmms.SysGroupPrivRelationDao;
import com.welrarix.sp.dao.cmms.SysPrivilegeDao;
import com.welrarix.sp.dao.cmms.SysRolePrivRelationDao;
import com.welrarix.sp.dao.cmms.purview.SysQueryPurviewDao;
import com.welrarix.sp.domain.cmms.SysGroupPrivRelation;
import com.welrarix.sp.domain.cmms.SysPrivilege;
import com.welrarix.sp.domain.cmms.SysRolePrivRelation;
import com.welrarix.sp.external.api.dictionary.BaseJsonVo;
import com.welrarix.sp.external.api.dictionary.JsonUtils;
import com.welrarix.sp.external.interfaces.purview.IpurviewProcess;
import com.welrarix.sp.pojo.cmms.privilege.ElementInfo;
import com.welrarix.sp.pojo.cmms.privilege.MenuJson;
import com.welrarix.sp.pojo.cmms.privilege.ModPriviRegInfo;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IpurviewProcessImpl implements IpurviewProcess {

	@Override
	public List<Object[]> searchPurviewInfo(Map<String, String> criteria) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		// Writes into the caller's map, so the flag stays set after the call; "true" here and
		// "false" in searchelemtPurviewInfo select between two variants of the same DAO query.
		criteria.put("isRole", "true");
		return sysQueryPurviewDao.getSystmPurviewListInfo(criteria);
	}

	@Override
	public List<Object[]> searchelemtPurviewInfo(Map<String, String> criteria) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		criteria.put("isRole", "false");
		return sysQueryPurviewDao.getSystmPurviewListInfo(criteria);
	}

	@Override
	public List<Object[]> searchGroupFloorSystemInfo(Map<String, String> criteria) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return 			   sysQueryPurviewDao.searchGroupFloorSystemInfo(criteria);
	}

	@Override
	public int executeGroupFloorSystemInfoCount(Map<String, String> criteria) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return 			   sysQueryPurviewDao.executeGroupFloorSystemInfoCount(criteria);
	}

	@Override
	public List<Object[]> searchAllGroupInfo() {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return 			   sysQueryPurviewDao.searchAllGroupInfo();
	}

	@Override
	public List<Object[]> searchPurviewSystemByGroup(Map<String, String> criteria) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return sysQueryPurviewDao.searchPurviewSystemByGroup(criteria);
	}

	@Override
	public boolean savePurviewSystemByGroup(List<Map<String, String>> saveListMap,Integer groupId) {
		SysGroupPrivRelationDao sysGroupPrivRelationDao = (SysGroupPrivRelationDao)  SpringContextHolder.getBean("sysGroupPrivRelationDao");
		
		// Loads every group-privilege row and filters in memory; groupId is unboxed for the
		// comparison, so a null groupId throws NullPointerException as soon as a row is compared.
		List<SysGroupPrivRelation> all = sysGroupPrivRelationDao.getAll();
		for (SysGroupPrivRelation sysGroupPrivRelation : all) {
			int groupId2 = sysGroupPrivRelation.getGroupId();
			if(groupId==groupId2){
				sysGroupPrivRelationDao.delete(sysGroupPrivRelation);
			}
		}

		SysGroupPrivRelation sysGroupPrivRelation=null;
		// Deleting first makes the saved rows replace the group's links rather than add to them;
		// each map's "middle" value must parse as an integer privilege id, and a non-numeric one
		// throws after the old rows are already gone.
		for (Map<String, String> map : saveListMap) {
			sysGroupPrivRelation = new SysGroupPrivRelation();
			sysGroupPrivRelation.setGroupId(groupId);
			sysGroupPrivRelation.setPrivId(Integer.parseInt(map.get("middle")));
			sysGroupPrivRelation.setPrivType("0");
			sysGroupPrivRelation.setInsertOperator(map.get("insertoperator"));
			sysGroupPrivRelation.setInsertDatetime(new Date());
			sysGroupPrivRelation.setLastModifyOperator(map.get("lastmodifydatetime"));
			sysGroupPrivRelation.setLastModifyDatetime(new Date());
			sysGroupPrivRelation.setMemo(map.get("memo"));
			sysGroupPrivRelationDao.save(sysGroupPrivRelation);
		}

		// Returns true whenever it finishes; failures surface only as exceptions.
		return true;
	}
	@Override
	public int deleteGroupSystemPurview(String[] deleteIds) {
		 SysPrivilegeDao sysPrivilegeDao            = (SysPrivilegeDao) SpringContextHolder.getBean("sysPrivilegeDao");
		 SysGroupPrivRelationDao sysGroupPrivRelationDao= (SysGroupPrivRelationDao) SpringContextHolder.getBean("sysGroupPrivRelationDao");

		 try {
			 
		 // Each entry is "relationId,privilegeId": for "12,7" the privilege with key 7 and the
		 // group-privilege relation with key 12 are both marked with delFlag 1 rather than
		 // removed.
		 for (String delteId : deleteIds) {
			 String[] split = delteId.split(",");
			 SysPrivilege privilege = sysPrivilegeDao.getByPK(Integer.parseInt(split[1]));
			 privilege.setDelFlag(Short.valueOf("1"));
			 sysPrivilegeDao.update(privilege);
			 SysGroupPrivRelation groupPriv = sysGroupPrivRelationDao.getByPK(Integer.parseInt(split[0]));
			 groupPriv.setDelFlag(Short.valueOf("1"));
			 sysGroupPrivRelationDao.update(groupPriv);
		 }
		 
		 return 1;
		 } catch (Exception e) {
			
			// Any exception, such as an entry without a comma or with a non-numeric part, ends the
			// loop and yields 0; entries handled before it have already been updated by this
			// method.
			return 0;
		}
		
	}

	@Override
	public List<Object[]> searchHasPurviewSystemInfo(int roleId) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return sysQueryPurviewDao.searchHasPurviewSystemInfo(roleId);
	}

	/**
	 * 根据系统ID 查询出角色所对应的模块信息
	 * @param criteriaMap
	 * @return
	 */
	@Override
	public List<Object[]> searchPurviewSystemBySystemId(Map<String, String> criteriaMap) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return sysQueryPurviewDao.searchPurviewSystemBySystemId(criteriaMap);
	}

	@Override
	public List<Object[]> searchPurviewSystemByModuleIds(Map<String, String> criteriaMap) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return sysQueryPurviewDao.searchPurviewSystemByModuleIds(criteriaMap);
	}

	@Override
	public void saveRolePurview(Map<String, String> criteriaMap) {
		SysRolePrivRelationDao sysRolePrivRelationDao = (SysRolePrivRelationDao)  SpringContextHolder.getBean("sysRolePrivRelationDao");
		String roleId=criteriaMap.get("roleId");
		String moudalId=criteriaMap.get("moudalId");
		String elementsId=criteriaMap.get("elementsId");
		String insertOperator=criteriaMap.get("insertOperator");
		String lastModifyOperator=criteriaMap.get("lastModifyOperator");
		String meno=criteriaMap.get("meno");
		String systemId=criteriaMap.get("systemId");
		// moudalId is required: a missing value throws NullPointerException here, before any
		// deletion happens.
		String[] moudalIds=moudalId.split(",");
		String[] privilegids = elementsId == null ? null : elementsId.split(",");
		 privilegids = elementsId == null ? null : criteriaMap.get("privilegids").split(",");
		 
		 if(elementsId==null||elementsId.equals("")){
			 privilegids=null;
		 }
		 SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		 // Clears the role's existing privileges for this system before inserting, so the call
		 // replaces rather than merges; getPrivType then decides which privileges are saved, each
		 // returned row supplying "id" and "type".
		 sysQueryPurviewDao.deleteAllPurviewBySystemId(systemId,roleId);
		 List<Map<String, String>> list = sysQueryPurviewDao.getPrivType(criteriaMap);
		 for (Map<String, String> privItem : list) {

			         SysRolePrivRelation sysRolePrivRelation=new SysRolePrivRelation();
					 sysRolePrivRelation.setDelFlag(Short.valueOf("0"));
					 sysRolePrivRelation.setInsertDatetime(new Date());
					 sysRolePrivRelation.setInsertOperator(insertOperator);
					 sysRolePrivRelation.setLastModifyDatetime(new Date());
					 sysRolePrivRelation.setLastModifyOperator(lastModifyOperator);
					 sysRolePrivRelation.setMemo(meno);
					 sysRolePrivRelation.setPrivType(privItem.get("type"));
					 sysRolePrivRelation.setPrivId(Integer.parseInt(privItem.get("id")));
					 // roleId must be numeric; it is parsed per row, so a bad value throws on the
					 // first insert, after the deletion above.
					 sysRolePrivRelation.setRoleId(Integer.parseInt(roleId));
					 sysRolePrivRelationDao.save(sysRolePrivRelation);

		}

	}

	
	
	/**
	 * 根据登录名取查出来用户的id
	 * @param name
	 * @return
	 */
	@Override
	public int getUserIdByUserName(String name) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return sysQueryPurviewDao.getUserIdByUserName(name);
	}
	
	
	/**根据登录名查询登录系统的信息
	 * @return 
	 */
	@Override
	public List<Object[]> searchPurvireBationByLoginSystem(Map<String, String> criteriaMap) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return sysQueryPurviewDao.searchPurvireBationByLoginSystem(criteriaMap);
	}

	@Override
	public String getModuleJson( int userid,int sysid) {
		
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		
		List<ModPriviRegInfo> module = sysQueryPurviewDao.queryModuleJson(userid, sysid);
		// Top-level names fix the order and the set of groups; a module whose first-level name is
		// not among them is left out of the output.
		List<String> topMenu = sysQueryPurviewDao.queryTopMenu(userid, sysid);
		List<MenuJson> menus = new ArrayList<>();
		for (String string : topMenu) {
			MenuJson menu = new MenuJson();
			menu.setFirst_level_menu_name(string);
			List<Map<String, String>> mapList = new ArrayList<>();
			// Scans all modules for each top-level name: names [A, B] and modules A-x, B-y, A-z
			// give A: [x, z] and B: [y], keeping query order within each group. A module with a
			// null first-level name throws NullPointerException.
			for (ModPriviRegInfo mod : module) {
				if(mod.getFirst_level_menu_name().equals(string)) {
					Map<String,String> map = new HashMap<>();
					// Numeric fields are turned into strings by concatenation, so every menu entry
					// is a flat string map.
					map.put("id", mod.getId()+"");
					map.put("url", mod.getUrl());
					map.put("second_level_menu_name", mod.getSecond_level_menu_name());
					map.put("second_level_menu_img", mod.getSecond_level_menu_img());
					map.put("sys_system_id", mod.getSys_system_id()+"");
					mapList.add(map);
				}
			}
			menu.setMenulist(mapList);
			menus.add(menu);
		}
		
		return JsonUtils.getJson(BaseJsonVo.success(menus)); 
	}

	@Override
	public String getElementJson(int userid,int sysid,int modid) {
		
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		
		// The DAO takes the module id before the system id, the reverse of this method's parameter
		// order.
		List<ElementInfo> element = sysQueryPurviewDao.queryElementJson(userid, modid, sysid);
		return JsonUtils.getJson(BaseJsonVo.success(element)); 
	}

	@Override
	public List<Map<String, String>> getRoleByParamers(Map<String, String> paramers) {
		SysQueryPurviewDao sysQueryPurviewDao = (SysQueryPurviewDao) SpringContextHolder.getBean("sysQueryPurviewDao");
		return sysQueryPurviewDao.getRoleByParamers(paramers);
	}	

}
