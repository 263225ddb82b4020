/*
 * Manages file-upload module settings and uploaded-file records, fetching each DAO from the Spring
 * context by bean name on every call. Query and count calls are passed straight to
 * FileConfigruationDao. Save, soft delete and update build or load SysFileConfiguration entities
 * and write them through SysFileConfigurationDao. saveFilecongfigruation records an uploaded file
 * as a SysFile, first resolving its type id and module code through FileConfigruationDao.
 * Exceptions inside the try blocks are logged as full stack-trace text and reported as 0 or false
 * instead of being thrown.
 */
package com.welrarix.sp.external.interfacesImpl.fileCfg;

import com.welrarix.sp.dao.cmms.SysFileConfigurationDao;
import com.welrarix.sp.dao.cmms.SysFileDao;
import com.welrarix.sp.dao.cmms.fileCfg.FileConfigruationDao;
import com.welrarix.sp.domain.cmms.SysFile;
import com.welrarix.sp.domain.cmms.SysFileConfiguration;
import com.welrarix.sp.external.interfaces.fileCfg.IFileConfigruationProcess;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 文件上传配置
 * 
 */
public class IFileConfigruationProcessImpl implements IFileConfigruationProcess {
	private static final Log log = LogFactory.getLog(IFileConfigruationProcessImpl.class);

	@Override
	public List<Map<String, String>> qureyFileCfgats(Map<String, String> condition) {
		FileConfigruationDao fileConfigruationDao = (FileConfigruationDao) SpringContextHolder
				.getBean("fileConfigruationDao");
		return fileConfigruationDao
				.qureyFileCfgats(condition);
	}

	@Override
	public int getFileCfgatsCnts(Map<String, String> condition) {
		FileConfigruationDao fileConfigruationDao = (FileConfigruationDao) SpringContextHolder
		.getBean("fileConfigruationDao");
		return fileConfigruationDao.getFileCfgatsCnts(condition);
	}

	@Override
	public int saveFileCfgat(Map<String, String> condition) {
		// rst starts at 1 and is cleared only in the catch block. Any exception gives 0, including
		// the NumberFormatException that Integer.parseInt throws when "mid" or "maxSize" is absent
		// or not an integer.
		int rst = 1;
		SysFileConfiguration sysFileConfiguration = new SysFileConfiguration();
		try {
			SysFileConfigurationDao sysFileConfigurationDao = (SysFileConfigurationDao) SpringContextHolder
					.getBean("sysFileConfigurationDao");
			sysFileConfiguration.setFileModuleId(Integer.parseInt(condition
					.get("mid")));
			sysFileConfiguration.setAllowFileType(condition
					.get("allowFileType"));
			sysFileConfiguration.setFileModuleCode(condition
					.get("fileModuleCode"));
			sysFileConfiguration.setFileModuleName(condition
					.get("fileModuleName"));
			sysFileConfiguration.setMaxSize(Integer.parseInt(condition
					.get("maxSize")));
			sysFileConfiguration.setFileModuleUrl(condition
					.get("fileModuleUrl"));
			sysFileConfiguration.setInsertOperator(condition
					.get("insertOperator"));
			sysFileConfiguration.setLastModifyOperator(condition
					.get("lastModifyOperator"));
			// A delFlag of 0 marks a live row; deleteFileCfgat sets it to 1 rather than removing
			// the row.
			sysFileConfiguration.setDelFlag((short) 0);
			sysFileConfiguration.setMemo(condition.get("memo"));
			// One Date instance is shared so the insert and last-modify timestamps are identical
			// on a new row.
			Date date=new Date();
			sysFileConfiguration.setInsertDatetime(date);
			sysFileConfiguration.setLastModifyDatetime(date);
			sysFileConfigurationDao.save(sysFileConfiguration);

		} catch (Exception e) {
			// The stack trace is printed into a buffer so the whole trace goes into a single error
			// log entry.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			rst = 0;
		}
		return rst;
	}

