package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.SysRoleResource;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * grant takes resource ids as Strings, but listOfResourceIdByRoleId returns Integers, so callers
 * convert between the two.
 */
public interface SysRoleResourceService {

    CommonResult save(SysRoleResource sysRoleResource);

    CommonResult update(SysRoleResource sysRoleResource);

    CommonResult delete(int id);

    CommonResult queryById(int id);

    PageInfo queryPage(int pageNum, int pageSize);

    /**
     * 描述:给角色授权
     */
    CommonResult grant(int roleId, List<String> rids);

    /**
     * 描述:根据角色id查询资源id列表
     */
     List<Integer> listOfResourceIdByRoleId(int roleId);
}
