package com.welrarix.sp.external.service;

import com.welrarix.common.model.CommonResult;
import com.welrarix.sp.external.model.LogManagement;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

/**
 * 功能：日志管理表业务服务类
 */
public interface LogManagementService {

    /**
     * 描述: 根据参数查询日志表
     * pagehelper分页
     */
    PageInfo queryLogInfo(int pageNum, int pageSize,Map<String, Object> params);

    /**
     * 描述: 添加一条日志信息到日志管理表中
     */
    CommonResult insertLogInfo(LogManagement logManagement);

    /**
     * 描述: 删除一条日志信息
     */
    CommonResult deleteLogInfo(LogManagement logManagement);

    /**
     * 描述: 批量删除日志信息
     * Parameters:
     *  startTime:开始时间
     * endTime:结束时间
     * logManagementList:要清理的日志信息表
     */
    CommonResult deleteLogInfos(String startTime,String endTime,List<LogManagement> logManagementList);
}
