package com.welrarix.sp.external.service;

/**用户权限系统 根据用户名获取用户权限*/
public interface IpurviewService {
	/**根据用户名获取用户id*/
	int getUserIdByUserName(String userName);

    /**根据用户id和系统id获取 功能模块信息*/
    String getModuleJson(int userId, int systemId);
}
