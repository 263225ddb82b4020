/*
 * Serves external callers that create, change, soft-delete and query system records, translating
 * between flat string maps and the persistence objects. Writes go through the sysSystemDao bean
 * and reads through sysQuerySystemDao, each fetched by name from the Spring context on every call,
 * so the class keeps no state beyond its logger. Write methods catch every exception, log the full
 * trace and report failure through the return value, while query methods let exceptions reach the
 * caller. Deletion is an update that sets delFlag to 1, where new records start at 0.
 */
package com.welrarix.sp.external.interfacesImpl.system;

import com.welrarix.sp.dao.cmms.SysSystemDao;
import com.welrarix.sp.dao.cmms.system.SysQuerySystemDao;
import com.welrarix.sp.domain.cmms.SysSystem;
import com.welrarix.sp.external.interfaces.system.ISystemProcess;
import com.welrarix.sp.pojo.cmms.system.SystemInfo;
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

/**
 * Description：系统相关web服务向外暴露的接口实现类
 */
public class ISystemProcessImpl implements ISystemProcess {
    private static final Log log = LogFactory.getLog(ISystemProcessImpl.class);

    /**
     * Returns 1 once the DAO save completes and 0 on any exception; for example a missing or
     * non-numeric systemPlatformId makes Integer.parseInt throw before save, so nothing is written
     * and 0 comes back.
     */
    @Override
    public int saveSystemInfo(Map<String, String> system) {
        int ret = 1;
        // 保存入库
        try {
            SysSystemDao sysSystemDao = (SysSystemDao) SpringContextHolder
                    .getBean("sysSystemDao");
            SysSystem systemPo = new SysSystem();
            systemPo.setSystemName(system.get("systemName"));
            systemPo.setSystemShortName(system.get("systemShortName"));
            systemPo.setSystemUrl(system.get("systemUrl"));
            systemPo.setPermission(system.get("permission"));
            systemPo.setParentId(system.get("parentId"));
            systemPo.setSysPlatformId(Integer.parseInt(system.get("systemPlatformId")));
            systemPo.setMemo(system.get("memo"));
            // One Date instance stamps both insert and last-modify times, so a new record shows
            // equal values.
            Date date = new Date();
            systemPo.setInsertOperator(system.get("insertOperator"));
            systemPo.setInsertDatetime(date);
            systemPo.setLastModifyOperator(system.get("lastModifyOperator"));
            systemPo.setLastModifyDatetime(date);
            // New records start with delFlag 0; deleteSystemInfo sets it to 1.
            systemPo.setDelFlag((short) 0);

            sysSystemDao.save(systemPo);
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
     * Reports true when the name-and-platform lookup returns any record and false when it returns
     * null; DAO exceptions are not caught here.
     */
    @Override
    public boolean hasExistsSystem(String systemName, int sysPlatId) {
        boolean ret = false;
        SysQuerySystemDao sysQuerySystemDao = (SysQuerySystemDao) SpringContextHolder.getBean("sysQuerySystemDao");
        SystemInfo sysInfo = sysQuerySystemDao.getSystemDetails(systemName, sysPlatId);
        if (sysInfo != null) {
            ret = true;
        }
        return ret;
    }

    /**
     * Loads the record by systemId and overwrites only short name, URL, permission, parent, memo
     * and modifier fields, so name, platform and insert data stay as stored. Returns 1 on success
     * and 0 on any exception, including a non-numeric systemId or a null record from getByPK,
     * which fails at the first setter.
     */
    @Override
    public int updateSystemInfo(Map<String, String> system) {
        int ret = 1;
        try {
            SysSystemDao sysSystemDao = (SysSystemDao) SpringContextHolder
                    .getBean("sysSystemDao");
            int systemId = Integer.parseInt(system.get("systemId"));
            SysSystem systemPo = sysSystemDao.getByPK(systemId);
            // Each field takes the map value as is, so an absent key writes null into that field
            // instead of keeping the old value.
            systemPo.setSystemShortName(system.get("systemShortName"));
            systemPo.setSystemUrl(system.get("systemUrl"));
            systemPo.setPermission(system.get("permission"));
            systemPo.setParentId(system.get("parentId"));
            systemPo.setMemo(system.get("memo"));
            Date date = new Date();
            systemPo.setLastModifyOperator(system.get("lastModifyOperator"));
            systemPo.setLastModifyDatetime(date);
            sysSystemDao.update(systemPo);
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
     * Soft-deletes each id in turn and returns true only when the count of updated records equals
     * the array length. Ids with no record are skipped but leave the count short, so [3, 9] with 9
     * absent gives 1 against length 2 and returns false; an empty array gives 0 against 0 and
     * returns true. A repeated id is updated and counted twice.
     */
    @Override
    public boolean deleteSystemInfo(int[] systemIds, String operator) {
        SysSystemDao sysSystemDao = null;
        SysSystem systemPo = null;
        int delCnts = 0;
        try {
            sysSystemDao = (SysSystemDao) SpringContextHolder
                    .getBean("sysSystemDao");
            for (int systemId : systemIds) {
                systemPo = sysSystemDao.getByPK(systemId);
                if (systemPo != null) {
                    systemPo.setDelFlag((short) 1);
                    systemPo.setLastModifyDatetime(new Date());
                    systemPo.setLastModifyOperator(operator);
                    sysSystemDao.update(systemPo);
                    delCnts++;
                }
            }
        } catch (Exception e) {
            // An exception while processing an id ends the loop with the count below the array
            // length, so the result is false; records already updated are not reverted by this
            // method.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);

            e.printStackTrace(ps);
            log.error(baos.toString());
        }

        if (delCnts == systemIds.length)
            return true;
        else
            return false;
    }

    /**
     * Returns an empty map when no record matches the id and platform, so callers test for keys
     * instead of null. The platform name goes under platName here, while searchSystems uses
     * platformName for the same value.
     */
    @Override
    public Map<String, String> querySystemDetails(int sysId, int sysPlatId) {
        Map<String, String> retMap = new HashMap<String, String>();
        SysQuerySystemDao sysQuerySystemDao = (SysQuerySystemDao) SpringContextHolder.getBean("sysQuerySystemDao");
        SystemInfo sysInfo = sysQuerySystemDao.getSysPlatDetails(sysId, sysPlatId);

        if (sysInfo != null) {
            retMap.put("systemId", String.valueOf(sysInfo.getId()));
            retMap.put("systemName", sysInfo.getSystem_name());
            retMap.put("systemShortName", sysInfo.getSystem_short_name());
            retMap.put("systemUrl", sysInfo.getSystem_url());
            retMap.put("permission", sysInfo.getPermission());
            retMap.put("parentId", sysInfo.getParent_id());
            retMap.put("systemPlatformId", String.valueOf(sysInfo.getSys_platform_id()));
            retMap.put("memo", sysInfo.getMemo());
            retMap.put("platName", sysInfo.getPlatform_name());
        }
        return retMap;
    }

    /**
     * Turns each SystemInfo from the criteria query into a string map, keeping the DAO's order; an
     * empty result gives an empty list.
     */
    @Override
    public List<Map<String, String>> searchSystems(Map<String, String> criteria) {
        List<Map<String, String>> sysLst = new ArrayList<Map<String, String>>();
        SysQuerySystemDao sysQuerySystemDao = (SysQuerySystemDao) SpringContextHolder.getBean("sysQuerySystemDao");
        List<SystemInfo> systeminfolst = sysQuerySystemDao.getSystemInfoLst(criteria);
        Map<String, String> sysMap = null;
        for (SystemInfo systemInfo : systeminfolst) {
            sysMap = new HashMap<String, String>();
            sysMap.put("systemId", String.valueOf(systemInfo.getId()));
            sysMap.put("systemName", systemInfo.getSystem_name());
            sysMap.put("systemShortName", systemInfo.getSystem_short_name());
            sysMap.put("systemUrl", systemInfo.getSystem_url());
            sysMap.put("permission", systemInfo.getPermission());
            sysMap.put("parentId", systemInfo.getParent_id());
            sysMap.put("systemPlatformId", String.valueOf(systemInfo.getSys_platform_id()));
            sysMap.put("memo", systemInfo.getMemo());
            sysMap.put("platformName", systemInfo.getPlatform_name());
            sysLst.add(sysMap);
        }
        return sysLst;
    }

    /**
     * Hands the criteria map to the DAO's count query and returns that number unchanged.
     */
    @Override
    public int searchSystemCnts(Map<String, String> criteria) {
        SysQuerySystemDao sysQuerySystemDao = (SysQuerySystemDao) SpringContextHolder.getBean("sysQuerySystemDao");
        return sysQuerySystemDao.getSystemInfoCnts(criteria);
    }

    /**
     * Builds a slim id-and-name list for every system the DAO returns; the id key here is
     * sysSystemId, not systemId as in the other methods.
     */
    @Override
    public List<Map<String, String>> searchAllSystems() {
        List<Map<String, String>> sysLst = new ArrayList<Map<String, String>>();
        SysQuerySystemDao sysQuerySystemDao = (SysQuerySystemDao) SpringContextHolder.getBean("sysQuerySystemDao");
        List<SystemInfo> sysInfoLst = sysQuerySystemDao.getAllSystemLst();
        Map<String, String> sysMap = null;
        for (SystemInfo systemInfo : sysInfoLst) {
            sysMap = new HashMap<String, String>();
            sysMap.put("sysSystemId", String.valueOf(systemInfo.getId()));
            sysMap.put("systemName", systemInfo.getSystem_name());
            sysLst.add(sysMap);
        }

        return sysLst;
    }

    /**
     * Unlike the other queries this reads SysSystem domain objects and keeps id and name as
     * objects in Object-valued maps instead of converting them to strings.
     */
    @Override
    public List<Map<String, Object>> findSysListByCon(Map<String, Object> conMap) {
        SysQuerySystemDao sysQuerySystemDao = (SysQuerySystemDao) SpringContextHolder.getBean("sysQuerySystemDao");
        List<SysSystem> systems = sysQuerySystemDao.findSysListByCon(conMap);

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;
        for (SysSystem system : systems) {
            map = new HashMap<String, Object>();
            map.put("systemId", system.getId());
            map.put("systemName", system.getSystemName());
            list.add(map);
        }

        return list;
    }

    /**
     * Same mapping as the two-argument overload but looks the record up by id alone; an unmatched
     * id again yields an empty map, and the key set is the same, including platName.
     */
    @Override
    public Map<String, String> querySystemDetails(int sysId) {
        Map<String, String> retMap = new HashMap<String, String>();
        SysQuerySystemDao sysQuerySystemDao = (SysQuerySystemDao) SpringContextHolder.getBean("sysQuerySystemDao");
        SystemInfo sysInfo = sysQuerySystemDao.getSysPlatDetails(sysId);

        if (sysInfo != null) {
            retMap.put("systemId", String.valueOf(sysInfo.getId()));
            retMap.put("systemName", sysInfo.getSystem_name());
            retMap.put("systemShortName", sysInfo.getSystem_short_name());
            retMap.put("systemUrl", sysInfo.getSystem_url());
            retMap.put("permission", sysInfo.getPermission());
            retMap.put("parentId", sysInfo.getParent_id());
            retMap.put("systemPlatformId", String.valueOf(sysInfo.getSys_platform_id()));
            retMap.put("memo", sysInfo.getMemo());
            retMap.put("platName", sysInfo.getPlatform_name());
        }
        return retMap;
    }

}
