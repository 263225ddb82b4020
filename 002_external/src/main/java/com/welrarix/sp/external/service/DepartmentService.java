package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.Department;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 科室Service
 */
public interface DepartmentService {

    /**
     * 保存对象
     * @param department
     * @return
     */
    CommonResult<Department> save(Department department);

    /**
     * 更新对象
     * @param department
     * @return
     */
    CommonResult<Department> update(Department department);


    /**
     * 删除对象
     *
     * @param id
     * @return
     */
    CommonResult<Department> delete(int id, int status) ;

    /**
     * 根据id查询
     * @param id
     * @return
     */
    CommonResult<Department> queryById(int id);
    
    /**
     * 分页查询
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageInfo<Department> queryPage(int pageNum, int pageSize, Department department);

    /**
     * 根据父级ID查找子节点
     * @param parentId
     * @return
     */
    List<Department> findChildDepartments(int parentId);

    /**
     * 根据机构id查询科室
     * @param orgId
     * @return
     */
    List<Department> findAllDepartments(int orgId);

    /**
     * 科室查询（查询单位下所有科室）
     * @param department
     * @return
     */
    List<Department> queryAllDept(Department department);
}
