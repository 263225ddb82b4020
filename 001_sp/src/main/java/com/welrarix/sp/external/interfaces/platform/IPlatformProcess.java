package com.welrarix.sp.external.interfaces.platform;

import java.util.List;
import java.util.Map;

/**
 * 平台接口
 * 
 */
public interface IPlatformProcess
{

    /**
     * 新增平台
     * @param param
     * @return
     */
    public int savePlatformInfo(Map<String, String> param);
    
    /**
     * 判断所添加的平台是否存在
     */
    public boolean hasExistsPlatform(String platformName);

    /**
     * 修改平台
     * @param param
     * @return
     */
    public int updatePlatformInfo(Map<String, String> param);

    /**
     * 查询平台
     * @param id
     * @return
     */
    public Map<String, String> queryPlatformDetails(int id);

    /**
     * 查询平台列表
     * @param param
     * @return
     */
    public List<Map<String, String>> searchPlatformInfos(Map<String, String> param);

    /**
     * 删除平台
     * @param delids
     * @param userName
     * @return
     */
    public boolean deletePlatformInfo(int[] delids, String userName);

    /**
     * 查询平台总数
     * @param param
     * @return
     */
    public int searchPlatformCnts(Map<String, String> param);
    
    /**
     * 查询平台列表所有数据
     * @return
     */
    public List<Map<String, String>> searchAllPlatformList();
}
