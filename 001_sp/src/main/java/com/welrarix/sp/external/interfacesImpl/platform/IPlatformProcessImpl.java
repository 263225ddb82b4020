/*
 * Exposes platform records to callers as string maps: it saves and renames platforms, and flags
 * them as deleted, through the sysPlatformDao bean, and reads single, filtered, counted or
 * complete lists through sysQueryPlatformDao. Each method looks up its DAO in SpringContextHolder
 * by bean name on every call, so the class keeps no state apart from its logger and needs a
 * started Spring context. Write methods catch exceptions, log the full stack trace and report
 * failure as 0 or false, while read methods have no try block and let exceptions reach the caller.
 * Read results use the keys platformId and platformName, plus memo everywhere except the full
 * list.
 */
package com.welrarix.sp.external.interfacesImpl.platform;

import com.welrarix.sp.dao.cmms.SysPlatformDao;
import com.welrarix.sp.dao.cmms.platform.SysQueryPlatformDao;
import com.welrarix.sp.domain.cmms.SysPlatform;
import com.welrarix.sp.external.interfaces.platform.IPlatformProcess;
import com.welrarix.sp.pojo.cmms.platform.PlatformInfo;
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

public class IPlatformProcessImpl implements IPlatformProcess {
	
	private static final Log log = LogFactory.getLog(IPlatformProcessImpl.class);

	/**
	 * 保存平台信息
	 * 
	 * @param platform 平台信息
	 * @return ret 0:保存失败,1:保存成功
	 */
	@Override
	public int savePlatformInfo(Map<String, String> platform) {

		// Starts as success and is reset to 0 only in the catch block, so any exception thrown
		// while building or saving the record makes the method return 0.
		int ret = 1;
		try {
			SysPlatformDao sysPlatformDao = (SysPlatformDao)SpringContextHolder.getBean("sysPlatformDao");
			SysPlatform platformPo = new SysPlatform();
			platformPo.setPlatformName(platform.get("platformName"));
			platformPo.setMemo(platform.get("memo"));
			
			// One Date serves as both insert and last-modify time, so the two fields are equal on
			// a new record.
			Date date = new Date();
			
			platformPo.setInsertOperator(platform.get("insertOperator"));
			platformPo.setInsertDatetime(date);
			platformPo.setLastModifyOperator(platform.get("lastModifyOperator"));
			platformPo.setLastModifyDatetime(date);
			// A new record starts with delFlag 0, and deletePlatformInfo later sets it to 1
			// instead of removing the row.
			platformPo.setDelFlag((short) 0);
			sysPlatformDao.save(platformPo);
		} catch (Exception e) {
			// The stack trace is written into a string so the whole trace goes to the log as one
			// error entry.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        PrintStream ps = new PrintStream(baos);
	        e.printStackTrace(ps);
	        log.error(baos.toString());
			ret = 0;
		}
		return ret;

	}

	/**
	 * 判断平台名称是否已经存在.
	 *
	 * @param platformName 平台名称
	 * @return 查询结果,boolean类型,true-存在 false-不存在
	 */
	@Override
	public boolean hasExistsPlatform(String platformName) {
		
		boolean ret = false;
		
		SysQueryPlatformDao sysQueryPlatformDao = (SysQueryPlatformDao)SpringContextHolder.getBean("sysQueryPlatformDao");
		// Existence depends only on whether the name lookup returns a record, and a DAO exception
		// here reaches the caller.
		PlatformInfo platformInfo = sysQueryPlatformDao.getPlatformDetails(platformName);
		
		if(platformInfo != null) {
			ret = true;
		}
		
		return ret;
	}

