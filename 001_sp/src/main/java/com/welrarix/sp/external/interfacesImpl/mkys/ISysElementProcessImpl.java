/*
 * Adds, soft-deletes, edits and reads system element records, taking and returning string-keyed
 * maps rather than entities. Every call fetches its DAO beans from SpringContextHolder, so no
 * state is kept between calls. Writes go through SysElementDao on a SysElement. Reads go through
 * MkysCommonDao, whose ElementInfo underscore getters are copied to camelCase keys. Write methods
 * return 0 on success, 1 for a caught exception, and 2 from addSysElement when a matching element
 * already exists.
 */
package com.welrarix.sp.external.interfacesImpl.mkys;

import com.welrarix.sp.dao.cmms.SysElementDao;
import com.welrarix.sp.dao.cmms.mkys.MkysCommonDao;
import com.welrarix.sp.domain.cmms.SysElement;
import com.welrarix.sp.external.interfaces.mkys.ISysElementProcess;
import com.welrarix.sp.pojo.cmms.mkys.ElementInfo;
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
 * 权限管理获取系统元素（按钮）信息接口的实现类
 *
 */
public class ISysElementProcessImpl implements ISysElementProcess {

	public static final Logger log = LoggerFactory.getLogger(ISysElementProcessImpl.class);

	@Override
	public int addSysElement(Map<String, Object> map) {
		MkysCommonDao mkysCommonDao = (MkysCommonDao) SpringContextHolder
				.getBean("mkysCommonDao");
		// This check and the bean lookups sit outside the try, so a failure here reaches the
		// caller instead of becoming 1. What counts as a match is decided by ifExistElement from
		// the same map.
		if (mkysCommonDao.ifExistElement(map)) return 2;
		SysElementDao sysElementDao =
		(SysElementDao) SpringContextHolder.getBean("sysElementDao");
		try{
			SysElement element = new SysElement();
			// A missing key sets null, and a non-String value throws ClassCastException, which the
			// catch turns into 1.
			element.setElementCode((String)map.get("elementCode"));
			element.setElementName((String)map.get("elementName"));
			element.setPermission((String)map.get("permission"));
			element.setParentId((String)map.get("parentId"));
			element.setSysModuleId(StringUtils.toInteger(map.get("sysModuleId")));
			element.setInsertOperator((String)map.get("insertOperator"));
			element.setInsertDatetime(new Date());
			element.setLastModifyOperator((String)map.get("insertOperator"));
			element.setLastModifyDatetime(new Date());
			// 0 marks a live row, and deleteSysElement later sets 1 instead of removing it.
			element.setDelFlag((short)0);
			element.setMemo((String)map.get("memo"));
			sysElementDao.save(element);
			return 0;
		} catch (Exception e){
			log.error("ISysElementProcessImpl.addSysElement failed!",e);
			return 1;
		}
	}
	
	@Override
	public int deleteSysElement(Integer id) {
		SysElementDao sysElementDao =
				(SysElementDao) SpringContextHolder.getBean("sysElementDao");
		try{
			// If getByPK yields null for an unknown id, the next line throws and the method
			// returns 1.
			SysElement element = sysElementDao.getByPK(id);
			element.setDelFlag((short)1);
			sysElementDao.update(element);
			return 0;
		} catch (Exception e){
			log.error("ISysElementProcessImpl.deleteSysElement failed!",e);
			return 1;
		}
	}

	@Override
	public int updateSysElement(Map<String, Object> map) {
		SysElementDao sysElementDao =
				(SysElementDao) SpringContextHolder.getBean("sysElementDao");
		try{
			// No duplicate check is made here, and the insert operator, insert time and delete
			// flag keep their stored values. Every other listed field is overwritten, so a key
			// left out of the map clears that field.
			SysElement element = sysElementDao.getByPK(StringUtils.toInteger(map.get("id")));
			element.setElementCode((String)map.get("elementCode"));
			element.setElementName((String)map.get("elementName"));
			element.setPermission((String)map.get("permission"));
			element.setParentId((String)map.get("parentId"));
			element.setSysModuleId(StringUtils.toInteger(map.get("sysModuleId")));
			element.setLastModifyOperator((String)map.get("lastModifyOperator"));
			element.setLastModifyDatetime(new Date());
			element.setMemo((String)map.get("memo"));
			sysElementDao.update(element);
			return 0;
		} catch (Exception e){
			log.error("ISysElementProcessImpl.updateSysElement failed!",e);
			return 1;
		}
	}
	
	@Override
	public Map<String, Object> getSysElementById(Integer id) {
		MkysCommonDao mkysCommonDao = (MkysCommonDao) SpringContextHolder
				.getBean("mkysCommonDao");
		ElementInfo element = mkysCommonDao.getSysElementById(id);
		// Stays null when no row matches, so callers must null-check.
		Map<String,Object> map = null;
		if (element != null){
			map = new HashMap<String, Object>();
			map.put("id", element.getId());
			map.put("elementCode", element.getElement_code());
			map.put("elementName", element.getElement_name());
			map.put("permission", element.getPermission());
			map.put("parentId", element.getParent_id());
			// sysSystemId, secondLevelMenuName and systemName are never written by add or update.
			// They come only through the ElementInfo query.
			map.put("sysModuleId", element.getSys_module_id());
			map.put("sysSystemId", element.getSys_system_id());
			map.put("secondLevelMenuName", element.getSecond_level_menu_name());
			map.put("systemName", element.getSystem_name());
			map.put("memo", element.getMemo());
		}
		return map;
	}
	
	@Override
	public List<Map<String, Object>> findListByCon(Map<String, Object> conMap) {
		MkysCommonDao mkysCommonDao = (MkysCommonDao) SpringContextHolder
				.getBean("mkysCommonDao");
		List<ElementInfo> elementList = mkysCommonDao.findElementListByCon(conMap);
		List<Map<String,Object>> listMap = new ArrayList<Map<String, Object>>();
		Map<String,Object> map = null;
		for (ElementInfo element : elementList){
			// Uses the same keys as getSysElementById so list and single reads match. No rows
			// gives an empty list.
			map = new HashMap<String, Object>();
			map.put("id", element.getId());
			map.put("elementCode", element.getElement_code());
			map.put("elementName", element.getElement_name());
			map.put("permission", element.getPermission());
			map.put("parentId", element.getParent_id());
			map.put("sysModuleId", element.getSys_module_id());
			map.put("sysSystemId", element.getSys_system_id());
			map.put("secondLevelMenuName", element.getSecond_level_menu_name());
			map.put("systemName", element.getSystem_name());
			map.put("memo", element.getMemo());
			listMap.add(map);
		}
		return listMap;
	}
	
	@Override
	public int findCountByCon(Map<String, Object> conMap) {
		MkysCommonDao mkysCommonDao = (MkysCommonDao) SpringContextHolder
				.getBean("mkysCommonDao");
		// Takes the same condition map as findListByCon and passes the DAO's count through
		// unchanged.
		return mkysCommonDao.findElementCountByCon(conMap);
	}
}
