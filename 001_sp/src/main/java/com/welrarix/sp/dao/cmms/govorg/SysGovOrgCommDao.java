/*
 * Contract for reading organisation rows: filtered details with a matching count, code-name option
 * pairs, and parent candidates one level up.
 */
package com.welrarix.sp.dao.cmms.govorg;

import java.util.List;
import java.util.Map;

public interface SysGovOrgCommDao {
	public List<Object[]> queryGovOrgDetails(Map<String, Object> map);
	public List<Object[]> getSelectOption();
	public int queryCount(Map<String, Object> map);
	public List<Object[]> queryPid(int level);
}