	/**
	 * 更新平台信息
	 * 
	 * @param platform 平台信息
	 * @return ret 0:保存失败,1:保存成功
	 */
	@Override
	public int updatePlatformInfo(Map<String, String> platform) {
		
		int ret = 1;
		try {
			SysPlatformDao sysPlatformDao = (SysPlatformDao)SpringContextHolder.getBean("sysPlatformDao");
			// A missing or non-numeric platformId makes parseInt throw, and an id with no row
			// leaves platformPo null so the next setter throws; both end in the catch and return
			// 0.
			int platformId = Integer.parseInt(platform.get("platformId"));
			SysPlatform platformPo = sysPlatformDao.getByPK(platformId);
			platformPo.setPlatformName(platform.get("platformName"));
			platformPo.setMemo(platform.get("memo"));
			
			Date date = new Date();
			
			// Insert operator and insert time keep their stored values; only name, memo and the
			// last-modify fields change.
			platformPo.setLastModifyOperator(platform.get("lastModifyOperator"));
			platformPo.setLastModifyDatetime(date);
			sysPlatformDao.update(platformPo);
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
	 * 查询平台详细信息
	 * 
	 * @param id 平台Id
	 * @return 查询结果,返回平台详细信息
	 */
	@Override
	public Map<String, String> queryPlatformDetails(int id) {
		Map<String, String> retMap = new HashMap<String, String>();
		
		SysPlatformDao sysPlatformDao = (SysPlatformDao)SpringContextHolder.getBean("sysPlatformDao");
		// An unknown id gives an empty map rather than null, so callers check for a key such as
		// platformId.
		SysPlatform spf = sysPlatformDao.getByPK(id);
		
		if(spf != null) {
			retMap.put("platformId", String.valueOf(spf.getId()));
			retMap.put("platformName", spf.getPlatformName());
			retMap.put("memo", spf.getMemo());
		}
		
		return retMap;
	}

	/**
	 * 查询满足条件的平台信息
	 * 
	 * @param criteria 查询条件
	 * @return 查询结果
	 */
	@Override
	public List<Map<String, String>> searchPlatformInfos(
			Map<String, String> criteria) {
		
		List<Map<String, String>> platLst = new ArrayList<Map<String, String>>();
		SysQueryPlatformDao sysQueryPlatformDao = (SysQueryPlatformDao)SpringContextHolder.getBean("sysQueryPlatformDao");
		// The criteria map goes to the query DAO unchanged, and each row becomes a new map with
		// the same three keys that queryPlatformDetails uses.
		List<PlatformInfo> platInfoLst = sysQueryPlatformDao.getPlatformInfoLst(criteria);
		
		Map<String, String> platMap = null;
		
		for(PlatformInfo platformInfo:platInfoLst) {
			platMap = new HashMap<String, String>();
			platMap.put("platformId", String.valueOf(platformInfo.getId()));
			platMap.put("platformName", platformInfo.getPlatform_name());
			platMap.put("memo", platformInfo.getMemo());
			platLst.add(platMap);
		}
		
		return platLst;
	}

	/**
	 * 删除平台信息
	 * 
	 * @param platformIds 平台ID集合
	 * @param operator 操作人
	 * @return 操作结果boolean类型，true-成功，false-失败
	 */
	@Override
	public boolean deletePlatformInfo(int[] platformIds, String operator) {
		int delCnts = 0;
		try {
			
			SysPlatformDao sysPlatformDao = (SysPlatformDao)SpringContextHolder.getBean("sysPlatformDao");
			SysPlatform platformPo = null;
			
			// Ids with no row are skipped and not counted. An exception ends the loop, and this
			// method does not revert records it has already flagged.
			for(int platformId:platformIds) {
				platformPo = sysPlatformDao.getByPK(platformId);
				if(platformPo != null) {
					platformPo.setDelFlag((short) 1);
					platformPo.setLastModifyDatetime(new Date());
					platformPo.setLastModifyOperator(operator);
					
					sysPlatformDao.update(platformPo);
					delCnts ++ ;
				}
			}
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        PrintStream ps = new PrintStream(baos);
	        e.printStackTrace(ps);
	        log.error(baos.toString());
		}
		
		// Returns true only if every id was flagged. For ids {3, 7, 9} with no row for 9, delCnts
		// is 2 and false is returned even though 3 and 7 were updated. An empty array gives 0 == 0
		// and returns true.
		if(delCnts == platformIds.length) {
			return true;
		}
		
		return false;
	}

	/**
	 * 查询满足条件的平台信息总数
	 * 
	 * @param criteria 查询条件
	 * @return 查询结果总数
	 */
	@Override
	public int searchPlatformCnts(Map<String, String> criteria) {
		
		SysQueryPlatformDao sysQueryPlatformDao = (SysQueryPlatformDao)SpringContextHolder.getBean("sysQueryPlatformDao");
		// Counts with the same criteria map that searchPlatformInfos takes.
		return sysQueryPlatformDao.getPlatformInfoCnts(criteria);
	}

	/**
	 * 查询所有平台信息
	 * 
	 * @return 所有平台名称集合
	 */
	@Override
	public List<Map<String, String>> searchAllPlatformList() {
		List<Map<String, String>> platLst = new ArrayList<Map<String, String>>();
		SysQueryPlatformDao sysQueryPlatformDao = (SysQueryPlatformDao)SpringContextHolder.getBean("sysQueryPlatformDao");
		List<PlatformInfo> platInfoLst = sysQueryPlatformDao.getAllPlatformLst();
		
		Map<String, String> platMap = null;
		
		// Each map holds only id and name; memo is left out here.
		for(PlatformInfo platformInfo:platInfoLst) {
			platMap = new HashMap<String, String>();
			platMap.put("platformId", String.valueOf(platformInfo.getId()));
			platMap.put("platformName", platformInfo.getPlatform_name());
			platLst.add(platMap);
		}
		
		return platLst;
	}
}
