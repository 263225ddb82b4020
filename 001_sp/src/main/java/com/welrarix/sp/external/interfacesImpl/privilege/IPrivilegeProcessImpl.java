/*
 * Registers privileges of three kinds (external systems, modules and elements) and lists
 * registered and unregistered candidates of each kind as string maps. Reads go through
 * sysQueryPrivilegeDao. Each list method has a count method that takes the same criteria map, and
 * the unregistered lists use keys prefixed with u. Each write builds one SysPrivilege with type
 * string 0, 1 or 2, sets only the id field for that kind, and saves it through sysPrivilegeDao.
 * Both DAOs are looked up in SpringContextHolder by bean name on every call, so the class keeps no
 * state but its logger.
 */
package com.welrarix.sp.external.interfacesImpl.privilege;

import com.welrarix.sp.dao.cmms.SysPrivilegeDao;
import com.welrarix.sp.dao.cmms.privilege.SysQueryPrivilegeDao;
import com.welrarix.sp.domain.cmms.SysPrivilege;
import com.welrarix.sp.external.interfaces.privilege.IPrivilegeProcess;
import com.welrarix.sp.pojo.cmms.privilege.ElePriviRegInfo;
import com.welrarix.sp.pojo.cmms.privilege.ModPriviRegInfo;
import com.welrarix.sp.pojo.cmms.privilege.SysPriviRegInfo;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IPrivilegeProcessImpl implements IPrivilegeProcess {

	private static final Log log = LogFactory.getLog(IPrivilegeProcessImpl.class);

	/**
	 * 查询满足条件的外系统注册信息
	 * 
	 * @param criteria 查询条件
	 * @return 外系统注册信息集合
	 */
	@Override
	public List<Map<String, String>> searchSysPriviRegInfos(
			Map<String, String> criteria) {
		
		
		// Each query row becomes a new map. Ids are turned into strings with String.valueOf, and
		// names, URL and memo are copied as returned.
		List<Map<String, String>> sysPriviLst = new ArrayList<Map<String, String>>();
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		List<SysPriviRegInfo> sysPriviinfolst = sysQueryPrivilegeDao.getSysPriviRegInfoLst(criteria);

		Map<String, String> sysPriviMap = null;

		for (SysPriviRegInfo sysPriviRegInfo : sysPriviinfolst) {
			sysPriviMap = new HashMap<String, String>();
			// sysId holds the registration row's own id and ssId the registered system's id, the
			// same key saveSysPriviInfo reads from its input.
			sysPriviMap.put("sysId", String.valueOf(sysPriviRegInfo.getId()));
			sysPriviMap.put("ssId", String.valueOf(sysPriviRegInfo.getSys_system_id()));
			sysPriviMap.put("sysName", sysPriviRegInfo.getSystem_name());
			sysPriviMap.put("sysShortName", sysPriviRegInfo.getSystem_short_name());
			sysPriviMap.put("sysUrl", sysPriviRegInfo.getSystem_url());
			sysPriviMap.put("memo", sysPriviRegInfo.getMemo());
			sysPriviLst.add(sysPriviMap);
		}

		return sysPriviLst;
	}

	/**
	 * 查询满足条件的未注册外系统信息
	 * 
	 * @param criteria 查询条件
	 * @return 未注册外系统信息集合
	 */
	@Override
	public List<Map<String, String>> searchUnSysPriviRegInfos(
			Map<String, String> criteria) {
		
		List<Map<String, String>> sysPriviLst = new ArrayList<Map<String, String>>();
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		List<SysPriviRegInfo> sysPriviinfolst = sysQueryPrivilegeDao.getUnSysPriviRegInfoLst(criteria);

		Map<String, String> sysPriviMap = null;

		for (SysPriviRegInfo sysPriviRegInfo : sysPriviinfolst) {
			sysPriviMap = new HashMap<String, String>();
			// Here usysId is the row's own id, and there is no separate ssId entry as in the
			// registered list.
			sysPriviMap.put("usysId", String.valueOf(sysPriviRegInfo.getId()));
			sysPriviMap.put("usysName", sysPriviRegInfo.getSystem_name());
			sysPriviMap.put("usysShortName", sysPriviRegInfo.getSystem_short_name());
			sysPriviMap.put("usysUrl", sysPriviRegInfo.getSystem_url());
			sysPriviMap.put("umemo", sysPriviRegInfo.getMemo());
			sysPriviLst.add(sysPriviMap);
		}

		return sysPriviLst;
	}

	/**
	 * 获取满足条件的外系统注册信息总数
	 * 
	 * @param criteria 查询条件
	 * @return 外系统注册信息总数
	 */
	@Override
	public int searchSysPriviRegCnts(Map<String, String> criteria) {
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		// Uses the same criteria map as searchSysPriviRegInfos, so a list and its total can come
		// from one filter.
		return sysQueryPrivilegeDao.getSysPriviRegInfoCnts(criteria);
	}

	/**
	 * 查询满足条件的未注册外系统信息总数
	 * 
	 * @param criteria 查询条件
	 * @return 未注册外系统信息总数
	 */
	@Override
	public int searchUnSysPriviRegCnts(Map<String, String> criteria) {
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		return sysQueryPrivilegeDao.getUnSysPriviRegInfoCnts(criteria);
	}

	/**
	 * 外系统注册
	 * 
	 * @param sysPrivi 外系统信息
	 * @return 注册结果 ，0-注册失败 1-注册成功
	 */
	@Override
	public int saveSysPriviInfo(Map<String, String> sysPrivi) {
		// Stays 1 unless the try block throws. A missing or non-numeric ssId makes parseInt throw,
		// so the trace is logged and 0 is returned.
		int ret = 1;

		try {
			SysPrivilegeDao sysPrivilegeDao = (SysPrivilegeDao) SpringContextHolder.getBean("sysPrivilegeDao");
			SysPrivilege syspriviPo = new SysPrivilege();
			// Type "0" marks an external-system privilege, so only sysSystemId is set. Modules use
			// "1" with sysMenuId and elements use "2" with sysElementId.
			syspriviPo.setType(String.valueOf(0));// 类型，外系统
			syspriviPo.setSysSystemId(Integer.parseInt(sysPrivi.get("ssId")));
			syspriviPo.setMemo(sysPrivi.get("memo"));
			
			// Insert and last-modify times share one Date, so both are equal on a new record.
			Date date = new Date();
			
			syspriviPo.setInsertOperator(sysPrivi.get("insertOperator"));
			syspriviPo.setInsertDatetime(date);
			syspriviPo.setLastModifyOperator(sysPrivi.get("lastModifyOperator"));
			syspriviPo.setLastModifyDatetime(date);
			// New privileges start with delFlag 0.
			syspriviPo.setDelFlag((short) 0);
			sysPrivilegeDao.save(syspriviPo);
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}

	/**
	 * 外系统注册
	 * 
	 * @param usysIds 外系统ids
	 * @param sysPrivi 登录用户信息
	 * @return 注册结果 true-注册成功, false-注册失败
	 */
	@Override
	public boolean saveSysPriviInfos(int[] usysIds, Map<String, String> sysPrivi) {
		// Counts successful saves. The result compares this count with the array length instead of
		// returning it.
		int savCnts = 0;

		try {
			SysPrivilegeDao sysPrivilegeDao = (SysPrivilegeDao) SpringContextHolder.getBean("sysPrivilegeDao");
			SysPrivilege privilegePo = null;

			// Each id gets its own new SysPrivilege, and all of them share the operator names and
			// memo taken from sysPrivi.
			for (int usysId : usysIds) {
				privilegePo = new SysPrivilege();
				privilegePo.setType(String.valueOf(0));// 类型，外系统
				privilegePo.setSysSystemId(usysId);
				// Memo is copied only when it is present and non-empty, so an empty string leaves
				// the field as a new SysPrivilege holds it.
				if (sysPrivi.get("memo") != null
						&& !"".equals(sysPrivi.get("memo"))) {
					privilegePo.setMemo(sysPrivi.get("memo"));
				}

				// A new Date is made on each pass, so records saved in one call can carry slightly
				// different times.
				Date date = new Date();

				privilegePo.setInsertOperator(sysPrivi.get("insertOperator"));
				privilegePo.setInsertDatetime(date);
				privilegePo.setLastModifyOperator(sysPrivi.get("lastModifyOperator"));
				privilegePo.setLastModifyDatetime(date);
				privilegePo.setDelFlag((short) 0);

				sysPrivilegeDao.save(privilegePo);
				savCnts++;
				System.out.println(savCnts + "************************");
			}
		} catch (Exception e) {
			// An exception ends the loop early. Saves already made are not reverted here, and
			// savCnts stays below the array length.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
		}

		// For usysIds {4, 5, 6} failing on 6, savCnts is 2 and false is returned even though 4 and
		// 5 were saved. An empty array gives 0 == 0 and returns true.
		if (savCnts == usysIds.length) {
			return true;
		}

		return false;

	}

	/**
	 * 获取所有满足查询条件的模块注册信息
	 * 
	 * @param criteria 查询条件
	 * @return 所有满足查询条件的模块注册信息
	 */
	@Override
	public List<Map<String, String>> searchModPriviRegInfos(
			Map<String, String> criteria) {
		
		List<Map<String, String>> modePriviLst = new ArrayList<Map<String, String>>();
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		List<ModPriviRegInfo> modPriviinfolst = sysQueryPrivilegeDao.getModPriviRegInfoLst(criteria);

		Map<String, String> modPriviMap = null;

		for (ModPriviRegInfo modPriviRegInfo : modPriviinfolst) {
			modPriviMap = new HashMap<String, String>();
			// id is the registration row's id and ssId the owning system's id. fName and sName
			// carry the first and second level menu names.
			modPriviMap.put("id", String.valueOf(modPriviRegInfo.getId()));
			modPriviMap.put("url", modPriviRegInfo.getUrl());
			modPriviMap.put("fName", modPriviRegInfo.getFirst_level_menu_name());
			modPriviMap.put("sName", modPriviRegInfo.getSecond_level_menu_name());
			modPriviMap.put("ssId", String.valueOf(modPriviRegInfo.getSys_system_id()));
			modPriviMap.put("memo", modPriviRegInfo.getMemo());
			modePriviLst.add(modPriviMap);
		}

		return modePriviLst;

	}

	/**
	 * 获取满足查询条件的未注册模块信息
	 * 
	 * @param criteria 查询条件
	 * @return 满足查询条件的未注册模块信息
	 */
	@Override
	public List<Map<String, String>> searchUnModPriviRegInfos(
			Map<String, String> criteria) {
		List<Map<String, String>> modUnPriviLst = new ArrayList<Map<String, String>>();
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		List<ModPriviRegInfo> modUnPriviinfolst = sysQueryPrivilegeDao.getUnModPriviRegInfoLst(criteria);

		Map<String, String> modUnPriviMap = null;

		// A null or empty query result returns the empty list. Otherwise the keys are u-prefixed,
		// and the system id goes under usysSysId.
		if (modUnPriviinfolst != null && modUnPriviinfolst.size() > 0) {
			for (ModPriviRegInfo modPriviRegInfo : modUnPriviinfolst) {
				modUnPriviMap = new HashMap<String, String>();
				modUnPriviMap.put("uid", String.valueOf(modPriviRegInfo.getId()));
				modUnPriviMap.put("uurl", modPriviRegInfo.getUrl());
				modUnPriviMap.put("ufName", modPriviRegInfo.getFirst_level_menu_name());
				modUnPriviMap.put("usName", modPriviRegInfo.getSecond_level_menu_name());
				modUnPriviMap.put("usysSysId", String.valueOf(modPriviRegInfo.getSys_system_id()));
				modUnPriviMap.put("umemo", modPriviRegInfo.getMemo());
				modUnPriviLst.add(modUnPriviMap);
			}
			return modUnPriviLst;
		}

		return modUnPriviLst;
	}

	/**
	 * 保存模块注册信息
	 * 
	 * @param modPrivi 模块注册信息
	 * @return 保存结果 0-保存失败 1-保存成功
	 */
	@Override
	public int saveModPriviInfo(Map<String, String> modPrivi) {
		int ret = 1;

		try {
			SysPrivilegeDao sysPrivilegeDao = (SysPrivilegeDao) SpringContextHolder.getBean("sysPrivilegeDao");
			SysPrivilege modpriviPo = new SysPrivilege();
			modpriviPo.setType(String.valueOf(1));// 类型,模块
			// The module id is read from smId and stored as sysMenuId. A missing or non-numeric
			// value sends control to the catch and returns 0.
			modpriviPo.setSysMenuId(Integer.parseInt(modPrivi.get("smId")));
			modpriviPo.setMemo(modPrivi.get("memo"));
			
			Date date = new Date();
			
			modpriviPo.setInsertOperator(modPrivi.get("insertOperator"));
			modpriviPo.setInsertDatetime(date);
			modpriviPo.setLastModifyOperator(modPrivi.get("lastModifyOperator"));
			modpriviPo.setLastModifyDatetime(date);
			modpriviPo.setDelFlag((short) 0);

			sysPrivilegeDao.save(modpriviPo);
		} catch (Exception e) {
			// The trace is written into one string so it lands in the log as a single error entry.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}

	/**
	 * 根据查询条件返回模块注册信息总数
	 * 
	 * @param criteria 查询条件
	 * @return 模块注册信息总数
	 */
	@Override
	public int searchModPriviRegCnts(Map<String, String> criteria) {
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		// Takes the same criteria map as searchModPriviRegInfos.
		return sysQueryPrivilegeDao.getModPriviRegInfoCnts(criteria);
	}

	/**
	 * 根据查询条件返回未注册模块信息总数
	 * 
	 * @param criteria 查询条件
	 * @return 未注册模块信息总数
	 */
	@Override
	public int searchUnModPriviRegCnts(Map<String, String> criteria) {
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		// Takes the same criteria map as searchUnModPriviRegInfos.
		return sysQueryPrivilegeDao.getUnModPriviRegInfoCnts(criteria);
	}

	/**
	 * 获取所有满足查询条件的元素注册信息
	 * 
	 * @param criteria 查询条件
	 * @return 所有满足查询条件的元素注册信息
	 */
	@Override
	public List<Map<String, String>> searchElePriviRegInfos(
			Map<String, String> criteria) {
		List<Map<String, String>> elePriviLst = new ArrayList<Map<String, String>>();
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		List<ElePriviRegInfo> elePriviinfolst = sysQueryPrivilegeDao.getElePriviRegInfoLst(criteria);

		Map<String, String> elePriviMap = null;

		for (ElePriviRegInfo elePriviRegInfo : elePriviinfolst) {
			elePriviMap = new HashMap<String, String>();
			// id is the registration row's id. elePriviId holds the element id and sysModId the
			// module id, both as strings.
			elePriviMap.put("id", String.valueOf(elePriviRegInfo.getId()));
			elePriviMap.put("eleCode", elePriviRegInfo.getElement_code());
			elePriviMap.put("eleName", elePriviRegInfo.getElement_name());
			elePriviMap.put("sysModId", String.valueOf(elePriviRegInfo.getSys_module_id()));
			elePriviMap.put("elePriviId", String.valueOf(elePriviRegInfo.getSys_element_id()));
			elePriviMap.put("memo", elePriviRegInfo.getMemo());
			elePriviLst.add(elePriviMap);
		}
		return elePriviLst;

	}

	/**
	 * 获取满足查询条件的未注册元素信息
	 * 
	 * @param criteria 查询条件
	 * @return 满足查询条件的未注册元素信息
	 */
	@Override
	public List<Map<String, String>> searchUnElePriviRegInfos(
			Map<String, String> criteria) {
		List<Map<String, String>> eleUnPriviLst = new ArrayList<Map<String, String>>();
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		List<ElePriviRegInfo> eleUnPriviinfolst = sysQueryPrivilegeDao.getUnElePriviRegInfoLst(criteria);

		Map<String, String> eleUnPriviMap = null;

		// Null or empty results give the empty list. Memo goes under uMemo with a capital M, not
		// the umemo key used for systems and modules, so callers must use that exact key.
		if (eleUnPriviinfolst != null && eleUnPriviinfolst.size() > 0) {
			for (ElePriviRegInfo elePriviRegInfo : eleUnPriviinfolst) {
				eleUnPriviMap = new HashMap<String, String>();
				eleUnPriviMap.put("uid", String.valueOf(elePriviRegInfo.getId()));
				eleUnPriviMap.put("ueleCode", elePriviRegInfo.getElement_code());
				eleUnPriviMap.put("ueleName", elePriviRegInfo.getElement_name());
				eleUnPriviMap.put("uMemo", elePriviRegInfo.getMemo());
				eleUnPriviMap.put("usysModId", String.valueOf(elePriviRegInfo.getSys_module_id()));
				eleUnPriviLst.add(eleUnPriviMap);
			}
			return eleUnPriviLst;
		}

		return eleUnPriviLst;
	}

	/**
	 * 保存元素注册信息
	 * 
	 * @param elePrivi 元素注册信息
	 * @return 保存结果 0-保存失败 1-保存成功
	 */
	@Override
	public int saveElePriviInfo(Map<String, String> elePrivi) {
		int ret = 1;

		try {
			SysPrivilegeDao sysPrivilegeDao = (SysPrivilegeDao) SpringContextHolder.getBean("sysPrivilegeDao");
			SysPrivilege syspriviPo = new SysPrivilege();
			// Type "2" marks an element privilege. The element id comes from seId, and a missing
			// or non-numeric value makes parseInt throw, so 0 is returned.
			syspriviPo.setType(String.valueOf(2));// 类型,元素
			syspriviPo.setSysElementId(Integer.parseInt(elePrivi.get("seId")));// 元素id
			syspriviPo.setMemo(elePrivi.get("memo"));
			
			Date date = new Date();
			
			syspriviPo.setInsertOperator(elePrivi.get("insertOperator"));
			syspriviPo.setInsertDatetime(date);
			syspriviPo.setLastModifyOperator(elePrivi.get("lastModifyOperator"));
			syspriviPo.setLastModifyDatetime(date);
			syspriviPo.setDelFlag((short) 0);

			// Saved with delFlag 0 and matching insert and modify times, the same as the system
			// and module saves.
			sysPrivilegeDao.save(syspriviPo);
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}

	/**
	 * 根据查询条件返回元素注册信息总数
	 * 
	 * @param criteria 查询条件
	 * @return 元素注册信息总数
	 */
	@Override
	public int searchElePriviRegCnts(Map<String, String> criteria) {
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		// Counts with the same criteria map as searchElePriviRegInfos.
		return sysQueryPrivilegeDao.getElePriviRegInfoCnts(criteria);
	}

	/**
	 * 根据查询条件返回未注册元素信息总数
	 * 
	 * @param criteria 查询条件
	 * @return 未注册元素信息总数
	 */
	@Override
	public int searchUnElePriviRegCnts(Map<String, String> criteria) {
		SysQueryPrivilegeDao sysQueryPrivilegeDao = (SysQueryPrivilegeDao) SpringContextHolder.getBean("sysQueryPrivilegeDao");
		// Counts with the same criteria map as searchUnElePriviRegInfos.
		return sysQueryPrivilegeDao.getUnElePriviRegInfoCnts(criteria);
	}

}
