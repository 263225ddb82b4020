/*
 * Manages batch script records and their parameters, fetching each DAO from the Spring context by
 * bean name on every call. Batches are read and listed as maps keyed by snake_case column names.
 * They are created or updated only after checks that the class name and the batch name are not
 * already used. Parameters are deleted, or deleted and re-inserted. Rows from SysCollectDao are
 * read by fixed index, so the column order of its queries must match the positions used here.
 * saveSysBatch and updateBatch report their outcome through the "r" and "reason" keys of the
 * returned map.
 */
package com.welrarix.sp.external.interfacesImpl.collect;

import com.welrarix.sp.dao.cmms.SysBatchDao;
import com.welrarix.sp.dao.cmms.SysBatchParamDao;
import com.welrarix.sp.dao.cmms.collect.SysCollectDao;
import com.welrarix.sp.domain.cmms.SysBatch;
import com.welrarix.sp.domain.cmms.SysBatchParam;
import com.welrarix.sp.external.interfaces.collect.ICollectProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ICollectProcessImpl implements ICollectProcess {

	@Override
	public List<Map<String, Object>> findTheScript(Map<String, Object> pageInfo) {
		List<Map<String, Object>> page=new ArrayList<Map<String,Object>>();
		SysCollectDao sysCollectDao = (SysCollectDao) SpringContextHolder.getBean("sysCollectDao");
		List<Object[]> dtlist=sysCollectDao.findTheScript(pageInfo);
		// The total is counted once with the same pageInfo and copied into every row, so callers
		// read it from any row. An empty page therefore carries no total.
		int totalNum=sysCollectDao.findTheTotalNum(pageInfo);
		Map<String, Object> map=null;
		for (Object[] dt : dtlist) {
			map=new HashMap<String, Object>();
			// Positions 0 to 8 must follow the select order of findTheScript. Moving a column
			// there shifts every key filled below.
			map.put("id", dt[0]);
			map.put("batch_name", dt[1]);
			map.put("batch_description", dt[2]);
			map.put("org_id", dt[3]);
			map.put("org_name", dt[4]);
			map.put("insert_datetime", dt[5]);
			map.put("last_modify_datetime", dt[6]);
			map.put("batch_class_name", dt[7]);
			map.put("batch_path", dt[8]);
			map.put("totalNum", totalNum);
			page.add(map);
		}
		return page;
	}

	@Override
	public void deleteBatch(int id) {
		SysBatchDao sbd=(SysBatchDao) SpringContextHolder.getBean("sysBatchDao");
		SysBatchParamDao sbpd=(SysBatchParamDao) SpringContextHolder.getBean("sysBatchParamDao");
		// The batch is removed first, then its parameters. Each parameter is found through
		// findTheParam and reloaded by its key in column 0 before it is deleted. With a null or
		// empty list, only the batch is removed.
		SysBatch sb=sbd.getByPK(id);
		sbd.delete(sb);
		SysCollectDao sysCollectDao = (SysCollectDao) SpringContextHolder.getBean("sysCollectDao");
		List<Object[]> sbplst=sysCollectDao.findTheParam(id);
		if((sbplst!=null)&&(sbplst.size()!=0))
		{
		for(Object[] obj:sbplst)
		{
			sbpd.delete(sbpd.getByPK((Integer)obj[0]));
		}
		
		}
	}

	@Override
	public Map<String, Object>  saveSysBatch(Map<String, Object> pageInfo) {
		String reason="";
		Boolean r=true;
		SysBatchDao sbd=(SysBatchDao) SpringContextHolder.getBean("sysBatchDao");
		Map<String, Object> map=new HashMap<String, Object>();

		SysCollectDao sysCollectDao = (SysCollectDao) SpringContextHolder.getBean("sysCollectDao");
		List<Object[]> sblst=new ArrayList<Object[]>();
		List<Object[]> osblst=new ArrayList<Object[]>();
		// Both checks always run. If both find a match, the batch-name message replaces the
		// class-name one, so "reason" names only the last failed check.
		sblst = sysCollectDao.checkScriptClassName((String)pageInfo.get("batchClassName"));
		osblst =sysCollectDao.checkBatchName((String)pageInfo.get("batchName"));
		if ((sblst != null) && (sblst.size() != 0)) { 
			r=false;
			reason="上传脚本类名已经存在!";
		}
		if ((osblst != null) && (osblst.size() != 0)) {
			r=false;
			reason="批处理业务名已经存在!";
		}
		// "r" and "reason" are filled before any write. On a failed check the map is returned with
		// r false and nothing saved.
		map.put("r", r);
		map.put("reason", reason);
		if(r){
		SysBatch sb=new SysBatch();
		sb.setBatchName((String)pageInfo.get("batchName"));
		sb.setBatchDescription((String)pageInfo.get("batchDescription"));
		// orgId is set only when present. The cast throws ClassCastException if the caller
		// supplies a value of another type.
		if(pageInfo.get("orgId")!=null)
		{
			sb.setOrgId((Integer)pageInfo.get("orgId"));
		}
		sb.setOrgName((String)pageInfo.get("orgName"));
		sb.setBatchPath((String)pageInfo.get("batchPath"));
		sb.setBatchClassName((String)pageInfo.get("batchClassName"));
		sb.setLastModifyDatetime(new Date());
		sb.setInsertDatetime(new Date());
		sbd.save(sb);
		map.put("r", true);
		return map;
		}else
		{
			return map;}
	}

	@Override
	public Map<String, Object> updateBatch(Map<String, Object> pageInfo) {
		String reason="";
		Boolean r=true;
		SysBatchDao sbd=(SysBatchDao) SpringContextHolder.getBean("sysBatchDao");
		Map<String, Object> map=new HashMap<String, Object>();
		
		SysCollectDao sysCollectDao = (SysCollectDao) SpringContextHolder.getBean("sysCollectDao");
		List<Object[]> sblst=new ArrayList<Object[]>();
		List<Object[]> osblst=new ArrayList<Object[]>();
		sblst = sysCollectDao.checkScriptClassName((String)pageInfo.get("batchClassName"));
		osblst =sysCollectDao.checkBatchName((String)pageInfo.get("batchName"));
		// A match is ignored when the first matching row's id equals the batch's own id, so
		// keeping an unchanged name passes. For batch 7, a class name held by row 7 is fine, but
		// one held by row 9 sets r to false. Only the first row is compared.
		if ((sblst != null) && (sblst.size() > 0) && (((Integer)sblst.get(0)[0]).intValue() != ((Integer)pageInfo.get("id")).intValue())) { 
			r=false;
			reason="上传脚本类名已经存在!";
		}
		if ((osblst != null) &&( osblst.size() > 0) && (((Integer)osblst.get(0)[0]).intValue() != ((Integer)pageInfo.get("id")).intValue())) { 
			r=false;
			reason="批处理业务名已经存在!";
		}
		map.put("r", r);
		map.put("reason", reason);
		if(r){
		// Reloads the stored record, so the insert time and any field not set below keep their
		// values.
		SysBatch sb=sbd.getByPK((Integer)pageInfo.get("id"));
		sb.setBatchName((String)pageInfo.get("batchName"));
		sb.setBatchDescription((String)pageInfo.get("batchDescription"));
		if(pageInfo.get("orgId")!=null)
		{
			sb.setOrgId((Integer)pageInfo.get("orgId"));
		}
		sb.setOrgName((String)pageInfo.get("orgName"));
		sb.setBatchPath((String)pageInfo.get("batchPath"));
		sb.setBatchClassName((String)pageInfo.get("batchClassName"));
		sb.setLastModifyDatetime(new Date());
		sbd.update(sb);
		map.put("r", true);
		return map;
		}else{
		return map;
	}
	}

	@Override
	public Map<String, Object> findTheScript(int id) {
		SysBatchDao sbd=(SysBatchDao) SpringContextHolder.getBean("sysBatchDao");
		SysBatch sb=sbd.getByPK(id);
		// An id with no batch gives null instead of a map.
		if(sb!=null)
		{
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("id", sb.getId());
			map.put("batch_name", sb.getBatchName());
			map.put("batch_description", sb.getBatchDescription());
			map.put("org_id", sb.getOrgId());
			map.put("org_name", sb.getOrgName());
			map.put("insert_datetime", sb.getInsertDatetime());
			map.put("last_modify_datetime", sb.getLastModifyDatetime());
			map.put("batch_class_name", sb.getBatchClassName());
			map.put("batch_path", sb.getBatchPath());
			return map;
		}else
		{
			return null;	
		}
		}

	@Override
	public List<Map<String, Object>> findTheParam(int id) {
		SysCollectDao sysCollectDao = (SysCollectDao) SpringContextHolder.getBean("sysCollectDao");
		List<Map<String, Object>> maplist=new ArrayList<Map<String,Object>>();
		List<Object[]> paramlist=sysCollectDao.findTheParam(id);
		
		// A null result yields an empty list. Column 0, the parameter's own key, is not copied;
		// positions 1 to 3 are the name, value and batch id.
		if(paramlist!=null){
			for(Object[] obj:paramlist)
			{
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("param_name", obj[1]);
				map.put("param_value", obj[2]);
				map.put("sys_batch_id", obj[3]);
				maplist.add(map);
			}
		return maplist;
		}else
		{return maplist;}
	

	}

	@Override
	//参数修补与添加
	public Map<String, Object>  updateParams(List<String[]> params, int type, int id) {
		SysBatchParamDao sbpd=(SysBatchParamDao) SpringContextHolder.getBean("sysBatchParamDao");
		SysCollectDao sysCollectDao = (SysCollectDao) SpringContextHolder.getBean("sysCollectDao");
		// With type 1, all parameters of batch id are deleted and each given entry is inserted.
		// Any other type only deletes. Both paths return null.
		if(type == 1)
		{
			List<Object[]> sbplst=sysCollectDao.findTheParam(id);
			if((sbplst!=null)&&(sbplst.size()!=0))
			{
			for(Object[] obj:sbplst)
			{
				sbpd.delete(sbpd.getByPK((Integer)obj[0]));
			}
			
			}
			for(String[] str:params)
			{
				SysBatchParam sbp=new SysBatchParam();
				sbp.setInsertDatetime(new Date());
				sbp.setLastModifyDatetime(new Date());
				sbp.setParamName(str[0]);
				sbp.setParamValue(str[1]);
				// Each entry is {name, value, batchId}. The batch id comes from str[2], not from
				// the id argument, and parseInt throws if it is not numeric.
				sbp.setSysBatchId(Integer.parseInt(str[2]));
				sbpd.save(sbp);
			}
			return null;
		}else{
			List<Object[]> sbplst=sysCollectDao.findTheParam(id);
			if((sbplst!=null)&&(sbplst.size()!=0))
			{
			for(Object[] obj:sbplst)
			{
				sbpd.delete(sbpd.getByPK((Integer)obj[0]));
			}
			
			}
			return null;
		}
	}

}
