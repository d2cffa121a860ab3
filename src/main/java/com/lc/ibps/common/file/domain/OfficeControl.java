/*
 * Domain service for word control records that binds AbstractDomain to OfficeControlDao, injected
 * by setter. It overrides no query DAO hook and, unlike Attachment, carries no @Transactional
 * annotation.
 */
package com.lc.ibps.common.file.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.file.persistence.dao.OfficeControlDao;
import com.lc.ibps.common.file.persistence.entity.OfficeControlPo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * word控件信息
 *
 */
@Service
public class OfficeControl extends AbstractDomain<String, OfficeControlPo>{
	private static final long serialVersionUID = 2027904991689314856L;
	
	private OfficeControlDao officeControlDao;

	@Autowired
	public void setOfficeControlDao(OfficeControlDao officeControlDao) {
		this.officeControlDao = officeControlDao;
	}

	@Override
	protected void init() {}
	
	@Override
	public Class<OfficeControlPo> getPoClass() {
		return OfficeControlPo.class;
	}

	@Override
	protected IDao<String, OfficeControlPo> getInternalDao() {
		// Returns null until Spring has called setOfficeControlDao.
		return officeControlDao;
	}
}
