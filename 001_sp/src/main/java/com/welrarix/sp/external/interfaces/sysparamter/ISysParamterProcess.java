package com.welrarix.sp.external.interfaces.sysparamter;

import java.util.List;
import java.util.Map;

/**
 * 系统参数接口
 * 
 */
public interface ISysParamterProcess
{
    /**
     * 查询参数列表
     * @param param
     * @return
     */
    public List<Map<String, String>> getSysParams(Map<String, String> param);
}
