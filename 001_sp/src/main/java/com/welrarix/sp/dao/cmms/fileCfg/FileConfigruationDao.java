/*
 * Declares reads for file configuration: a page of configuration rows with a count, module and
 * system details, and lookup of a file type id and module code.
 */
package com.welrarix.sp.dao.cmms.fileCfg;

import java.util.List;
import java.util.Map;

public interface FileConfigruationDao {
	
	
	
	/**
	 * 查询文件配置信息
	 * */
	public List<Map<String, String>> qureyFileCfgats(Map<String, String> params);
	
	/**
	 * 获取文件配置信息的个数
	 * */
	public int getFileCfgatsCnts(Map<String, String> params);
	
	/**
	 * 获取所有的模块信息
	 * */
	public List<Map<String, String>> getMolduleInfo(Map<String,String> params);
	
	
	/**
	 * 查询文件类型id及模块编码
	 * */
	
	public Map<String, String> getFileTypeIdAndModuleCode(Map<String,String> map);
	

}
