package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.SysResources;
import com.welrarix.sp.external.model.vo.SysResourcesWrapper;
import com.welrarix.sp.external.model.vo.Tree;

import java.util.List;
import java.util.Map;

/**
 * 描述: 系统功能管理 service接口
 */
public interface SysResourcesService {

    /**
     * 描述:新增系统功能信息
     */
    CommonResult save(SysResources sysResources);

    /**
     * 描述: 修改系统功能信息
     */
    CommonResult update(SysResources sysResources);

    /**
     * 描述: 删除系统功能信息
     */
    CommonResult delete(int id);


    /**
     * 描述: 根据id获取功能信息
     */
    CommonResult queryById(int id);


    /**
     * 描述:获取某个系统下功能信息列表
     */
    List<SysResources> queryBySystemId(Map<String, Object> params);

    /**
     * 描述: 把数据更新可用状态
     */
    CommonResult logicDelete(SysResources sysResources);

    /**
     *
     * @descript: 根据子系统id查询资源列表
     * @param systemId: 系统id
     * @return List<SysResources>
     */
    List<SysResources> queryAll(int systemId);

    /**
     * 描述: 查询功能菜单树
     * param: systemId 子系统ID
     */
    List<Tree> queryAllMenuTree(int systemId);

    /**
     * 描述: 查询所有功能树
     * param: systemId 子系统ID
     */
    List<Tree> queryAllTree(int systemId);

    /**
     * 描述: 查询所有功能列表
     * param: params 查询条件
     */
    List<SysResourcesWrapper> queryForTreeGrid(Map<String, Object> params);
}
