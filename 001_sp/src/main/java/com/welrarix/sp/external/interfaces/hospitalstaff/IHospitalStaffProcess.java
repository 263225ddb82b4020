package com.welrarix.sp.external.interfaces.hospitalstaff;

import java.util.List;
import java.util.Map;

/**
 * Existence can be checked two ways: by ID number alone, or by staff code together with a
 * sysHosDeptRelationId. Details are read by int staffId, and bulk deletion takes int ids plus the login
 * name.
 */
public interface IHospitalStaffProcess {

    /**
     * 保存医院职工
     * @param map
     * @return
     */
    public int saveHospitalStaffInfo(Map<String, String> map);
    
    /**
     * 判断医院职工是否存在
     * @param idNum(职工身份证)
     * @return
     */
    public boolean isExistHospitalStaffByIdnum(String idNum);
    
    /**
     * 判断医院职工是否存在
     * @param staffCode(职工编码)	
     * @param sysHosDeptRelationId
     * @return
     */
    public boolean isExistHospitalStaffByStaffCode(String staffCode, int sysHosDeptRelationId);
    
    /**
     * 修改医院职工信息
     * @param map
     * @return
     */
    public int updateHospitalStaffInfo(Map<String, String> map);
    
    /**
     * 删除医院职工信息
     * @param idx
     * @param loginnm
     * @return
     */
    public boolean deleteHospitalStaffInfo(int[] idx, String loginnm);
    
    /**
     * 查询医院职工信息
     * @param staffId
     * @return
     */
    public Map<String, String> queryHospitalStaffDetails(int staffId);
    
    /**
     * 查询医院职工列表
     * @param map
     * @return
     */
    public List<Map<String, String>> queryHospitalStaffList(Map<String, String> map);
    
    /**
     * 查询医院职工数量
     * @param map
     * @return
     */
    public int queryHospitalStaffNum(Map<String, String> map);
    
}
