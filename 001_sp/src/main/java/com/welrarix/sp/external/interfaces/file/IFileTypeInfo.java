package com.welrarix.sp.external.interfaces.file;

import java.util.List;
import java.util.Map;

/**
 * queryFileTypes and getFileTypeCnts take the same Map<String,String> criteria type, so one map
 * can drive a page and its total.
 */
public interface IFileTypeInfo {
	
	/**
	 * 查找文件类型信息记录
	 */	
  	public List<Object[]> queryFileTypes(Map<String,String> map);
    
    /**
     * 获取出文件类型的总量
     * @return
     */
    public int getFileTypeCnts(Map<String,String> map);
    
    /**
     * 查询文件类型名
     * @return
     */
    public List<Map<String, String>> getAllFileTypeName();

    /**
     * 保存文件类型信息
     * @param map
     * @return
     */
    public int saveFileTypeInfo(Map<String,String> map);

	/**
	 * Looks up by type name, whereas getFileTypeInfoByID and deleteFileType use the int idx.
	 */
	public boolean hasFiletype(String typeName);
	
	 /**
     * 删除文件类型信息
     * @param idx
     * @param loginnm 
     * @return
     */
	boolean deleteFileType(int[] idx, String loginnm);

	/**
	 * 修改文件类型信息
	 * @param map
	 * @return
	 */
	public boolean updateFileTypeInfo(Map<String,String> map);
	/**
     * 查询文件类型信息详细
     * @param idx
     * @return
     */
	public Map<String,String> getFileTypeInfoByID(int idx);

}
