package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;

import java.util.List;

/**
 * grant takes role ids as Strings, while userId is an int.
 */
public interface SysUserRoleService {

    /**
     * 描述: 根据用户id查询关联角色
     * param： userId 用户ID
     */
    CommonResult queryByUserId(int userId);

    /**
     * 描述: 为用户授权
     * param： userId 用户ID,roleIds 角色ID列表
     */
    CommonResult grant(int userId, List<String> roleIds);
}
