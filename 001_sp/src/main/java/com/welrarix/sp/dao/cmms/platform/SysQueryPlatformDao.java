/*
 * Declares read-only lookups for platform records: one by exact name, a filtered page with a
 * matching count for paging, and the full list.
 */
package com.welrarix.sp.dao.cmms.platform;

import com.welrarix.sp.pojo.cmms.platform.PlatformInfo;

import java.util.List;
import java.util.Map;

public interface SysQueryPlatformDao {
   /**
    * 功能：根据平台名称查询平台详情
    */
   public PlatformInfo getPlatformDetails(String platformName);
   /**
    * 功能：分页查询平台基本信息
    */
   public  List<PlatformInfo> getPlatformInfoLst(Map<String,String > criteria);
   /**
    * 功能：查询平台数量
    */
   public int getPlatformInfoCnts(Map<String,String > criteria);
   /**
    * 功能：查询所有的平台信息
    */
   public  List<PlatformInfo> getAllPlatformLst();
}
