/*
 * Generic CRUD over Spring's HibernateTemplate, inherited from HibernateDaoSupport. The
 * constructor resolves the entity class once, from the subclass's type argument, and getByPK and
 * getAll rely on that class.
 */
package com.welrarix.sp.dao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * IDao on Spring's Hibernate 3 support; the entity class is taken from the type argument of the
 * subclass.
 */
public class HibernateBaseDao<T> extends HibernateDaoSupport implements IDao<T> {

	/**
	 * Stays null if the direct superclass has no concrete class argument, as with a raw or
	 * type-variable subclass.
	 */
	private Class<T> entityClass;

	@SuppressWarnings("unchecked")
	public HibernateBaseDao() {
		Type type = getClass().getGenericSuperclass();
		if (type instanceof ParameterizedType) {
			Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (arg instanceof Class) {
				entityClass = (Class<T>) arg;
			}
		}
	}

	/**
	 * Hibernate's get returns null when no row has this id.
	 */
	public T getByPK(Serializable id) {
		return getHibernateTemplate().get(entityClass, id);
	}

	public Serializable save(T entity) {
		return getHibernateTemplate().save(entity);
	}

	public void update(T entity) {
		getHibernateTemplate().update(entity);
	}

	public void delete(T entity) {
		getHibernateTemplate().delete(entity);
	}

	public List<T> getAll() {
		return getHibernateTemplate().loadAll(entityClass);
	}
}
