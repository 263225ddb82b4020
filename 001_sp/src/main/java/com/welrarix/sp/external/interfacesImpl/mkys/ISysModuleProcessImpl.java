/*
 * Adds, soft-deletes, edits and reads system module (menu URL) records, exchanging plain maps with
 * callers. Each method fetches its DAO beans from SpringContextHolder per call and keeps no shared
 * state. Single-record writes and reads use SysModuleDao on a SysModule entity. Filtered list and
 * count queries use MkysCommonDao, which returns SqlModuleInfo rows with underscore getters. Write
 * methods return 0 for success, 1 when an exception is caught and logged, and 2 from addSysModule
 * when ifExistModule matches the input.
 */
package com.welrarix.sp.external.interfacesImpl.mkys;

import com.welrarix.sp.dao.cmms.SysModuleDao;
import com.welrarix.sp.dao.cmms.mkys.MkysCommonDao;
import com.welrarix.sp.domain.cmms.SysModule;
import com.welrarix.sp.external.interfaces.mkys.ISysModuleProcess;
import com.welrarix.sp.pojo.cmms.mkys.SqlModuleInfo;
import com.welrarix.sp.util.SpringContextHolder;
import com.welrarix.sp.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 权限管理获取系统模块（URL）信息接口的实现类
 *
 */
public class ISysModuleProcessImpl implements ISysModuleProcess {
	
	public static final Logger log = LoggerFactory.getLogger(ISysModuleProcessImpl.class);

	@Override
	public int addSysModule(Map<String, Object> map) {
		MkysCommonDao mkysCommonDao = (MkysCommonDao) SpringContextHolder
				.getBean("mkysCommonDao");
		// The check and both bean lookups run before the try, so exceptions from them propagate
		// rather than yielding 1.
		if(mkysCommonDao.ifExistModule(map)) return 2;//已存在
		SysModuleDao sysModuleDao =
		(SysModuleDao) SpringContextHolder.getBean("sysModuleDao");
		try{
			SysModule module = new SysModule();
			// String fields are cast straight from the map, so a missing key stores null and a
			// wrong type throws, which becomes code 1.
			module.setUrl((String)map.get("url"));
			module.setFirstLevelMenuName((String)map.get("firstLevelMenuName"));
			module.setFirstLevelMenuImg((String)map.get("firstLevelMenuImg"));
			module.setSecondLevelMenuName((String)map.get("secondLevelMenuName"));
			module.setSecondLevelMenuImg((String)map.get("secondLevelMenuImg"));
			module.setSysSystemId(StringUtils.toInteger(map.get("sysSystemId")));
			module.setPermission((String)map.get("permission"));
			module.setParentId((String)map.get("parentId"));
			module.setOrderNo(StringUtils.toInteger(map.get("orderNo")));
			module.setInsertOperator((String)map.get("insertOperator"));
			module.setInsertDatetime(new Date());
			// The creator is also stamped as last modifier, so a new row already has both audit
			// pairs filled.
			module.setLastModifyOperator((String)map.get("insertOperator"));
			module.setLastModifyDatetime(new Date());
			// 0 is the live state, and deleteSysModule flips it to 1 while keeping the row.
			module.setDelFlag((short)0);
			module.setMemo((String)map.get("memo"));
			sysModuleDao.save(module);
			return 0;
		} catch (Exception e){
			log.error("ISysModuleProcessImpl.addSysModule failed!",e);
			return 1;//其他异常
		}
	}
	
	@Override
	public int deleteSysModule(Integer id) {
		SysModuleDao sysModuleDao =
				(SysModuleDao) SpringContextHolder.getBean("sysModuleDao");
		try{
			// An unknown id makes the following setter throw if getByPK returns null, giving 1
			// rather than 0.
			SysModule module = sysModuleDao.getByPK(id);
			module.setDelFlag((short)1);
			sysModuleDao.update(module);
			return 0;
		} catch (Exception e){
			log.error("ISysModuleProcessImpl.deleteSysModule failed!",e);
			return 1;
		}
	}

