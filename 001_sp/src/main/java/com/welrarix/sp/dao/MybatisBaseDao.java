package com.welrarix.sp.dao;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * Base of the MyBatis DAOs: hands out the one SqlSessionFactory built from mybatis-config.xml.
 */
public class MybatisBaseDao {

	private static SqlSessionFactory sessionFactory;

	public SqlSessionFactory getSessionFactory() throws Exception {
		synchronized (MybatisBaseDao.class) {
			if (sessionFactory == null) {
				sessionFactory = new SqlSessionFactoryBuilder().build(Resources.getResourceAsStream("mybatis-config.xml"));
			}
			return sessionFactory;
		}
	}
}
