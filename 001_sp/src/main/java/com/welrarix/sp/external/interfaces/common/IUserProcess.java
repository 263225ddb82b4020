package com.welrarix.sp.external.interfaces.common;

import com.welrarix.sp.util.TopMenu;

import java.util.List;

/**
 * Lookups return raw Object[] rows whose column order this interface does not fix.
 * searchMenuInfoByUserId takes (sysId, userId) but searchEleInfoByUserId takes (userId, menuId).
 * Both are int, so swapping them still compiles.
 */
public interface IUserProcess {
    /**
     * Keyed by login name and returns one String, unlike the int userId lookups below.
     */
    String getUserInfo(String userName);
    
    /**
     * 获取用户相关的顶层菜单
     * @param userName
     * @return
     */
    public List<TopMenu> getUserTopMenu(String userName);
    
    /**
     * 通过用户ID查询人员信息
     * @param userId
     * @return
     */
    List<Object[]> searchStaffInfoByUserId(int userId);
    
    /**
     * 通过用户ID查询管辖医院信息
     * @param userId
     * @return
     */
    List<Object[]> searchHosInfoByUserId(int userId);
    
    /**
     * 通过用户ID查询基层卫生机构信息
     * @param userId
     * @return
     */
    List<Object[]> searchBaseComInfoByUserId(int userId);
    
    /**
     * 通过用户ID查询卫生机构信息
     * @param userId
     * @return
     */
    List<Object[]> searchGovInfoByUserId(int userId);
    
    /**
     * 通过用户ID查询角色信息
     * @param userId
     * @return
     */
    List<Object[]> searchRoleInfoByUerId(int userId);
    
    /**
     * 通过用户ID查询角色-系统关联信息
     * @param userId
     * @return
     */
    List<Object[]> searchSysInfoByUserId(int userId);
    
    /**
     * 查询用户的菜单信息
     * @param sysId
     * @param userId
     * @return
     */
    List<Object[]> searchMenuInfoByUserId(int sysId, int userId);


    /**
     * 查询用户的权限元素信息
     * @param userId
     * @param menuId
     * @return
     */
    List<Object[]> searchEleInfoByUserId(int userId, int menuId);
    
    /**
     * 查询用户的信息
     * @param userName
     * @return
     */
    List<Object[]> searchUserInfoByUserName(String userName);

    /**
	 * 通过行政机构编码来获取顶层机构
	 * @param govOrgCode  行政机构编码
	 * @return
	 */
	List<Object[]> searchTopOrgByGovOrgCode(String govOrgCode);

	/**
	 * 通过顶层行政机构编码来获取低级的行政机构信息
	 * @param topGovOrgCode 顶层行政机构编码
	 * @return
	 */
	List<String> searchLowOrgByGovOrgCode(String topGovOrgCode);

	/**
	 * 通过最大的区域编码来获取低级的行政机构编码
	 * @param maxRegionCode
	 * @return
	 */
	List<String> searchLowOrgByRegionCode(String maxRegionCode);

	/**
	 * 获取用户的顶层区域
	 * @param userName
	 * @return
	 */
	List<Object[]> getTopRegionByUserName(String userName);

	/**
	 * 获取用户的下级行政机构
	 * @param userName
	 * @return
	 */
	String getLowOrgStrByUserName(String userName);
}
