/*
 * Returns the platforms a user may see, and the systems a user may see on one platform, as lists
 * of property maps built by BeanUtils.describe from the topPageDao results. Blank or zero ids
 * return null before any DAO call, while a non-numeric id throws NumberFormatException to the
 * caller.
 */
package com.welrarix.sp.external.interfacesImpl.toppage;

import com.welrarix.sp.dao.cmms.toppage.TopPageDao;
import com.welrarix.sp.domain.cmms.SysPlatform;
import com.welrarix.sp.domain.cmms.SysSystem;
import com.welrarix.sp.external.interfaces.toppage.ITopPageProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * <p>Description： web服务向外暴露的接口类</p>
 */
public class ITopPageProcessImpl implements ITopPageProcess {

    @Override
    public List<Map<String, String>> findPlatformByUserId(String userId) {
        // A blank id such as "" or " " returns null; "0" passes the blank test, parses to 0 and
        // also returns null.
        if (StringUtils.isBlank(userId)) {return null;}
        if (Integer.parseInt(userId) == 0) {return null;}

        TopPageDao topPageDao = (TopPageDao) SpringContextHolder.getBean("topPageDao");
        List<SysPlatform> platformList = topPageDao.findPlatformByUserId(Integer.parseInt(userId));

        List<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
        Map<String, String> map;
        // Each bean becomes a map of its readable property names to string values; an exception
        // stops the loop and is only printed, and the maps built so far are returned.
        try {
            for (SysPlatform platform : platformList) {
                map = BeanUtils.describe(platform);
                mapList.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mapList;
    }

    @Override
    public List<Map<String, String>> findSystemByUserIdAndPlatformId(String userId, String platformId) {
        // Both blank checks run before any parsing, so an empty platformId returns null instead of
        // throwing; both ids must also be non-zero.
        if (StringUtils.isBlank(userId)) {return null;}
        if (StringUtils.isBlank(platformId)) {return null;}
        if (Integer.parseInt(userId) == 0) {return null;}
        if (Integer.parseInt(platformId) == 0) {return null;}

        TopPageDao topPageDao = (TopPageDao) SpringContextHolder.getBean("topPageDao");
        List<SysSystem> systemList = topPageDao.findSystemByUserIdAndPlatformId(Integer.parseInt(userId), Integer.parseInt(platformId));

        List<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
        Map<String, String> map;
        // Same conversion and partial-result behaviour as findPlatformByUserId.
        try {
            for (SysSystem system : systemList) {
                map = BeanUtils.describe(system);
                mapList.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mapList;
    }

}
