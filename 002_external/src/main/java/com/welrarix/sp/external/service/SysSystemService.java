package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.SysSystem;
import com.github.pagehelper.PageInfo;

import java.util.Map;

/**
 *
 * 描述:子系统服务 service
 *
 */
public interface SysSystemService {
    /**
     * 描述:新增子系统
     */
    CommonResult save(SysSystem sysSystem);

    /**
     * 描述:更新子系统
     */
    CommonResult update(SysSystem sysSystem);

    /**
     * 描述:物理删除子系统(直接delete)
     */
    CommonResult delete(int id);

    /**
     * 描述:根据id查询子系统信息
     */
    CommonResult queryById(int id);

    /**
     * 描述:逻辑删除(把operate_flag置为0)
     */
    CommonResult logicDelete(SysSystem sysSystem);

    /**
     * 描述:根据条件分页查询(根据系统名称模糊匹配)
     */
    PageInfo queryPage(int pageNum, int pageSize, Map<String, Object> params);

    /**
     * 描述:查询平台和所有子系统
     */
    Map<String, Object> queryPlatformAndSystem();

}
