package com.welrarix.sp.dao.cmms.hospital;

import com.welrarix.sp.pojo.cmms.hospital.HospitalInfo;
import com.welrarix.sp.pojo.cmms.hospitaldept.HospitalDeptInfo;

import java.util.List;
import java.util.Map;

/**
 * Query methods for hospitals and their departments. Filters arrive as string maps. Several lists
 * have a matching count method for paging, such as getHospitalInfoLst with getHospitalInfoCnts.
 * queryChildRid takes the parent id, hospital id and level as arguments instead.
 */
public interface SysQueryHospitalDao {
	/**
	 * 获取医院单条详细信息
	 * 
	 */
	public HospitalInfo getHospitalDetails(String hospitalCode);

	/**
	 * 获取所有医院列表
	 *
	 */
	public List<HospitalInfo> getHospitalInfoLst(Map<String, String> conMap);

	/**
	 * 获取所有医院总条数
	 * 
	 */
	public int getHospitalInfoCnts(Map<String, String> conMap);

	/**
	 * 查询科室树节点
	 * 
	 * @param queryParam
	 * @return
	 */
	public List<Object[]> queryDeptNode(Map<String, String> queryParam);

	/**
	 * 查询科室信息
	 * 
	 * @param queryParam
	 * @return
	 */
	public List<Object[]> queryDeptInfo(Map<String, String> queryParam);

	/**
	 * 查询科室个数
	 * 
	 * @param queryParam
	 * @return
	 */
	public int queryDeptCount(Map<String, String> queryParam);

	/**
	 * 根据父节点查询子节点的id和行政节点id
	 * 
	 * @param parentId
	 * @return
	 */
	public List<Object[]> queryChildRid(int parentId, int hosId,
			int level);

	/**
	 * 根据父节点查询所有子节点
	 * 
	 * @param queryParam
	 * @return
	 */
	public List<Object[]> queryAllDept(Map<String, String> queryParam);

	/**
	 * 查询总数
	 * 
	 * @param condition
	 * @return
	 */
	public int queryCount(Map<String, String> condition);
	
	/**
	 * 查询所有医院信息
	 * @return
	 */
	public List<HospitalInfo> queryAllHospitialInfo() ;
	
	/**
	 * 根据hosptialId 查询所有该医院下面的部门（科室）信息
	 * @param hospitalId
	 * @return
	 */
	public List<HospitalDeptInfo> queryAllHosDeptRelations(int hospitalId);
}
