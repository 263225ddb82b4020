/*
 * Declares administrative-region management: create, update, delete and fetch by id, paged and
 * unpaged queries from a parameter map, tree-grid and child lookups, state updates by region or
 * code, code checks returning int, deletion with an operator id, and region lists by parent or
 * region code.
 */
package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.SysRegion;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

/**
 * 描述:行政区域管理 service
 */
public interface SysRegionService {

    CommonResult save(SysRegion region);

    CommonResult update(SysRegion region);

    CommonResult delete(int id);

    CommonResult queryById(int id);

    /**
     * queryPage pages through pageNum and pageSize, while query takes only the map yet still
     * returns PageInfo.
     */
    PageInfo queryPage(int pageNum, int pageSize, Map<String, Object> params);


    PageInfo query(Map<String, Object> params);
    /**
     * 描述: 查询数据
     */
    List<SysRegion> queryTreeGrid(Map<String, Object> params);

    /**
     * 描述: 把数据更新Id可用状态
     */
    CommonResult updateState(SysRegion region);

    /**
     * 描述: 根据父级编码查询子节点
     */
    List<SysRegion> queryByParentCode(Map<String, Object> params);

    /**
     * 描述: 根据regionCode查询对象
     */
    CommonResult queryByRegionCode(String regionCode);

    /**
     * 描述: 获取旧的ParentCode
     */
    String getParentCodeOld(int id);


    /**
     * 描述: 判断最新部门编码的状态
     */
    int judgeNewPartmentCode(String code);

    /**
     * 描述: 判断旧部门编码的状态
     */
    int judgeOldPartmentCode(String code);

    /**
     * updateNewState and updateOldState take only a code, where updateState takes a whole
     * SysRegion.
     */
    CommonResult updateNewState(String code);

    CommonResult updateOldState(String code);

    int judgeChilden(String code);

    /**
     * 描述:删除当前行政区域 需要验证是否存在子节点
     */
    CommonResult delRegion(int id, int operatorId);

    /**
     * 描述:获取行政区域
     * @return
     */
     List<SysRegion> getSysRegionJson(String parentCode);

    /**
     * 描述:根据行政区域编码查询小区居委会
     * @return
     */
    List<SysRegion> getNeighborhoodCommittee(String regionCode);
}
