package com.welrarix.sp.dao.cmms.toppage;

import com.welrarix.sp.domain.cmms.SysPlatform;
import com.welrarix.sp.domain.cmms.SysSystem;

import java.util.List;

/**
 * 应用门户Dao
 */
public interface TopPageDao {
	
	/**
	 * 根据用户id查询用户拥有的平台
	 * 
	 * @param userId
	 *            用户id
	 * @return 返回用户拥有的平台
	 */
	List<SysPlatform> findPlatformByUserId(int userId);
	
	/**
	 * 根据用户id和平台id查询系统信息
	 * 
	 * @param userId
	 *            用户id
	 * @param platformId
	 *            平台id
	 * @return 返回系统信息
	 */
	List<SysSystem> findSystemByUserIdAndPlatformId(int userId,int platformId);
}
