package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.Staff;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * delete takes only an id, with no status argument.
 */
public interface StaffService {

    /**
     * 描述:新增人员
     */
    CommonResult<Staff> save(Staff staff);

    /**
     * 描述:更新人员
     */
    CommonResult<Staff> update(Staff staff);

    /**
     * 描述:删除人员
     */
    CommonResult<Staff> delete(int id);

    /**
     * 描述:根据id查询人员
     */
    CommonResult<Staff> queryById(int id);

    /**
     * 描述:分页查询
     */
    PageInfo<Staff> queryPage(int pageNum, int pageSize, Staff staff);


    /**
     *  根据机构Id获去签约成员
     * @param orgId
     * @return
     */
    List<Staff> getStaffInfoByOrgId(int orgId);

}
