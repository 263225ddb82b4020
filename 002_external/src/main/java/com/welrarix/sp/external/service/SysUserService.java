package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.SysUser;
import com.github.pagehelper.PageInfo;

import java.util.Map;

/**
 * 描述: 用户信息管理
 */
public interface SysUserService {

    /**
     * 描述:添加用户
     */
    CommonResult save(SysUser userInfo);

    /**
     * 描述:更新用户
     */
    CommonResult update(SysUser userInfo);

    /**
     * 描述:物理删除用户(把数据库数据删除)
     */
    CommonResult delete(int id);

    /**
     * 描述:根据id查询用户信息
     */
    CommonResult queryById(int id);

    /**
     * 描述:分页查询
     * @Param userInfo 条件数据
     */
    PageInfo queryPage(int pageNum, int pageSize, SysUser userInfo);

    /**
     * 描述:修改密码
     */
    CommonResult modefyPwd(Map<String, Object> params);

}
