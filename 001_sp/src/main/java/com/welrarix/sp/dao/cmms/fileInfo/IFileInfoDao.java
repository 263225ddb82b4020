package com.welrarix.sp.dao.cmms.fileInfo;

import java.util.List;
import java.util.Map;

/**
 * cmms模块/获取文件信息
 * Class Name: IFileInfoDao.java
 */
public interface IFileInfoDao {
	/**
	 * 获取文件信息
	 * @param map
	 * @param fileIds
	 * @return
	 */
	List<Map<String, String>> qureyFileInfos(Map<String, String> map,int[] fileIds);
	/**
	 * 获取文件总数
	 * @param map
	 * @return
	 */
	int getFileInfos(Map<String, String> map);

}
