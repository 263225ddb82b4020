/*
 * Reads and maintains organisation records. Queries go through SysComOrgCommDao and writes go
 * through SysComOrgDao, both fetched from SpringContextHolder on each call. Updates and saves copy
 * form values from a string map onto a SysComOrg entity and stamp the operator and time. They
 * report 0 for success or 1 when the DAO write throws, logging the stack trace through the shared
 * static log. Deletion is soft: rows get delFlag 1 instead of being removed. Two methods turn
 * query rows into DTO lists and serialise them with JsonUtils inside a BaseJsonVo success wrapper,
 * returning null when there are no rows.
 */
package com.welrarix.sp.external.interfacesImpl.comorg;

import com.welrarix.sp.dao.cmms.SysComOrgDao;
import com.welrarix.sp.dao.cmms.comorg.SysComOrgCommDao;
import com.welrarix.sp.domain.cmms.SysComOrg;
import com.welrarix.sp.external.api.dictionary.BaseJsonVo;
import com.welrarix.sp.external.api.dictionary.JsonUtils;
import com.welrarix.sp.external.interfaces.comorg.IComOrgProcess;
import com.welrarix.sp.pojo.cmms.org.SelectDto;
import com.welrarix.sp.pojo.cmms.org.orgList;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 社团信息操作业务
 */
public class IComOrgProcessImpl implements IComOrgProcess{
	
	/**
	 * Receives the full stack traces that the write methods capture into a string before returning
	 * 1.
	 */
	private static final Log log = LogFactory.getLog(IComOrgProcessImpl.class);
	/** 
	 * 查询社团信息表的详情；并返回list
	 * @param map 查询条件
	 * @return list  社团信息详情
	 * @see IComOrgProcess#queryComOrgInfo(map)
	 */
	@Override
	public List<Object[]> queryComOrgInfo(Map<String,Object> map){
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		return sysComOrgCommDao.queryComOrgDetails(map);
	}
 /**
  * 查询社团信息表的任一条信息详情
  * @param id 社团信息表的id
  * @return list 社团信息详情
  * @see IComOrgProcess#queryModifyInfo(id)
  */
	@Override
	public List<Object[]> queryModifyInfo(Integer id) {
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		// Reuses the details query with only an id condition, so the result comes back as a list
		// of rows, as it does for queryComOrgInfo.
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("id", id);
		return sysComOrgCommDao.queryComOrgDetails(map);
	}
	
	/**
	 * 修改页面的修改操作
	 * @param id 社团信息表id
	 * @param map 社团名称、类型、地区等修改的信息
	 * @param userName 操作人
	 * @return 保存成功（0）失败（1）
	 * @see IComOrgProcess#updateComOrgInfo(id, map, userName)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int updateComOrgInfo(Integer id,Map<String, String> map,String userName) {
		SysComOrgDao sysComOrgDao=(SysComOrgDao) SpringContextHolder.getBean("sysComOrgDao");
		// Every listed field is overwritten from the map, so a key missing from it passes null to
		// that setter. Type and pid are parsed with Integer.valueOf outside the try, so a missing
		// or non-numeric value throws NumberFormatException to the caller instead of returning 1.
		SysComOrg sco=sysComOrgDao.getByPK(id);
		sco.setOrgCode(map.get("orgCode"));//社团code
		sco.setName(map.get("name"));//社团名称
		sco.setType(Integer.valueOf(map.get("type")));//社团类型
		sco.setPid(Integer.valueOf(map.get("pid")));//隶属行政主管单位
		sco.setArea(map.get("area"));//地区
		sco.setAddress(map.get("address"));//地址
		sco.setTel(map.get("tel"));//电话
		sco.setPerson(map.get("person"));//负责人
		sco.setPost(map.get("post"));//负责人职务
		sco.setMemo(map.get("memo"));//备注
		sco.setLastModifyOperator(userName);
		sco.setLastModifyDatetime(new Date());
		try {
			sysComOrgDao.update(sco);
			return 0;
		} catch (Exception e) {
			// The trace is printed into an in-memory buffer so it can be logged as one error
			// message.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();// 创建一个内存缓冲区
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return 1;
		}
	}
	
	/** 
	 * 社团信息表的查询，获取下拉option
	 * @return orgList 下拉选项
	 * @see IComOrgProcess#queryComOrgOption()
	 */
	@Override
	public List<Object[]> queryComOrgOption() {
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		return sysComOrgCommDao.getSelectOption();
	}
	
	/**
	 * 获取对应类型的隶属单位选项
	 * @param  type 类型
	 * @return 对应类型的隶属单位
	 */
	@Override
	public List<Object[]> queryPidOption(int type) {
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		return sysComOrgCommDao.queryPid(type);
	}

