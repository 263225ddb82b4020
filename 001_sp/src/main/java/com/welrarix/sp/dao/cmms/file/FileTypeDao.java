/*
 * Declares reads on file types: a paged row query with its matching count, a lookup of one type by
 * name, and all types as string maps.
 */
package com.welrarix.sp.dao.cmms.file;

import com.welrarix.sp.domain.cmms.SysFileType;

import java.util.List;
import java.util.Map;

public interface FileTypeDao {
	
	
	/**
	 * 文件类型
	 * */
	public List<Object[]> queryFileTypes(Map<String, String> params);
	
	/**
	 * 查看文件类型的总数
	 * */
	public int getFileTypeCnts(Map<String, String> params);
	
	/**
	 * 获取文件类型信息
	 * */
	public SysFileType getFiletypeInfo(String fileTypeName);
	
	/**
	 * 获取所有文件类型
	 * @return
	 */
	List<Map<String, String>> getAllFileTypeName();
	
}
