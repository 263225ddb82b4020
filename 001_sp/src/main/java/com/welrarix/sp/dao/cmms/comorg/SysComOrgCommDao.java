package com.welrarix.sp.dao.cmms.comorg;

import java.util.List;
import java.util.Map;

/**
 * Rows come back as Object[] in the column order of each query, so callers index by position.
 */
public interface SysComOrgCommDao
{    
    public List<Object[]> queryComOrgDetails(Map<String, Object> map);
    
    public List<Object[]> getSelectOption();
    
    public List<Object[]> getComOrgType();
    
    public int queryCount(Map<String, Object> map);
    
    /**
     * Returns id and name of organizations whose type is the first two digits of type.
     */
    public List<Object[]> queryPid(int type);
    
}