	/** 
	 * 社团信息表的查询，获取社团类型option
	 * @return  社团类型 对应编码code
	 */
	@Override
	public List<Object[]> queryComOrgType() {
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		return sysComOrgCommDao.getComOrgType();
	}
/**
 * 获取查询对应的记录数
 * @param map
 * @return int
 * @see IComOrgProcess#queryCount(map)
 */
	@Override
	public int queryCount(Map<String, Object> map) {
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		return sysComOrgCommDao.queryCount(map);
	}

	/**
	 *保存操作
	 * @param map 社团信息 code,name、type等信息
	 * @param userName 操作人
	 * @return 保存成功（0）失败（1）
	 * @see IComOrgProcess#saveComOrgInfo(map, userName)
	 */
	@Override
	public int saveComOrgInfo(Map<String, String> map,String userName) {
		SysComOrgDao sysComOrgDao=(SysComOrgDao) SpringContextHolder.getBean("sysComOrgDao");
		// The insert and last-modify fields both record the caller, and the two timestamps come
		// from separate Date calls. delFlag 0 marks the new row as not deleted.
		SysComOrg sco = new SysComOrg();
		sco.setOrgCode(map.get("orgCode"));
		sco.setName(map.get("name"));
		sco.setType(Integer.valueOf(map.get("type")));
		sco.setPid(Integer.valueOf(map.get("pid")));
		sco.setArea(map.get("area"));
		sco.setAddress(map.get("address"));
		sco.setTel(map.get("tel"));
		sco.setPerson(map.get("person"));
		sco.setPost(map.get("post"));
		sco.setMemo(map.get("memo"));
		sco.setInsertOperator(userName);
		sco.setInsertDatetime(new Date());
		sco.setLastModifyOperator(userName);
		sco.setLastModifyDatetime(new Date());
		sco.setDelFlag((short)0);
		try {
			sysComOrgDao.save(sco);
			return 0;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();// 创建一个内存缓冲区
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		// Reached only when save threw, after the trace has been logged.
		return 1;
	}
/**
 * 删除操作
 * @param ids 
 * @return 删除成功0，失败1
 * @see IComOrgProcess#deleteBaseOrgInfo(ids)
 */
	@Override
	public int deleteBaseOrgInfo(int[] ids) {
		SysComOrgDao sysComOrgDao=(SysComOrgDao) SpringContextHolder.getBean("sysComOrgDao");
		try {
			// Each id is loaded and flagged with delFlag 1 and operator "admin", whoever the
			// caller is. If one update throws, the ids before it have already been passed to
			// update and the method returns 1. An empty array returns 0.
			for (int id:ids) {
				SysComOrg sco=sysComOrgDao.getByPK(id);
				sco.setLastModifyOperator("admin");
				sco.setLastModifyDatetime(new Date());
				sco.setDelFlag((short)1);
				sysComOrgDao.update(sco);
			}
			return 0;
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();// 创建一个内存缓冲区
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());	
			return 1;
		}
	}

	/**
	 * Maps detail rows by position into orgList DTOs, using columns 0 to 9 and column 12. Columns
	 * 10 and 11 are not read, and columns 3 and 4 are cast to String. Returns null rather than an
	 * empty JSON payload when the query finds nothing.
	 */
	@Override
	public String getComOrgJson(Map<String, Object> map) {
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		String jsonArr = null;
		//查询
		List<Object[]> orgList1=sysComOrgCommDao.queryComOrgDetails(map);
		List<orgList> list = new ArrayList<orgList>();  
		for(Object[] object:orgList1){
			orgList dto=new orgList();
			dto.setId((Integer)object[0]);
			dto.setOrgCode((String)object[1]);
			dto.setName((String)object[2]);
			dto.setType((String)object[3]);
			dto.setPid((String)object[4]);
			dto.setArea((String)object[5]);
			dto.setAddress((String)object[6]);
			dto.setTel((String)object[7]);
			dto.setPerson((String)object[8]);
			dto.setPost((String)object[9]);
			dto.setMemo((String)object[12]);
			list.add(dto);
		}
		if(list!=null&&list.size()>0){
			jsonArr=JsonUtils.getJson(BaseJsonVo.success(list));
		}
		return jsonArr;
	}

	/**
	 * Builds select options from the type rows, with column 0 as the value and column 1 as the
	 * label, and returns null when there are none.
	 */
	@Override
	public String getComTypeJson() {
		SysComOrgCommDao sysComOrgCommDao=(SysComOrgCommDao) SpringContextHolder.getBean("sysComOrgCommDao");
		String jsonArr = null;
		List<Object[]> optionList = sysComOrgCommDao.getComOrgType();
		List<SelectDto> selectList = new ArrayList<SelectDto>();
		for(Object[] obj:optionList){
			SelectDto sdto=new SelectDto();
			sdto.setValue((String)obj[0]);
			sdto.setName((String)obj[1]);
			selectList.add(sdto);
		}
		if(selectList!=null&&selectList.size()>0){
			jsonArr=JsonUtils.getJson(BaseJsonVo.success(selectList));
		}
		return jsonArr;
	}

}
