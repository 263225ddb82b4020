package com.welrarix.sp.external.interfaces.hospitaldept;

import java.util.List;
import java.util.Map;

/**
 * Departments and clinics are read by dept code string but deleted by int ids, together with a
 * userId passed as a String. searchParentHosDepts takes a department property and a level.
 */
public interface IHospitalDeptProcess {
	
	/**
	 * 保存科室/门诊部信息
	 * @param map
	 * @return
	 */
	public int saveHospitalDeptInfo(Map<String, String> map);
	
	/**
	 * 修改科室/门诊部信息
	 * @param map
	 * @return
	 */
	public int updateHospitalDeptInfo(Map<String, String> map);
	
	/**
	 * 删除科室/门诊部信息
	 * @param idx
	 * @param userId
	 * @return
	 */
	public boolean deleteHospitalDeptInfo(int[] idx, String userId);
	
	/**
	 * 查询科室/门诊部详情
	 * @param deptCode
	 * @return
	 */
	public Map<String, String> queryHospitalDeptDetails(String deptCode);
	
	/**
	 * 查询科室/门诊部信息
	 * @param map
	 * @return
	 */
	public List<Map<String, String>> searchHospitalDepts(Map<String, String> map);
	
	 /**
     * 查询科室/门诊部总记录数
     * @param map
     * @return
     */
    public int searchHospitalDeptCnts(Map<String, String> map);
	
	/**
	 * 查询当前科室的父级科室
	 * @param property
	 * @param level
	 * @return
	 */
	public List<Map<String, String>> searchParentHosDepts(String property, int level);
}
