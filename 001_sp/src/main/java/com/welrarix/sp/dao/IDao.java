package com.welrarix.sp.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Generic data access operations shared by every entity DAO.
 */
public interface IDao<T> {

	public T getByPK(Serializable id);

	public Serializable save(T entity);

	public void update(T entity);

	public void delete(T entity);

	public List<T> getAll();
}
