package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.SysPlatform;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

/**
 * 描述:系统服务 service
 */

public interface SysPlatformService {
    /**
     * 描述:新增系统
     */
    CommonResult save(SysPlatform sysPlatform);

    /**
     * 描述:更新系统
     */
    CommonResult update(SysPlatform sysPlatform);

    /**
     * 描述:逻辑删除(更新operate_flag)
     */
    CommonResult logicDelete(SysPlatform sysPlatform);

    /**
     * 描述:物理删除
     */
    CommonResult delete(int id);

    /**
     * 描述:根据id查询系统信息
     */
    CommonResult queryById(int id);

    /**
     * 描述:查询所有
     */
    List<SysPlatform> queryAll(Map<String, Object> params);

    /**
     *
     * @descript: 分页查询sysPlatform列表
     * @return PageInfo
     */
    PageInfo queryPage(int pageNum, int pageSize, String name);
}
