/*
 * Declares the region contract: paged region listing with a separate total count, a full listing,
 * save, update and delete, and lookups by id, by parent id and of other regions.
 */
package com.welrarix.sp.external.interfaces.region;

import java.util.List;
import java.util.Map;

public interface IRegionProcess
{
    List<Map<String, String>> pageFindRegion(Map<String, String> param);
    
    int findRegionCount(Map<String, String> param);
    
    List<Map<String, Object>> getAll();
    
    int saveRegion(Map<String, String> param);
    
    List<Map<String, String>> findAllOtherRegion();
    
    List<Map<String, String>> findOtherRegion(String id);
    
    Map<String, String> getById(String id);
    
    int updateRegion(Map<String, String> param);

    int deleteRegion(String id);
    
    String findRegionByPid(String pid);
}
