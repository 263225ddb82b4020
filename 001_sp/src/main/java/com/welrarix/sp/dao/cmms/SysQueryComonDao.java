/*
 * Declares lookups keyed by a numeric user id, a user name, a government org code or a region
 * code. Unlike the entity DAOs, it does not extend IDao.
 */
package com.welrarix.sp.dao.cmms;

import com.welrarix.sp.pojo.cmms.demo.UserInfo;

import java.util.List;

public interface SysQueryComonDao {

    /**
     * This is the only method that returns a typed object; every other lookup yields untyped
     * Object[] rows, and callers must know the column order of each.
     */
    public UserInfo getUserDetails(String userName);

    List<Object[]> getStaffInfoByUserId(int userId);

    List<Object[]> getHosInfoByUserId(int userId);

    List<Object[]> getGovInfoByUserId(int userId);

    List<Object[]> getBaseComInfoByUserId(int userId);

    List<Object[]> getRoleInfoByUserId(int userId);

    List<Object[]> getSysPrivInfoByUserId(int userId);

    /**
     * Menu and element lookups also need a system id or a menu id besides the user.
     */
    List<Object[]> getMenuInfoByUserId(int userId, int sysId);

    List<Object[]> getEleInfoByUserId(int userId, int menuId);

    List<Object[]> getUserInfoByUserName(String userName);

    List<Object[]> getTopOrgByGovOrgCode(String govOrgCode);

    List<Object[]> getLowOrgByGovOrgCode(String govOrgCode);

    List<Object[]> getLowRegionByRegionCode(String regionCode);

    List<Object[]> getTopRegionByUserName(String userName);

}
