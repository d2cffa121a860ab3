package com.lc.ibps.base.framework.persistence.dao;

/** Stand-in for the framework's write DAO. */
public interface IDao<PK, P> {
	void create(P po);

	void update(P po);

	void delete(PK id);
}
