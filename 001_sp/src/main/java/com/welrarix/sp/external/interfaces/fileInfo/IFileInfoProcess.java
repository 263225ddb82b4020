package com.welrarix.sp.external.interfaces.fileInfo;

import java.util.List;
import java.util.Map;

/**
 * The list query takes an int array that the count does not, so the count sees only the map.
 */
public interface IFileInfoProcess {


	/**
	 * 查找文件信息记录
	 */	
  	List<Map<String,String>> qureyFileInfos(Map<String,String> map, int ids[]);
    
    /**
     * 获取出文件信息的总量
     * @return
     */
    int getFileInfos(Map<String,String> map);



	
	/**
	 * 获取模块的目录树
	 * @param map
	 * @param idx
	 * @return
	 */
	public String fileTree(Map<String, String> map, int idx[]);
}
