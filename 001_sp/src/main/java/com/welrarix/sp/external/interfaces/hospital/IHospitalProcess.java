package com.welrarix.sp.external.interfaces.hospital;

import java.util.List;
import java.util.Map;

/**
 * Hospitals are read by code string but deleted and linked by int ids. deleteDept takes String
 * ids, while saveDept takes int ids plus the hospital id. queryAllHospital,
 * queryAllHosDeptRelations, getHospitalJson and getHospitaldeptJson return one String rather than
 * rows. Each list query here has a count method taking the same map type.
 */
public interface IHospitalProcess {

	/**
	 * 保存医院信息
	 * @param map
	 * @return
	 */
	public int saveHospitalInfo(Map<String, String> map);
	
	/**
	 * 判断医院编码是否存在
	 * @param hosCode
	 * @return
	 */
	public boolean hasExistsHospital(String hosCode);
	
	/**
	 * 修改医院信息
	 * @param map
	 * @return
	 */
	public int updateHospitalInfo(Map<String, String> map);
	
	/**
	 * 删除医院信息
	 * @param idx
	 * @param loginnm
	 * @return
	 */
	public boolean deleteHospitalInfo(int[] idx, String loginnm);
	
	/**
	 * 根据医院编码查询医院信息
	 * @param hosCode
	 * @return
	 */
	public Map<String, String> queryHospitalDetails(String hosCode);
	
	/**
     * 根据条件查询
     * @param map
     * @return
     */
    public List<Map<String, String>> searchHospitals(Map<String, String> map);
    
    /**
     * 根据条件查询记录数
     * @param map
     * @return
     */
    public int searchHospitalCnts(Map<String, String> map);
    
    /**
     * 查询科室结点信息
     * @param map
     * @return
     */
    public List<Object[]> queryDeptNode(Map<String, String> map);

    
    /**
     * 查询科室信息
     * @param map
     * @return
     */
    public List<Object[]> queryDeptInfo(Map<String, String> map);

    /**
     * 查询符合条件的部门数量
     * @param map
     * @return
     */
    public int queryDeptCount(Map<String, String> map);
    
    /**
     * 删除用户与部门的关系信息
     * @param idx
     * @param hosId
     * @return
     */
    public int  deleteDept(String[] idx, String hosId);
    
    /**
     * 查询出的部门
     * @param map
     * @return
     */
    public List<Object[]> queryAllDept(Map<String, String> map);
    
    /**
     * 查询当前用户的记录总数
     * @return
     */
    public int queryCount(Map<String, String> map);
    
    /**
     * 关联医院与部门的关系
     * @param idx
     * @param hosId
     * @return
     */
    public int saveDept(int[] idx, int hosId);
    
    /**
     * 传回所有医院
     * @return
     */
    public String queryAllHospital();
    
    /**
     * 传回已建立的医院科室信息
     * @param hospitalId
     * @return
     */
    public String queryAllHosDeptRelations(int hospitalId);
    
    /**
   	 * 生成医院信息括号格式
   	 * @return
   	 */
    public String getHospitalJson(Map <String, String> map);
    
    /**
   	 * 生成科室信息括号格式
   	 * @return
   	 */
    public String getHospitaldeptJson(Map <String, String> map);
}