	@Override
	public int updateSysModule(Map<String, Object> map) {
		SysModuleDao sysModuleDao =
				(SysModuleDao) SpringContextHolder.getBean("sysModuleDao");
		try{
			// Insert audit fields and the delete flag are left alone. Every other field listed is
			// replaced, including with null when its key is absent, so callers must send the full
			// record.
			SysModule module = sysModuleDao.getByPK(StringUtils.toInteger(map.get("id")));
			module.setUrl((String)map.get("url"));
			module.setFirstLevelMenuName((String)map.get("firstLevelMenuName"));
			module.setFirstLevelMenuImg((String)map.get("firstLevelMenuImg"));
			module.setSecondLevelMenuName((String)map.get("secondLevelMenuName"));
			module.setSecondLevelMenuImg((String)map.get("secondLevelMenuImg"));
			module.setPermission((String)map.get("permission"));
			module.setParentId((String)map.get("parentId"));
			module.setSysSystemId(StringUtils.toInteger(map.get("sysSystemId")));
			module.setOrderNo(StringUtils.toInteger(map.get("orderNo")));
			module.setLastModifyOperator((String)map.get("lastModifyOperator"));
			module.setLastModifyDatetime(new Date());
			module.setMemo((String)map.get("memo"));
			sysModuleDao.update(module);
			return 0;
		} catch (Exception e){
			log.error("ISysModuleProcessImpl.updateSysModule failed!",e);
			return 1;
		}
	}
	
	@Override
	public Map<String, Object> getSysModuleById(Integer id) {
		SysModuleDao sysModuleDao =
				(SysModuleDao) SpringContextHolder.getBean("sysModuleDao");
		// Reads the entity through SysModuleDao rather than MkysCommonDao, so its values come from
		// SysModule getters while findListByCon uses SqlModuleInfo.
		SysModule module = sysModuleDao.getByPK(id);
		if (module != null){
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("id", module.getId());
			map.put("url", module.getUrl());
			map.put("firstLevelMenuName", module.getFirstLevelMenuName());
			map.put("firstLevelMenuImg", module.getFirstLevelMenuImg());
			map.put("secondLevelMenuName", module.getSecondLevelMenuName());
			map.put("secondLevelMenuImg", module.getSecondLevelMenuImg());
			map.put("permission", module.getPermission());
			map.put("parentId", module.getParentId());
			map.put("sysSystemId", module.getSysSystemId());
			map.put("orderNo", module.getOrderNo());
			map.put("memo", module.getMemo());
			return map;
		}else{
			// No matching row yields null, not an empty map.
			return null;	
		}
	}
	
	@Override
	public List<Map<String, Object>> findListByCon(Map<String, Object> conMap) {
		MkysCommonDao mkysCommonDao = (MkysCommonDao) SpringContextHolder
				.getBean("mkysCommonDao");
		List<SqlModuleInfo> moduleList = mkysCommonDao.findModuleListByCon(conMap);
		List<Map<String,Object>> listMap = new ArrayList<Map<String, Object>>();
		Map<String,Object> map = null;
		for (SqlModuleInfo module : moduleList){
			// These keys must stay in step with getSysModuleById, since both feed the same
			// callers. An empty query result gives an empty list.
			map = new HashMap<String, Object>();
			map.put("id", module.getId());
			map.put("url", module.getUrl());
			map.put("firstLevelMenuName", module.getFirst_level_menu_name());
			map.put("firstLevelMenuImg", module.getFirst_level_menu_img());
			map.put("secondLevelMenuName", module.getSecond_level_menu_name());
			map.put("secondLevelMenuImg", module.getSecond_level_menu_img());
			map.put("permission", module.getPermission());
			map.put("parentId", module.getParent_id());
			map.put("sysSystemId", module.getSys_system_id());
			map.put("orderNo", module.getOrder_no());
			map.put("memo", module.getMemo());
			listMap.add(map);
		}
		return listMap;
	}
	
	@Override
	public int findCountByCon(Map<String, Object> conMap) {
		MkysCommonDao mkysCommonDao = (MkysCommonDao) SpringContextHolder
				.getBean("mkysCommonDao");
		// Counts with the same condition map that findListByCon accepts.
		return mkysCommonDao.findModuleCountByCon(conMap);
	}
}
