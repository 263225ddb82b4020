/*
 * Declares organization management: create, update, delete by id with a status argument, single
 * and paged lookup, child lookup by parent id, a full list filtered by an example Organization,
 * and lookup by region code. Single-record writes and reads return CommonResult<Organization>, the
 * paged query returns PageInfo, and the rest return plain lists.
 */
package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.Organization;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OrganizationService {

    /**
     * 描述:新增机构
     */
    CommonResult<Organization> save(Organization organization);

    /**
     * 描述:更新机构
     */
    CommonResult<Organization> update(Organization organization);

    /**
     * 描述:删除机构
     */
    CommonResult<Organization> delete(int id , int status);

    /**
     * 描述:根据id查询机构
     */
    CommonResult<Organization> queryById(int id);

    /**
     * 描述:分页查询
     */
    PageInfo<Organization> queryPage(int pageNum, int pageSize, Organization organization);

    /**
     * 描述:根据父级id查找子机构
     * @param: parentId 父级id
     */
    List<Organization> findChildOrganizations(int parentId);

    /**
     * 描述:查询所有机构(树状查询机构需要)
     */
    List<Organization> queryAllOrgs(Organization organization);

    /**
     * 根据地区查询机构信息
     * @param regionCode
     * @return
     */
    List<Organization> getOrgInfoByRegionCode(String regionCode);

}
