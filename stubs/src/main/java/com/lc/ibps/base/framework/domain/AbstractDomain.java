/*
 * save inserts under a new dash-free UUID when the id is empty, and otherwise updates, through
 * getInternalDao.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;
import java.util.UUID;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.InitializingBean;

/** Stand-in for the framework's domain base: writes an entity through the domain's DAO. */
public abstract class AbstractDomain<PK, P> implements Serializable, InitializingBean {
	private static final long serialVersionUID = 1L;

	protected abstract void init();

	public abstract Class<P> getPoClass();

	protected abstract IDao<PK, P> getInternalDao();

	protected IQueryDao<PK, P> getInternalQueryDao() {
		return null;
	}

	@Override
	public void afterPropertiesSet() {
		init();
	}

	public void save(P po) {
		BeanWrapper entity = new BeanWrapperImpl(po);
		if (BeanUtils.isNotEmpty(entity.getPropertyValue("id"))) {
			update(po);
			return;
		}
		entity.setPropertyValue("id", UUID.randomUUID().toString().replace("-", ""));
		getInternalDao().create(po);
	}

	public void update(P po) {
		getInternalDao().update(po);
	}

	public void delete(PK id) {
		getInternalDao().delete(id);
	}
}
