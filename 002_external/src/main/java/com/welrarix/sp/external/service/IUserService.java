package com.welrarix.sp.external.service;

import com.welrarix.sp.external.model.Organization;
import com.welrarix.sp.external.model.Staff;
import com.welrarix.sp.external.model.SysResources;
import com.welrarix.sp.external.model.SysUser;
import com.welrarix.sp.external.model.SystemRole;

import java.util.List;
import java.util.Map;

/**
 * Description: 组织机构模块 用户信息查询
 * */
public interface IUserService {
    /*******************************************用户信息查询begin**********************************************/
    /**查询登陆人信息--人员表*/
    List<Map<String,Object>> searchStaffInfoByUserId(int userId);

    /**查询登陆人信息--人员表*/
    Staff getStaffInfoByUserId(int userId);

    /**查询登陆人信息--用户表*/
    List<Map<String,Object>> searchUserInfoByUserName(String userName);

    /**查询登陆人信息--用户表*/
    List<SysUser> getUserInfoByUserName(String userName);


    /**查询登陆人机构基本信息*/
    List<Map<String,Object>> getOrgBaseInfoByUserId(int userId);
    
    /** 根据用户id，查询用户所属机构 */
    Organization getOrgByUserId(int userId);
    
    
    /**根据机构编码查询机构基本信息*/
    List<Map<String,String>> getOrgByOrgCode(String orgCode);
    
    /**根据机构编码查询机构名称*/
    public List<Organization> getOrgNameByCode(String orgCode);
    
    /** 根据地区查询地区下机构的信息 */
    List<String> searchLowOrgByRegionCode(String str) ;
    /******************************************************************************************************/


    /**查询当前登录人角色信息*/
    List<Map<String,Object>> searchRoleInfoByUerId(int userId);
    /**查询当前登录人角色信息*/
    List<SystemRole> getRolesByUserId(int userId);

    /**查询当前登陆人系统下菜单权限信息*/
    List<Map<String,Object>> serchResourcesByUserIdAndSystemId(int userId, int systemId);
    /**查询当前登陆人系统下菜单权限信息*/
    List<SysResources> getResourceByUserIdAndSystemId(int userId, int systemId);

    /**查询当前登陆人系统下所有menu权限信息*/
    List<SysResources> serchMenusByUserIdAndSystemId(int userId, int systemId);

    /*******************************************用户信息查询end**********************************************/





}
