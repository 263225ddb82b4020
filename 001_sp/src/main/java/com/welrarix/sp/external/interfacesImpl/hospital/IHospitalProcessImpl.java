/*
 * Maintains hospital records and their links to departments through DAOs fetched from the Spring
 * context on each call. Hospitals are created, updated and soft-deleted by setting delFlag. They
 * are looked up by code or by criteria maps, and the results are reshaped into string maps or JSON
 * text. A department link is added as a relation row and removed by soft-deleting that relation;
 * for level 1 and level 2 nodes, the relations of child departments are cascaded as well. Return
 * codes differ between methods: the hospital save and update return 1 on success and 0 on failure,
 * while saveDept and deleteDept return 0 on success and 1 on failure.
 */
package com.welrarix.sp.external.interfacesImpl.hospital;

import com.welrarix.sp.dao.cmms.SysHosDao;
import com.welrarix.sp.dao.cmms.SysHosDeptRelationDao;
import com.welrarix.sp.dao.cmms.hospital.SysQueryHospitalDao;
import com.welrarix.sp.domain.cmms.SysHos;
import com.welrarix.sp.domain.cmms.SysHosDeptRelation;
import com.welrarix.sp.external.api.dictionary.BaseJsonVo;
import com.welrarix.sp.external.api.dictionary.JsonUtils;
import com.welrarix.sp.external.interfaces.hospital.IHospitalProcess;
import com.welrarix.sp.pojo.cmms.hospital.HospitalInfo;
import com.welrarix.sp.pojo.cmms.hospitaldept.HospitalDeptInfo;
import com.welrarix.sp.pojo.cmms.org.Hosdept;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IHospitalProcessImpl implements IHospitalProcess{
	private static final Log log = LogFactory
	.getLog(IHospitalProcessImpl.class);

	@Override
	public int saveHospitalInfo(Map<String, String> hospital) {
		// ret starts at 1, meaning success, and only the catch block sets it to 0.
		int ret = 1;
		try{
			SysHosDao sysHosDao = (SysHosDao)SpringContextHolder.getBean("sysHosDao");
			SysHos hospitalPo = new SysHos();
			hospitalPo.setHosCode(hospital.get("hospitalCode"));
			hospitalPo.setName(hospital.get("hospitalFullName"));
			hospitalPo.setShorthand( hospital.get("hospitalShortName"));
			hospitalPo.setLicense( hospital.get("license"));
			hospitalPo.setLevel( hospital.get("level"));
			hospitalPo.setArea( hospital.get("area"));
			hospitalPo.setAddress( hospital.get("address"));
			hospitalPo.setTel( hospital.get("telephone"));
			hospitalPo.setPerson( hospital.get("contactPerson"));
			hospitalPo.setPost(hospital.get("postCode"));
			hospitalPo.setMemo(hospital.get("memo"));
			// Integer.valueOf throws NumberFormatException when pid is missing or not numeric. The
			// catch then logs the error and returns 0 without saving.
			hospitalPo.setPid( Integer.valueOf(hospital.get("pid")));
			// One Date is shared by the insert and last-modify timestamps.
			Date date = new Date();
			hospitalPo.setInsertOperator( hospital.get("insertOperator"));
			hospitalPo.setInsertDatetime(date);
			hospitalPo.setLastModifyOperator(hospital.get("lastModifyOperator"));
			hospitalPo.setLastModifyDatetime(date);
			hospitalPo.setDelFlag((short) 0);
			sysHosDao.save(hospitalPo);
		} catch (Exception e) {
			// The stack trace is printed into a byte buffer so the whole trace goes into a single
			// log.error message.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}

	/**
	 * 检查医院是否存在
	 */
	@Override
	public boolean hasExistsHospital(String hospitalCode) {
		// A hospital counts as existing when getHospitalDetails returns a non-null result for its
		// code.
		boolean ret = false;
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		HospitalInfo hosInfo = sysQueryHospitalDao.getHospitalDetails(hospitalCode);
		if(hosInfo==null){
			ret = false;
		} else {
			ret = true;
		}
		return ret;
	}

	/* (non-Javadoc)
	 * @see com.welrarix.sp.external.interfaces.hospital.IHospitalProcess#updateHospitalInfo(java.util.Map)
	 */
	@Override
	public int updateHospitalInfo(Map<String, String> hospital) {
		int ret = 1;
		try{
			SysHosDao sysHosDao = (SysHosDao)SpringContextHolder.getBean("sysHosDao");
			// A missing or non-numeric hospitalId makes parseInt throw, and the method returns 0.
			// hosCode and the insert fields are never rewritten by this update.
			int hospitalId = Integer.parseInt(hospital.get("hospitalId"));
			SysHos hospitalPo = sysHosDao.getByPK(hospitalId);
			hospitalPo.setName(hospital.get("hospitalFullName"));
			hospitalPo.setShorthand( hospital.get("hospitalShortName"));
			hospitalPo.setLicense( hospital.get("license"));
			hospitalPo.setLevel( hospital.get("level"));
			hospitalPo.setArea( hospital.get("area"));
			hospitalPo.setAddress( hospital.get("address"));
			hospitalPo.setTel( hospital.get("telephone"));
			hospitalPo.setPerson( hospital.get("contactPerson"));
			hospitalPo.setPost(hospital.get("postCode"));
			hospitalPo.setMemo(hospital.get("memo"));
			hospitalPo.setPid( Integer.valueOf(hospital.get("pid")));
			Date date = new Date();
			hospitalPo.setLastModifyOperator(hospital.get("lastModifyOperator"));
			hospitalPo.setLastModifyDatetime(date);
			sysHosDao.update(hospitalPo);
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			ret = 0;
		}
		return ret;
	}

	@Override
	public Map<String, String> queryHospitalDetails(String hospitalCode) {
		// When no hospital matches the code, the method returns an empty map rather than null, so
		// callers must check for keys. pid is converted to a string by concatenation.
		Map<String,String> retMap = new HashMap<String, String>();
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		HospitalInfo hosInfo = sysQueryHospitalDao.getHospitalDetails(hospitalCode);
		if(hosInfo!=null){
			retMap.put("hospitalId",String.valueOf(hosInfo.getId()));
			retMap.put("hospitalFullName",hosInfo.getName());
			retMap.put("hospitalShortName",hosInfo.getShorthand());
			retMap.put("license",hosInfo.getLicense());
			retMap.put("level",hosInfo.getLevel());
			retMap.put("label",hosInfo.getLabel());
			retMap.put("area",hosInfo.getArea());
			retMap.put("address",hosInfo.getAddress());
			retMap.put("telephone",hosInfo.getTel());
			retMap.put("contactPerson",hosInfo.getPerson());
			retMap.put("postCode",hosInfo.getPost());
			retMap.put("memo",hosInfo.getMemo());
			retMap.put("pid",""+hosInfo.getPid());
		}
		return retMap;
	}

	@Override
	public List<Map<String, String>> searchHospitals(Map<String, String> criteria) {
		List<Map<String, String>> hosLst  = new ArrayList<Map<String,String>>();
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		List<HospitalInfo> hosinfolst = sysQueryHospitalDao.getHospitalInfoLst(criteria);
		Map<String, String> hosMap = null;
		// Each list entry holds only id, code, names, license, level, label and area. Address and
		// contact fields come only from queryHospitalDetails.
		for(HospitalInfo hospitalInfo : hosinfolst){
			hosMap = new HashMap<String, String>();
			hosMap.put("hospitalId",String.valueOf(hospitalInfo.getId()));
			hosMap.put("hospitalCode",hospitalInfo.getHos_code());
			hosMap.put("hospitalFullName",hospitalInfo.getName());
			hosMap.put("hospitalShortName",hospitalInfo.getShorthand());
			hosMap.put("license",hospitalInfo.getLicense());
			hosMap.put("level",hospitalInfo.getLevel());
			hosMap.put("label",hospitalInfo.getLabel());
			hosMap.put("area",hospitalInfo.getArea());
			hosLst.add(hosMap);
		}
		return hosLst;
	}

	@Override
	public int searchHospitalCnts(Map<String, String> criteria) {
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		return sysQueryHospitalDao.getHospitalInfoCnts(criteria);
	}

	@Override
	public boolean deleteHospitalInfo(int[] hospitalIds, String person) {
		// delCnts counts only hospitals actually found and flagged; ids with no row are skipped.
		int delCnts = 0;
		try{
			SysHosDao sysHosDao = (SysHosDao)SpringContextHolder.getBean("sysHosDao");
			SysHos hospitalPo = null;
			for(int hospitalId:hospitalIds){
				hospitalPo = sysHosDao.getByPK(hospitalId);
				if (hospitalPo != null){
					hospitalPo.setDelFlag((short) 1);
					hospitalPo.setLastModifyDatetime(new Date());
					hospitalPo.setLastModifyOperator(person);
					sysHosDao.update(hospitalPo);
					delCnts = delCnts+1;
				}
			}
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		// Returns true only if every id was flagged. For example, ids {4,7,9} with no row for 7
		// give delCnts 2 and return false. An exception also leaves the count short. An empty
		// array gives 0 == 0 and returns true.
		if(delCnts==hospitalIds.length){
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<Object[]> queryDeptNode(Map<String, String> map) {
		// This and the following query methods forward the map unchanged to SysQueryHospitalDao.
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		
		return sysQueryHospitalDao.queryDeptNode(map);
	}

	@Override
	public List<Object[]> queryDeptInfo(Map<String, String> map) {
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		
		return sysQueryHospitalDao.queryDeptInfo(map);
	}
	
	@Override
	public int queryDeptCount(Map<String, String> map) {
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		
		return sysQueryHospitalDao.queryDeptCount(map);
	}

	@Override
	public int deleteDept(String[] items,String hosid) {
		//科室ID
		int id;
		//关系类ID
		int rid;
		//等级
		int lev;
		SysHosDeptRelationDao sysHosDeptRelationDao = (SysHosDeptRelationDao)SpringContextHolder.getBean("sysHosDeptRelationDao");
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		
		try{
			for(String item : items){				
				// Each item has the form "deptId;relationId;level". For example, "12;40;1" gives
				// id 12, rid 40 and lev 1. An item with fewer than three parts, or a non-numeric
				// part, throws and the method returns 1.
				String[] arr = item.split(";");
				rid = Integer.valueOf(arr[1]);
				id = Integer.valueOf(arr[0]);
				lev = Integer.valueOf(arr[2]);
				// The node's own relation is soft-deleted first whatever its level, with the
				// operator fixed as "admin".
				SysHosDeptRelation shdr = sysHosDeptRelationDao.getByPK(rid);
				shdr.setDelFlag((short) 1);
				shdr.setLastModifyDatetime(new Date());
				shdr.setLastModifyOperator("admin");
				sysHosDeptRelationDao.update(shdr);
					
				// A level 2 node cascades to its level 3 children within this hospital. Column 0
				// of each returned row is the child's relation id.
				if(lev == 2){
					List<Object[]> thirdDept = sysQueryHospitalDao.queryChildRid(id, Integer.valueOf(hosid),3);
							for(Object[] object : thirdDept){
								//三级科室
								SysHosDeptRelation shdr1 = sysHosDeptRelationDao.getByPK((Integer)object[0]);
								shdr1.setDelFlag((short) 1);
								shdr1.setLastModifyDatetime(new Date());
								shdr1.setLastModifyOperator("admin");
								sysHosDeptRelationDao.update(shdr1);
							}	
				}
				// A level 1 node cascades two levels down. Each level 2 child row gives its
				// relation id in column 0 and its department id in column 1, and that department
				// id is used to find the level 3 children. Nodes at other levels delete only their
				// own relation.
				if(lev ==1){
					//二级科室
					List<Object[]> secondNode = sysQueryHospitalDao.queryChildRid(id, Integer.valueOf(hosid),2);
					//循环二级科室
					for(Object[] objects : secondNode){
						// The level 3 children are queried before their level 2 parent relation is
						// flagged as deleted.
						List<Object[]> threeNode = sysQueryHospitalDao.queryChildRid((Integer)objects[1], Integer.valueOf(hosid),3);
						//二级科室
						SysHosDeptRelation shdr2 = sysHosDeptRelationDao.getByPK((Integer)objects[0]);
						shdr2.setDelFlag((short) 1);
						shdr2.setLastModifyDatetime(new Date());
						shdr2.setLastModifyOperator("admin");
						sysHosDeptRelationDao.update(shdr2);
					
						for(Object[] objects2: threeNode){
							//三级科室
							SysHosDeptRelation shdr3 = sysHosDeptRelationDao.getByPK((Integer)objects2[0]);
							shdr3.setDelFlag((short) 1);
							shdr3.setLastModifyDatetime(new Date());
							shdr3.setLastModifyOperator("admin");
							sysHosDeptRelationDao.update(shdr3);
						}
					}
				}
				
			}
		} catch (Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			// Processing stops at the first item that fails, and the method returns 1.
			return 1;
		}
		return 0;
	}

	@Override
	public List<Object[]> queryAllDept(Map<String, String> map) {
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		
		return sysQueryHospitalDao.queryAllDept(map);
	}

	@Override
	public int queryCount(Map<String, String> map) {
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		
		return sysQueryHospitalDao.queryCount(map);
	}

	@Override
	public int saveDept(int[] ids,int hosid) {
		SysHosDeptRelationDao sysHosDeptRelationDao = (SysHosDeptRelationDao)SpringContextHolder.getBean("sysHosDeptRelationDao");
		try{
			// Each id in ids gets a new relation row linking it to hosid. Nothing here looks for
			// an existing link.
			for(int deptId : ids){
				SysHosDeptRelation shdr = new SysHosDeptRelation();
				shdr.setSysHosId(hosid);
				shdr.setSysHosDeptId(deptId);
				shdr.setInsertOperator("admin");
				shdr.setInsertDatetime(new Date());
				shdr.setLastModifyOperator("admin");
				shdr.setLastModifyDatetime(new Date());
				shdr.setDelFlag((short) 0);	
				sysHosDeptRelationDao.save(shdr);
			}
		} catch (Exception e){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			return 1;
		}
		return 0;
	}
	@Override
	public String  queryAllHospital(){
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		List<HospitalInfo> queryAllHospitialInfo = sysQueryHospitalDao.queryAllHospitialInfo();
		// json-lib builds the array from the bean properties of each HospitalInfo.
		JSONArray jsonArray = JSONArray.fromObject(queryAllHospitialInfo);
		return jsonArray.toString(); 
	}

	@Override
	public String queryAllHosDeptRelations(int HospitalId) {
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		List<HospitalDeptInfo> queryAllHosDeptRelations = sysQueryHospitalDao.queryAllHosDeptRelations(HospitalId);
		// The result is serialised the same way as in queryAllHospital.
		JSONArray jsonArray = JSONArray.fromObject(queryAllHosDeptRelations);
		return jsonArray.toString();
	}
	@Override
	public String getHospitalJson(Map<String, String> criteria){
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		String _jsonArr = null;
		List<HospitalInfo> _hosList = sysQueryHospitalDao.getHospitalInfoLst(criteria);
		// Returns null rather than JSON when the search finds no hospitals; otherwise the list is
		// wrapped in BaseJsonVo.success.
		if(_hosList!=null&&_hosList.size()>0) {
			_jsonArr = JsonUtils.getJson(BaseJsonVo.success(_hosList));
		} 
		return _jsonArr;
	}

	@Override
	public String getHospitaldeptJson(Map<String, String> map) {
		SysQueryHospitalDao sysQueryHospitalDao = (SysQueryHospitalDao)SpringContextHolder.getBean("sysQueryHospitalDao");
		String _jsonArr = null;
		List<Object[]> list = sysQueryHospitalDao.queryDeptInfo(map);
		List<Hosdept> hosdepts = new ArrayList<Hosdept>();
		// Expected queryDeptInfo row layout: 0 id, 1 dept code, 2 name, 3 py, 4 level, 5 pid, 6
		// property, 7 rid. A column of a different type makes the cast throw.
		for(Object[] object : list){
			Hosdept hosdept = new Hosdept();
			hosdept.setId((Integer)object[0]);
			hosdept.setDeptCode((String)object[1]);
			hosdept.setName((String)object[2]);
			hosdept.setPy((String)object[3]);
			hosdept.setLevel((String)object[4]);
			hosdept.setPid((String)object[5]);
			hosdept.setProperty((String)object[6]);
			hosdept.setRid((Integer)object[7]);
			hosdepts.add(hosdept);
		}
		
		// Returns null when queryDeptInfo yields no rows.
		if(hosdepts!=null&&hosdepts.size()>0) {
			_jsonArr = JsonUtils.getJson(BaseJsonVo.success(hosdepts));
		} 
		return _jsonArr;
		
	}

}
