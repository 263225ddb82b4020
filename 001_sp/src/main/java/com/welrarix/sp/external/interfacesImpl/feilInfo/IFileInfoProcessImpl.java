package com.welrarix.sp.external.interfacesImpl.feilInfo;

import com.welrarix.sp.dao.cmms.fileInfo.IFileInfoDao;
import com.welrarix.sp.external.interfaces.fileInfo.IFileInfoProcess;
import com.welrarix.sp.pojo.cmms.file.FileTree;
import com.welrarix.sp.util.SpringContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

public class IFileInfoProcessImpl implements IFileInfoProcess{

	/**
	 * Criteria and ids go straight to fileInfoDao; this class adds no filtering or mapping.
	 */
	@Override
	public List<Map<String,String>> qureyFileInfos(Map<String, String> map,
			int[] ids) {
		IFileInfoDao fileInfoDao = (IFileInfoDao)SpringContextHolder
				.getBean("fileInfoDao");
		return fileInfoDao.qureyFileInfos(map,ids);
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

	/**
	 * The rows of qureyFileInfos for the same criteria and ids as a JSON array of system nodes,
	 * open and parents, in the order they first appear: each holds its modules as children, and
	 * each module holds its file rows in fts. Null when no file matches.
	 */
	@Override
	public String fileTree(Map<String, String> map, int[] ids) {
		Map<String, FileTree> systems = new LinkedHashMap<String, FileTree>();
		Map<String, FileTree> modules = new HashMap<String, FileTree>();
		for (Map<String, String> file : qureyFileInfos(map, ids)) {
			FileTree system = systems.get(file.get("sysid"));
			if (system == null) {
				system = new FileTree(Integer.parseInt(file.get("sysid")), file.get("sysname"),
						true, true, new ArrayList<FileTree>());
				systems.put(file.get("sysid"), system);
			}
			FileTree module = modules.get(file.get("sysmodleid"));
			if (module == null) {
				module = new FileTree(Integer.parseInt(file.get("sysmodleid")),
						file.get("sysmodlesecondname"), false, false, null,
						new ArrayList<Map<String, String>>());
				modules.put(file.get("sysmodleid"), module);
				system.getChildren().add(module);
			}
			module.getFts().add(file);
		}
		if (!systems.isEmpty()) {
			return JSONArray.fromObject(systems.values()).toString();
		}
		return null;
	}

}
