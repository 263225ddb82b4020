/*
 * Manages file types through two Spring beans: fileTypeDao serves the list, count, name and lookup
 * queries, and sysFileTypeDao loads, saves and updates SysFileType entities. The three write
 * methods catch any Exception, log its full stack trace and report failure as 0 or false instead
 * of throwing. Deletion is logical, setting delFlag to 1, while new types start at 0. Beans are
 * fetched from SpringContextHolder on each call, so nothing but the static log is shared between
 * calls.
 */
package com.welrarix.sp.external.interfacesImpl.file;

import com.welrarix.sp.dao.cmms.SysFileTypeDao;
import com.welrarix.sp.dao.cmms.file.FileTypeDao;
import com.welrarix.sp.domain.cmms.SysFileType;
import com.welrarix.sp.external.interfaces.file.IFileTypeInfo;
import com.welrarix.sp.util.SpringContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IFileTypeImpl implements IFileTypeInfo {
	private static final Log log = LogFactory.getLog(IFileTypeImpl.class);

	@Override
	public List<Object[]> queryFileTypes(Map<String, String> criteria) {
		FileTypeDao fileTypeDao = (FileTypeDao)SpringContextHolder
				.getBean("fileTypeDao");
		return fileTypeDao.queryFileTypes(criteria);
	}

	@Override
	public int getFileTypeCnts(Map<String, String> criteria) {
		FileTypeDao fileTypeDao = (FileTypeDao)SpringContextHolder
		.getBean("fileTypeDao");
		return fileTypeDao.getFileTypeCnts(criteria);
	}

	@Override
	public List<Map<String, String>> getAllFileTypeName() {
		FileTypeDao fileTypeDao = (FileTypeDao)SpringContextHolder
		.getBean("fileTypeDao");
		return fileTypeDao.getAllFileTypeName();
	}


	@Override
	public int saveFileTypeInfo(Map<String, String> fileType) {
		// The result starts at success (1) and is set to 0 only in the catch block.
		int rest=1;
		try {
			SysFileTypeDao sysFileTypeDao = (SysFileTypeDao)SpringContextHolder
					.getBean("sysFileTypeDao");
			SysFileType sysFileType=new SysFileType();
			sysFileType.setFileTypeName(fileType.get("fileTypeName"));
			// A missing or non-numeric parentId throws NumberFormatException, which is caught
			// below, so nothing is saved and 0 is returned.
			sysFileType.setParentId(Integer.parseInt(fileType.get("parentId")));
			sysFileType.setInsertOperator(fileType.get("insertOperator"));
			sysFileType.setLastModifyOperator(fileType.get("lastModifyOperator"));
			sysFileType.setMemo(fileType.get("memo"));

			// One Date object is used for both fields, so a new row's insert and last-modify times
			// are equal.
			Date date=new Date();
			sysFileType.setInsertDatetime(date);
			sysFileType.setLastModifyDatetime(date);

			sysFileType.setDelFlag(Short.valueOf("0"));
			sysFileTypeDao.save(sysFileType);
		} catch (Exception e) {
			// The stack trace is printed into a byte buffer so that the whole trace goes into a
			// single error log entry.
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			PrintStream ps=new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
			rest=0;
		}
		return rest;
	}

	@Override
	public boolean hasFiletype(String fileTypeName) {
		// The result is true when getFiletypeInfo finds a type for the name, including a logically
		// deleted one if that DAO returns such rows.
		boolean reslt=true;
		FileTypeDao fileTypeDao = (FileTypeDao)SpringContextHolder
				.getBean("fileTypeDao");
		SysFileType sysFileType=fileTypeDao.getFiletypeInfo(fileTypeName);
		if(sysFileType==null){
			reslt=false;
		}

		return reslt;
	}

	@Override
	public boolean deleteFileType(int[] ids, String person) {
		// res counts the ids updated so far and is compared with ids.length at the end.
		int res=0;
		SysFileType sFileType=null;
		try {
			SysFileTypeDao sysFileTypeDao = (SysFileTypeDao)SpringContextHolder
					.getBean("sysFileTypeDao");
			// An exception on any id stops the loop, but earlier ids keep their update. For
			// example, with ids {3,5,9} failing at 5, res is 1, so the method returns false while
			// 3 stays deleted.
			for(int id:ids){
				//逻辑删除
				sFileType=sysFileTypeDao.getByPK(id);
				sFileType.setDelFlag(Short.valueOf("1"));
				sFileType.setLastModifyOperator(person);
				sFileType.setLastModifyDatetime(new Date());

				sysFileTypeDao.update(sFileType);
				res++;
			}
		} catch (Exception e) {
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			PrintStream ps=new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		// An empty ids array gives 0 == 0, so the method returns true with nothing changed.
		if(res==ids.length)
			return true;
		return false;
	}

	@Override
	public boolean updateFileTypeInfo(Map<String, String> map) {
		int res=1;
		SysFileType sFileType=null;
		try {
			SysFileTypeDao sysFileTypeDao = (SysFileTypeDao)SpringContextHolder
					.getBean("sysFileTypeDao");
			// A non-numeric id, an unknown id, or a missing parentId all end in the catch block
			// and a false result.
			sFileType=sysFileTypeDao.getByPK(Integer.valueOf(map.get("id")));

			sFileType.setFileTypeName(map.get("fileTypeName"));
			sFileType.setParentId(Integer.parseInt(map.get("parentId")));
			sFileType.setLastModifyOperator(map.get("lastModifyOperator"));

			sFileType.setMemo(map.get("memo"));
			sFileType.setLastModifyDatetime(new Date());

			sysFileTypeDao.update(sFileType);
		} catch (Exception e) {
			res=0;
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			PrintStream ps=new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		}
		if(res==1)
			return true;
		return false;
	}

	@Override
	public Map<String, String> getFileTypeInfoByID(int id) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat formart=new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
		SysFileType fType=null;
		SysFileTypeDao sysFileTypeDao = (SysFileTypeDao)SpringContextHolder
				.getBean("sysFileTypeDao");
		fType=sysFileTypeDao.getByPK(id);
		Map<String,String> map=new HashMap<String,String>();
		map.put("id", String.valueOf(id));
		map.put("fileTypeName", fType.getFileTypeName());
		map.put("parentId", String.valueOf(fType.getParentId()));
		// The map keys keep the spellings insertOperater, lastModifyOperater and insertDataTime,
		// so callers must read them exactly as written.
		map.put("insertOperater", fType.getInsertOperator());
		map.put("lastModifyOperater", fType.getLastModifyOperator());
		map.put("insertDataTime", formart.format(fType.getInsertDatetime()));
		map.put("lastModifyDatetime", formart.format(fType.getLastModifyDatetime()));
		map.put("memo", fType.getMemo());

		return map;
	}
}
