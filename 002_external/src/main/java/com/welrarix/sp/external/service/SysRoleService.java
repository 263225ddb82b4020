/*
 * Declares role operations: create, update, physical delete by id, logical delete of a SystemRole,
 * a role tree, the full list, lookup by id and a paged query by system id and role name.
 */
package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.SystemRole;
import com.welrarix.sp.external.model.vo.Tree;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 描述: 角色管理 service接口
 */
public interface SysRoleService {

    CommonResult save(SystemRole systemRole);

    CommonResult update(SystemRole systemRole);

    CommonResult delete(int id);

    /**
     * 描述:把当前对象设置为不可用
     */
    CommonResult logicDelete(SystemRole systemRole);

    /**
     * 描述:获取角色树
     */
    List<Tree> getRoleTree();

    /**
     * 描述:获取所有角色
     */
    List<SystemRole> queryAll();


    CommonResult queryById(int id);

    /**
     * systemId is an Integer, so callers may pass null, unlike the int page arguments.
     */
    PageInfo queryPage(int pageNum, int pageSize, Integer systemId, String roleName);
}
