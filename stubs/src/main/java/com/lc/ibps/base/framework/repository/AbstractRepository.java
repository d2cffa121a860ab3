package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.List;

/** Stand-in for the framework's repository base: reads an entity through the query DAO. */
public abstract class AbstractRepository<PK, P, D> {
	public abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getQueryDao();

	public P get(PK id) {
		return getQueryDao().get(id);
	}

	public List<P> query(QueryFilter queryFilter) {
		return getQueryDao().query(queryFilter);
	}
}
