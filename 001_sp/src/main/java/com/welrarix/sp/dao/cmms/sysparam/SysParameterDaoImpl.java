/*
 * Loads one system parameter row by its ID through a native SQL query mapped onto the SysParameter
 * entity. The method opens its own Hibernate session from the template's session factory and
 * closes it on both paths. A failure is logged at error level and the method returns null.
 */
package com.welrarix.sp.dao.cmms.sysparam;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.domain.cmms.SysParameter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class SysParameterDaoImpl extends HibernateBaseDao implements SysParameterDao{
    private static final Log log = LogFactory.getLog(SysParameterDaoImpl.class);
    
    /**根据参数ID查询参数
     * @param id
     * @return
     */
    public SysParameter querySysParameterById(String id){
        Session session = null;
        SysParameter result = null;
        StringBuilder sql = new StringBuilder("SELECT");
        sql.append("   * FROM sys_parameter sp");
        sql.append("   WHERE sp.id=?");
        try{
            session = this.getHibernateTemplate().getSessionFactory().openSession();
            // addEntity maps the selected sys_parameter columns onto SysParameter, so the table
            // columns must line up with that entity's mapping.
            SQLQuery sqlQuery = session.createSQLQuery(sql.toString()).addEntity(SysParameter.class);
            sqlQuery.setString(0,id);
            // uniqueResult gives null when no row has this ID; if more than one row matches,
            // Hibernate throws and control ends in the catch block.
            result = (SysParameter) sqlQuery.uniqueResult();
            session.close();
        }catch(Exception e){
            // The stack trace is written into an in-memory buffer so the whole trace goes out as
            // one error log entry.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            log.error(baos.toString());
            session.close();
        }
        return result;
    }
}