	@Override
	public boolean deleteFileCfgat(int[] ids,String person) {
		// rest counts the ids updated so far. The first exception ends the loop, but rows already
		// updated stay flagged: for ids {4,7,9} failing at 7, rest is 1 and the result is false
		// even though 4 is deleted. A null from getByPK fails at setDelFlag and is handled the
		// same way.
		int rest = 0;
		SysFileConfiguration sf=null;
		try {
			SysFileConfigurationDao sysFileConfigurationDao = (SysFileConfigurationDao) SpringContextHolder
					.getBean("sysFileConfigurationDao");
			for (int id:ids) {
				sf = sysFileConfigurationDao.getByPK(id);
				sf.setDelFlag((short) 1);
				sf.setLastModifyDatetime(new Date());
				sf.setLastModifyOperator(person);
				sysFileConfigurationDao.update(sf);
				rest = rest + 1;
			}
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		// An empty ids array gives 0 == 0 and returns true without touching any row.
		if (rest == ids.length) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean updateFileCfgat(Map<String, String> condition) {

		int rst = 1;
		SysFileConfiguration sysFileConfiguration = null;
		try {
			SysFileConfigurationDao sysFileConfigurationDao = (SysFileConfigurationDao) SpringContextHolder
					.getBean("sysFileConfigurationDao");
			// "id" and "maxSize" must parse as integers. Only maxSize, memo and the modify fields
			// change; other columns keep their stored values.
			int id = Integer.parseInt(condition.get("id"));
			sysFileConfiguration = sysFileConfigurationDao
					.getByPK(id);
			sysFileConfiguration.setMaxSize(Integer.parseInt(condition
					.get("maxSize")));
			sysFileConfiguration.setMemo(condition.get("memo"));
			sysFileConfiguration.setLastModifyDatetime(new Date());
			// The modifier is always the literal "admin", whatever the caller passes in the map.
			sysFileConfiguration.setLastModifyOperator("admin");
			sysFileConfigurationDao.update(sysFileConfiguration);

		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			rst = 0;
		}
		if (rst == 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<Map<String, String>> getMolduleInfo(Map<String, String> condition) {
		FileConfigruationDao fileConfigruationDao = (FileConfigruationDao) SpringContextHolder
		.getBean("fileConfigruationDao");
		return fileConfigruationDao.getMolduleInfo(condition);
	}

	@Override
	public boolean saveFilecongfigruation(Map<String, String> filemsg) {
		int rst = 1;
		FileConfigruationDao fileConfigruationDao = (FileConfigruationDao) SpringContextHolder
		.getBean("fileConfigruationDao");
		// This lookup runs outside the try, so an exception it throws reaches the caller instead
		// of producing false. A null result fails later, inside the try, and returns false.
		Map<String, String> typeIdAndModuleCode = fileConfigruationDao.getFileTypeIdAndModuleCode(filemsg);
		try {
			SysFileDao sysFileDao = (SysFileDao) SpringContextHolder
					.getBean("sysFileDao");
			SysFile sysFile = new SysFile();
			sysFile.setFileCnname(filemsg.get("fileCnname"));
			sysFile.setFileName(filemsg.get("fileName"));
			// fileSize, like the looked-up "fileTypeId", must be an integer string; otherwise the
			// record is not saved and false is returned.
			sysFile.setFileSize(Integer.parseInt(filemsg.get("fileSize")));
			sysFile.setFileModuleCode(typeIdAndModuleCode.get("filemodulecode"));
			sysFile.setDelFlag((short)0);
			sysFile.setFileUrl(filemsg.get("fileUrl"));
			sysFile.setFileTypeId(Integer.parseInt(typeIdAndModuleCode.get("fileTypeId")));
			sysFile.setUploader(filemsg.get("uploader"));
			sysFile.setUploadTime(new Date());
			sysFile.setMemo(filemsg.get("memo"));
			sysFileDao.save(sysFile);
		} catch (Exception e) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			rst = 0;
		}
		if (rst == 1) {
			return true;
		} else {
			return false;
		}
	}

}
