package com.welrarix.sp.external.interfaces.fileCfg;

import java.util.List;
import java.util.Map;

/**
 * Both save paths take a String-to-String map, but saveFileCfgat returns an int and
 * saveFilecongfigruation returns a boolean, so they report results differently.
 */
public interface IFileConfigruationProcess {

	/**
	 * 查找文件配置信息记录
	 */	
  	List<Map<String,String>> qureyFileCfgats(Map<String,String> map);
    
    /**
     * 获取出文件配置的总量
     * @return
     */
    int getFileCfgatsCnts(Map<String,String> map);


    /**
     * 保存文件配置信息
     * @param map
     * @return
     */
    public int saveFileCfgat(Map<String,String> map);

    /**
     * 删除文件配置信息
     * @param idx
     * @param loginnm 
     * @return
     */
	boolean deleteFileCfgat(int[] idx, String loginnm);

	/**
	 * 修改文件配置信息
	 * @param map
	 * @return
	 */
	public boolean updateFileCfgat(Map<String,String> map);
	
    public List<Map<String, String>>  getMolduleInfo(Map<String,String> map);

	public boolean saveFilecongfigruation(Map<String, String> map);
}
