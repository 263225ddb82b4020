package com.welrarix.sp.external.interfaces.purview;

import java.util.List;
import java.util.Map;

/**
 * 权限接口
 */
public interface IpurviewProcess
{

    /**
     *
     *查询目录权限
     * @param param
     * @return
     */
    public List<Object[]> searchPurviewInfo(Map<String,String> param);
    
    /**
     *
     * 查询元素权限
     * @param param
     * @return
     */
    public List<Object[]> searchelemtPurviewInfo(Map<String, String> param);
    
    /**
     * Rows come back as untyped Object[]; the column order is set by the implementation, not by
     * this interface.
     */
    public List<Object[]> searchGroupFloorSystemInfo(Map<String, String> param);
    
    /**
     * Takes the same kind of string filter map as searchGroupFloorSystemInfo and returns a count
     * instead of rows.
     */
    public int executeGroupFloorSystemInfoCount(Map<String, String> param);

    /**
     * search group info
     */
    public List<Object[]> searchAllGroupInfo();

    /**
     * search group binded system and election info
     */
    public List<Object[]> searchPurviewSystemByGroup(Map<String, String> param);

    /**
     * update group binded system and election info(delete and save)
     * return boolean(delete and save are all ok then return true.)
     */
    public boolean savePurviewSystemByGroup(List<Map<String, String>> objList, Integer groupId);

    /**
     * @param delIds
     * @return int
     */
    public int deleteGroupSystemPurview(String[] delIds);

    /**
     * @param rsId
     * @return List
     */
    public List<Object[]> searchHasPurviewSystemInfo(int rsId);
    
    /**
     * @param param
     * @return List
     */
    public List<Object[]> searchPurviewSystemBySystemId(Map<String, String> param);

    /**
     * @param param
     * @return
     */
    public List<Object[]> searchPurviewSystemByModuleIds(Map<String, String> param);

    /**
     *save Purview Group&System
     * @param param
     */
    public void saveRolePurview(Map<String, String> param);

    /**
     * search userId
     * @param userName
     * @return
     */
    public int getUserIdByUserName(String userName);
    
    /**
     * search module id
     * @return
     */
    public List<Object[]> searchPurvireBationByLoginSystem(Map<String, String> param);
    
    /**
     * get module json info
     * @param userId
     * @param systemId
     * @return
     */
    public String getModuleJson(int userId, int systemId);
    
    /**
     * get element json info
     */
    public String getElementJson(int userId, int systemId, int moduleId);
    
    /**
     * Unlike most lookups in this interface, results come back as string maps rather than Object[]
     * rows.
     */
    public List<Map<String, String>> getRoleByParamers(Map<String, String> param);
}
