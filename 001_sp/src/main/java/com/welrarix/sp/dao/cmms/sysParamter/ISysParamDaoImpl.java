/*
 * Reads every system parameter whose del_flag is 0 with a native SQL query on a session opened
 * from the template's factory. Each row comes back as its own one-entry map from para_code to
 * para_value.
 */
package com.welrarix.sp.dao.cmms.sysParamter;

import com.welrarix.sp.dao.HibernateBaseDao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;

public class ISysParamDaoImpl extends HibernateBaseDao<Object> implements
		ISysParamDao {

	private static final Log log = LogFactory
			.getLog(ISysParamDaoImpl.class);

	/**
	 * 获取系统参数数据集合
	 */
	@Override
	public List<Map<String, String>> getSysParams(Map<String, String> map) {
		Session session = null;
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Map<String, String> m = null;
		StringBuilder sql = new StringBuilder(" select ");
		sql.append(" para_code, para_value from sys_parameter where del_flag=0 ");
		try {
			session = getHibernateTemplate().getSessionFactory().openSession();
			List<Object[]> res = session.createSQLQuery(sql.toString()).list();

			for (Object[] obj : res) {// 遍历数据库中查询的结果集
				// A fresh map per row keeps duplicate codes side by side instead of overwriting
				// them: rows (A,1),(A,2) give [{A=1},{A=2}]. A null column becomes the string
				// "null".
				m = new HashMap<String, String>();
				m.put(String.valueOf(obj[0]), String.valueOf(obj[1]));
				list.add(m);
			}

		} catch (Exception e) {
			// On failure the trace is logged, and the list, holding only rows added before the
			// error, is returned instead of null.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			log.error(baos.toString());
		} finally {
			session.close();
		}
		return list;
	}

}
