/*
 * Implements user-group operations over two DAO beans fetched by name from SpringContextHolder on
 * every call: sysUserGroupDao loads and writes SysUserGroup records, and sysQueryUserGroupDao runs
 * criteria, count and name lookups that return UserGroupInfo. Results are flattened into string
 * maps keyed "id", "userGroupName" and "memo", while update and delete read the id from the key
 * "userGroupId". Deletion is soft: the record is kept and delFlag is set to 1. The write methods
 * catch exceptions and report 0 or false, whereas the query methods let exceptions reach the
 * caller.
 */
package com.welrarix.sp.external.interfacesImpl.usergroup;

import com.welrarix.sp.dao.cmms.SysUserGroupDao;
import com.welrarix.sp.dao.cmms.usergroup.SysQueryUserGroupDao;
import com.welrarix.sp.domain.cmms.SysUserGroup;
import com.welrarix.sp.external.interfaces.usergroup.IUserGroupProcess;
import com.welrarix.sp.pojo.cmms.usergroup.UserGroupInfo;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IUserGroupProcessImpl implements IUserGroupProcess
{
    /**
     * 保存用户组的相关信息
     * @param userGroup 用户组的相关信息(用户组的名称、创建人、修改人、用户组的描述)
     * @return int 返回值 1 保存成功   0 保存失败
     */
    @Override
    public int saveUserGroupInfo(Map<String, String> userGroup)
    {
        // ret starts at 1 and only the catch block sets it to 0, so any exception from the bean
        // lookup, from reading a null map or from the save yields 0.
        int ret = 1;
        try
        {
            SysUserGroupDao sysUserGroupDao = (SysUserGroupDao)SpringContextHolder
                .getBean("sysUserGroupDao");
            SysUserGroup userGroupPo = new SysUserGroup();
            userGroupPo.setGroupName(userGroup.get("userGroupName"));
            // One Date instance feeds both the insert and last-modify times, so a new record
            // starts with identical timestamps.
            Date date = new Date();
            userGroupPo.setInsertDatetime(date);
            userGroupPo.setInsertOperator(userGroup.get("insertOperator"));
            userGroupPo.setLastModifyDatetime(date);
            userGroupPo.setLastModifyOperator(userGroup.get("lastModifyOperator"));
            // A new group is stored with delFlag 0, the value the delete methods change to 1.
            userGroupPo.setDelFlag((short)0);
            userGroupPo.setMemo(userGroup.get("memo"));
            sysUserGroupDao.save(userGroupPo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = 0;
        }
        return ret;
    }
    /**
     * 根据ID查找用户组的详细信息
     * @param id 用户组ID
     * @return Map<String, String> 用户组的详细信息
     */
    @Override
    public Map<String, String> queryUserGroupDetails(int id)
    {
        // When no record has this id the map is returned empty, so callers must test for emptiness
        // rather than null.
        Map<String, String> retMap = new HashMap<String, String>();
        SysUserGroupDao sysUserGroupDao = (SysUserGroupDao)SpringContextHolder
            .getBean("sysUserGroupDao");
        SysUserGroup sug = sysUserGroupDao.getByPK(id);
        if (sug != null)
        {
            retMap.put("id", String.valueOf(sug.getId()));
            retMap.put("userGroupName", sug.getGroupName());
            retMap.put("memo", sug.getMemo());
        }
        return retMap;
    }
    /**
     * 根据查询条件查找用户组的信息
     * @param criteria 用户组的查询条件
     * @return List<Map<String, String>> 符合条件的用户组信息的集合
     */
    @Override
    public List<Map<String, String>> searchUserGroups(Map<String, String> criteria)
    {
        List<Map<String, String>> userGroupLst = new ArrayList<Map<String, String>>();
        SysQueryUserGroupDao sysQueryUserGroupDao = (SysQueryUserGroupDao)SpringContextHolder
            .getBean("sysQueryUserGroupDao");
        List<UserGroupInfo> userGroupInfoList = sysQueryUserGroupDao.getUserGroupInfoLst(criteria);
        
        Map<String, String> userGroupMap = null;
        
        // Each row gets a new map, so the returned maps share no state, and the list keeps the
        // order the DAO returned.
        for (UserGroupInfo userGroupInfo : userGroupInfoList)
        {
            userGroupMap = new HashMap<String, String>();
            userGroupMap.put("id", String.valueOf(userGroupInfo.getId()));
            userGroupMap.put("userGroupName", userGroupInfo.getGroup_name());
            userGroupMap.put("memo", userGroupInfo.getMemo());
            
            userGroupLst.add(userGroupMap);
        }
        return userGroupLst;
    }
    /**
     * 根据查询条件查找用户组的信息的总条数
     * @param criteria 用户组的查询条件
     * @return int 符合条件的用户组的总条数
     */
    @Override
    public int searchUserGroupCnts(Map<String, String> criteria)
    {
        SysQueryUserGroupDao sysQueryUserGroupDao = (SysQueryUserGroupDao)SpringContextHolder
            .getBean("sysQueryUserGroupDao");
        // Takes the same criteria map as searchUserGroups, so a paged listing should pass
        // identical criteria to both calls to keep the count and the rows consistent.
        return sysQueryUserGroupDao.getUserGroupInfoCnts(criteria);
    }
    /**
     * 查看用户组的名称是否存在
     * @param userGroupName 用户组的名称
     * @return boolean  false用户组的名称不存在  true用户组的名称存在
     */
    @Override
    public boolean hasExistsUserGroup(String userGroupName)
    {
        boolean ret = false;
        SysQueryUserGroupDao sysQueryUserGroupDao = (SysQueryUserGroupDao)SpringContextHolder
            .getBean("sysQueryUserGroupDao");
        // The answer depends only on whether the DAO returns a non-null row for this name; which
        // rows that query matches is decided inside the DAO.
        UserGroupInfo userGroupInfo = sysQueryUserGroupDao.getUserGroupDetails(userGroupName);
        if (userGroupInfo != null)
        {
            ret = true;
        }
        return ret;
    }
    /**
     * 修改用户组的相关信息
     * @param userGroup 用户组的相关信息(用户组的id、用户组的名称、用户组的描述、修改人)
     * @return int 修改用户组信息的结果 1 成功  0 不成功
     */
    @Override
    public int updateUserGroupInfo(Map<String, String> userGroup)
    {
        int ret = 1;
        try
        {
            SysUserGroupDao sysUserGroupDao = (SysUserGroupDao)SpringContextHolder
                .getBean("sysUserGroupDao");
            // A missing or non-numeric "userGroupId" makes parseInt throw NumberFormatException,
            // and a null result from getByPK makes the next line throw NullPointerException; the
            // catch below turns both into a return of 0.
            int userGroupId = Integer.parseInt(userGroup.get("userGroupId"));
            SysUserGroup userGroupPo = sysUserGroupDao
                .getByPK(userGroupId);
            // Name and memo are overwritten with whatever the map holds, including null, so
            // callers must send both fields even to change only one.
            userGroupPo.setGroupName(userGroup.get("userGroupName"));
            userGroupPo.setMemo(userGroup.get("memo"));
            
            // 更新最后修改人和修改时间
            Date date = new Date();
            userGroupPo.setLastModifyOperator(userGroup
                .get("lastModifyOperator"));
            userGroupPo.setLastModifyDatetime(date);
            sysUserGroupDao.update(userGroupPo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = 0;
        }
        return ret;
    }
    /**
     * 批量删除用户组信息
     * @param userGroupIds 用户组的id集合
     * @param operator 操作人
     * @return boolean  true 成功注销了所有的用户组  false:有的用户组没有删除成功
     */
    @Override
    public boolean deleteUserGroupInfos(int[] userGroupIds, String operator)
    {
        // delCnts counts only ids that were found and updated; ids with no record are skipped but
        // still make the result false.
        int delCnts = 0;
        try
        {
            SysUserGroupDao sysUserGroupDao = (SysUserGroupDao)SpringContextHolder
                .getBean("sysUserGroupDao");
            SysUserGroup userGroupPo = null;
            // Each id is updated separately, and an exception ends the loop without undoing
            // earlier updates. Example: ids {3, 5, 9} where 5 has no record gives delCnts 2 and
            // returns false, even though 3 and 9 are now flagged.
            for (int userGroupId : userGroupIds)
            {
                userGroupPo = sysUserGroupDao
                    .getByPK(userGroupId);
                if (userGroupPo != null)
                {
                    userGroupPo.setDelFlag((short)1);
                    userGroupPo.setLastModifyDatetime(new Date());
                    userGroupPo.setLastModifyOperator(operator);
                    sysUserGroupDao.update(userGroupPo);
                    delCnts++;
                }
            }
        }
        catch (Exception e)
        {
            // After an exception the count comparison below still runs, so a failure partway
            // through returns false.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
        }
        // An empty array gives 0 == 0 and returns true.
        if (delCnts == userGroupIds.length)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * 注销用户组的相关信息
     * @param userGroup 用户组的相关信息
     * @return int 注销用户组信息的结果 1 成功  0 不成功
     */
    @Override
    public int deleteUserGroupInfo(Map<String, String> userGroup)
    {
        int ret = 1;
        try
        {
            SysUserGroupDao sysUserGroupDao = (SysUserGroupDao)SpringContextHolder
                .getBean("sysUserGroupDao");
            // Uses the same parsing and lookup as updateUserGroupInfo, so a bad id or a missing
            // record ends in the catch and returns 0.
            int userGroupId = Integer.parseInt(userGroup.get("userGroupId"));
            SysUserGroup userGroupPo = sysUserGroupDao
                .getByPK(userGroupId);
            // Soft delete: only the flag and the last-modify fields change, and name and memo are
            // left as they were.
            userGroupPo.setDelFlag((short)1);
            Date date = new Date();
            userGroupPo.setLastModifyOperator(userGroup.get("lastModifyOperator"));
            userGroupPo.setLastModifyDatetime(date);
            sysUserGroupDao.update(userGroupPo);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = 0;
        }
        return ret;
    }
}
