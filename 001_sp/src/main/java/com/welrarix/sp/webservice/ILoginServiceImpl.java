/*
 * Serves the login lookup by running an HQL query in a Hibernate session it opens itself from the
 * template's session factory. It then copies six fields of the first match into a fresh SysUser.
 */
package com.welrarix.sp.webservice;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysUser;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

import org.hibernate.Session;

@WebService
public class ILoginServiceImpl extends HibernateBaseDao<Object> implements ILoginService {

	@SuppressWarnings("unchecked")
	public SysUser getUserByUserId(int userId){
		// A new SysUser is always returned, never null; when no row matches or the query fails,
		// none of the copied properties are set on it.
		SysUser sysUser = new SysUser();
		List<SysUser> list = new ArrayList<SysUser>();
		Session session = null;
		StringBuilder sqlbuilder = new StringBuilder();
		// Only rows whose delFlag is 0 count. The single positional parameter is bound at index 0
		// below.
		sqlbuilder.append(" FROM SysUser u WHERE u.delFlag = 0 and u.id=?");
		try{
			// The session is opened directly from the factory rather than obtained through the
			// template, so the finally block has to close it.
			session = this.getHibernateTemplate().getSessionFactory().openSession();
			list = session.createQuery(sqlbuilder.toString()).setInteger(0, userId).list();
		}catch(Exception e)
		{
			e.printStackTrace();
		}finally{
			if(session != null)
			{
				session.close();
			}
		}
		
        // If several rows share the id, only the first is used. Properties other than the six
        // copied stay unset.
        if(list != null && list.size() > 0){
        	sysUser.setId(list.get(0).getId());
        	sysUser.setName(list.get(0).getName());
        	sysUser.setPassword(list.get(0).getPassword());
        	sysUser.setAnswer(list.get(0).getAnswer());
        	sysUser.setProblem(list.get(0).getProblem());
        	sysUser.setMemo(list.get(0).getMemo());
		} 
        
		return sysUser;
	}
}
