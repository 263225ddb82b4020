/*
 * Declares raw-row lookups over sys_base_org: a filtered listing with its matching count, option
 * and type lists, and type-based queries.
 */
package com.welrarix.sp.dao.cmms.baseorg;

import java.util.List;
import java.util.Map;

public interface SysBaseOrgCommDao {
    /**
     * 列表
     */
    List<Object[]> queryBaseOrgDetails(Map<String,Object> paramsMap);

    List<Object[]> getSelectOption();

    List<Object[]> getBaseOrgType();

    int queryCount(Map<String,Object> paramsMap);

    List<Object[]> queryPid(int type);

}
