/*
 * Declares the top-page lookups: the platforms tied to a user id, and the systems tied to both a
 * user id and a platform id.
 */
package com.welrarix.sp.external.interfaces.toppage;

import java.util.List;
import java.util.Map;

public interface ITopPageProcess {

    /**
	 * 查询平台
	 * 
	 * @return
	 */
    public List<Map<String, String>> findPlatformByUserId(String userId);
    
    /**
     * 查询系统
     * @param userId：用户id
     * @return
     */
    public List<Map<String, String>> findSystemByUserIdAndPlatformId(String userId, String platformId);
	
}
