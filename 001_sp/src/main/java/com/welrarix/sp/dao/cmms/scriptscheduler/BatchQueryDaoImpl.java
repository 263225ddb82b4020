/*
 * Looks up SysBatch records by name through MyBatis. Each call opens its own session from the
 * inherited factory, gets a mapper proxy for the BatchQueryDao interface, runs the query through
 * it and closes the session.
 */
package com.welrarix.sp.dao.cmms.scriptscheduler;

import com.welrarix.sp.dao.MybatisBaseDao;
import com.welrarix.sp.domain.cmms.SysBatch;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class BatchQueryDaoImpl extends MybatisBaseDao implements BatchQueryDao {

	@Override
	public List<SysBatch> selectBatchByName(String batchName) {
		SqlSessionFactory sql_session_factory = null;
		SqlSession sql_session = null;
		List<SysBatch> sysBatches = null;
		try {
			sql_session_factory = this.getSessionFactory();
			System.out.println("sql_session_factory:" + sql_session_factory.hashCode());
			sql_session = sql_session_factory.openSession();
			// The proxy runs the mapped statement itself, so this call does not recurse into this
			// method.
			BatchQueryDao batchQueryDao = sql_session.getMapper(BatchQueryDao.class);
			sysBatches = batchQueryDao.selectBatchByName(batchName);
			sql_session.close();
		} catch (Exception e) {
			e.printStackTrace();
			sql_session.close();
		}
		return sysBatches;
	}

}
