package com.welrarix.sp.external.interfaces.sysparam;

/**
 * 系统参数接口
 * 
 */
public interface ISysParamProcess
{
    
    /**
     * 查询系统参数值(根据系统参数表id查询系统参数值)
     * @param id
     * @return
     */
    public String queryBasePathById(String id);
}
