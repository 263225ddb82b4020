/*
 * Reads dictionary entries from sys_dictionary, and each method opens its own Hibernate session
 * from the template's session factory and closes it in finally. Native SQL results are mapped onto
 * DictionaryInfo or DictionaryApiList by column name with aliasToBean, so every selected column
 * name must match a property of the target bean. getDictList instead runs HQL against the mapped
 * SysDictionary entity and returns raw value-label pairs. searchDictionaryList and
 * searchDictionaryListCount share one filter scheme so that paged results and totals agree, and on
 * failure a method prints the exception and returns null or 0.
 */
package com.welrarix.sp.dao.cmms.dictionary;

import com.welrarix.sp.dao.HibernateBaseDao;
import com.welrarix.sp.pojo.cmms.dictionary.DictionaryApiList;
import com.welrarix.sp.pojo.cmms.dictionary.DictionaryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class SysQueryDictionaryDaoImpl extends HibernateBaseDao<Object> implements SysQueryDictionaryDao
{
    /**
     * @param dictionaryId 数据字典ID
     * @return 数据字典
     */
    @Override
    public DictionaryInfo queryDictionary(int dictionaryId)
    {
        // Remains null when no non-deleted entry has this id or when the query fails.
        DictionaryInfo dictionaryInfo = null;
        Session session = null;
        // The columns carry no aliases, so aliasToBean looks for DictionaryInfo properties
        // literally named id, value, label, dict_type_id, description, sort, del_flag and memo.
        StringBuilder querySql = new StringBuilder("select ");
        querySql.append("      dict.id,");
        querySql.append("      dict.value,");
        querySql.append("      dict.label,");
        querySql.append("      dict.dict_type_id,");
        querySql.append("      dict.description,");
        querySql.append("      dict.sort,");
        querySql.append("      dict.del_flag,");
        querySql.append("      dict.memo");
        querySql.append("    from sys_dictionary dict where dict.del_flag = 0 ");
        querySql.append("	   and dict.id = ?");
        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            //创建SQLQuery执行普通sql语句。
            dictionaryInfo = (DictionaryInfo) session.createSQLQuery(querySql.toString())
                    .setResultTransformer(Transformers.aliasToBean(DictionaryInfo.class)).setInteger(0, dictionaryId)
                    .uniqueResult();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return dictionaryInfo;
    }

    @Override
    public List<DictionaryInfo> searchDictionaryList(Map<String, String> criteria)
    {
        // Returned as null when the query or the paging parse fails.
        List<DictionaryInfo> dictionaryList = null;
        Session session = null;
        StringBuilder querySql = new StringBuilder("select ");
        querySql.append("      dict.id,");
        querySql.append("      dict.value,");
        querySql.append("      dict.label,");
        querySql.append("      dict.dict_type_id,");
        querySql.append("      dict.description,");
        querySql.append("      dict.memo,");
        querySql.append("      dict.sort");
        querySql.append("    from sys_dictionary dict where dict.del_flag = 0 ");
        List<Object[]> params = new ArrayList<Object[]>();
        // Stays null unless a type filter was given, which tells the binding step below whether
        // :dictTypeIds is present in the SQL.
        List<String> dictTypeIds = null;
        try
        {
            if (StringUtils.isNotEmpty(criteria.get("label")))//标签名称
            {
                querySql.append(" and dict.label like :label");
                // The label can match anywhere in the text: label "area" binds "%area%".
                params.add(new Object[] { "label", "%" + criteria.get("label") + "%" });
            }
            if (StringUtils.isNotEmpty(criteria.get("dictTypeId")))//字典类型id，逗号分隔
            {
                querySql.append(" and (dict.dict_type_id in( :dictTypeIds) )");
                dictTypeIds = new ArrayList<String>();
                // A value such as "3, 5" is split and trimmed to ["3", "5"], and setParameterList
                // then expands :dictTypeIds into one placeholder per element.
                for (String typeId : criteria.get("dictTypeId").split(","))
                    dictTypeIds.add(typeId.trim());
            }
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(querySql.toString())
                    .setResultTransformer(Transformers.aliasToBean(DictionaryInfo.class));
            for (Object[] objarr : params)
                sqlQuery.setParameter((String) objarr[0], objarr[1]);
            if (dictTypeIds != null)
                sqlQuery.setParameterList("dictTypeIds", dictTypeIds);
            // pageSize and startIndex are required here: a missing or non-numeric value makes
            // parseInt throw, and the method prints the exception and returns null.
            sqlQuery.setMaxResults(Integer.parseInt(criteria.get("pageSize")));
            sqlQuery.setFirstResult(Integer.parseInt(criteria.get("startIndex")));
            dictionaryList = sqlQuery.list();
            return dictionaryList;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return dictionaryList;
    }

    @Override
    public List<Object[]> getDictList(int dictTypeId)// 查询数据字典的方法
    {
        List<Object[]> lst = null;
        Session session = null;
        // This is HQL, not SQL: SysDictionary, dictTypeId, delFlag and sort are entity and
        // property names, and each row comes back as {value, label} ordered by sort.
        StringBuilder hqlstr = new StringBuilder("select ");
        hqlstr.append("    dict.value,");
        hqlstr.append("    dict.label");
        hqlstr.append(" from SysDictionary dict ");
        hqlstr.append(" where dict.dictTypeId = ? and dict.delFlag='0' order by dict.sort");
        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            // setInteger(0, ...) fills the single positional ? in the HQL.
            lst = session.createQuery(hqlstr.toString()).setInteger(0, dictTypeId).list();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return lst;
    }

    @Override
    public int searchDictionaryListCount(Map<String, String> criteria)
    {
        int listCount = 0;
        Session session = null;
        StringBuilder querySql = new StringBuilder("select ");
        // Uses the same label and type filters as searchDictionaryList but no paging, so the count
        // is the total across all pages.
        querySql.append("    count(*) as listCount");
        querySql.append("    from sys_dictionary dict where dict.del_flag = 0 ");
        List<Object[]> params = new ArrayList<Object[]>();
        List<String> dictTypeIds = null;
        try
        {
            if (StringUtils.isNotEmpty(criteria.get("label")))//标签名称
            {
                querySql.append(" and dict.label like :label");
                params.add(new Object[] { "label", "%" + criteria.get("label") + "%" });
            }
            if (StringUtils.isNotEmpty(criteria.get("dictTypeId")))//字典类型id，逗号分隔
            {
                querySql.append(" and (dict.dict_type_id in( :dictTypeIds) )");
                dictTypeIds = new ArrayList<String>();
                for (String typeId : criteria.get("dictTypeId").split(","))
                    dictTypeIds.add(typeId.trim());
            }
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            Query sqlQuery = session.createSQLQuery(querySql.toString());
            for (Object[] objarr : params)
                sqlQuery.setParameter((String) objarr[0], objarr[1]);
            if (dictTypeIds != null)
                sqlQuery.setParameterList("dictTypeIds", dictTypeIds);
            // The type of the count(*) result depends on the driver, so it is turned into an int
            // through its string form.
            listCount = Integer.parseInt(sqlQuery.uniqueResult().toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return listCount;
    }

    @Override
    public List<DictionaryApiList> getDictListApi(int dictTypeId)
    {
        // Null when the query fails; an empty list when the type has no non-deleted entries.
        List<DictionaryApiList> dictList = null;
        Session session = null;
        StringBuilder querySql = new StringBuilder("select ");
        querySql.append("      dict.id,");
        querySql.append("      dict.value,");
        querySql.append("      dict.label,");
        querySql.append("      dict.dict_type_id,");
        querySql.append("      dict.description,");
        querySql.append("      dict.sort,");
        querySql.append("      dict.memo,");
        // The join adds dict_type_name, so DictionaryApiList needs a property by that name as well
        // as the entry columns. Because it is an inner join, an entry whose dict_type_id has no
        // sys_dictionary_type row is left out.
        querySql.append("      dict_type.dict_type_name");
        querySql.append("    from sys_dictionary dict,sys_dictionary_type dict_type ");
        querySql.append("	   where dict.dict_type_id = dict_type.id and dict.del_flag = 0 ");
        // Rows come back in ascending sort order.
        querySql.append("	   and dict.dict_type_id = ? order by dict.sort ");

        try
        {
            session = super.getHibernateTemplate().getSessionFactory().openSession();
            // 创建SQLQuery执行普通sql语句。
            dictList = session.createSQLQuery(querySql.toString())
                    .setResultTransformer(Transformers.aliasToBean(DictionaryApiList.class)).setInteger(0, dictTypeId)
                    .list();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return dictList;
    }

}
