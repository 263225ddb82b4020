/*
 * Declares lookups keyed by region code or organization id, returning String results or a
 * Department list.
 */
package com.welrarix.sp.external.service;

import com.welrarix.sp.external.model.Department;

import java.util.List;

public interface IOrganizationService {
    String getHospitalJson(String regionCode);
    
    String getHospitaldeptJson(int orgId);
    
    List<Department> getDeptByOrgId(int orgId);

}
