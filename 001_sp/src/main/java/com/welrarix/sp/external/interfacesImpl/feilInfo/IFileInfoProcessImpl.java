package com.welrarix.sp.external.interfacesImpl.feilInfo;

import com.welrarix.sp.dao.cmms.fileInfo.IFileInfoDao;
import com.welrarix.sp.external.interfaces.fileInfo.IFileInfoProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.List;
import java.util.Map;

public class IFileInfoProcessImpl implements IFileInfoProcess{

	/**
	 * Criteria and ids go straight to fileInfoDao; this class adds no filtering or mapping.
	 */
	@Override
	public List<Map<String,String>> qureyFileInfos(Map<String, String> map,
			int[] ids) {
		IFileInfoDao fileInfoDao = (IFileInfoDao)SpringContextHolder
				.getBean("fileInfoDao");
		List<Map<String,String>> list = fileInfoDao.qureyFileInfos(map,ids);
		return list;
	}

	/**
	 * Returns the DAO's count for the same criteria map.
	 */
	@Override
	public int getFileInfos(Map<String, String> map) {
		IFileInfoDao fileInfoDao = (IFileInfoDao)SpringContextHolder
				.getBean("fileInfoDao");
		return fileInfoDao.getFileInfos(map);
	}

	@Override
	public String fileTree(Map<String, String> map, int[] ids) {
		return null;
	}

}
