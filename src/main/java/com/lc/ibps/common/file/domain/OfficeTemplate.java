/*
 * Domain service for word templates that binds AbstractDomain to OfficeTemplateDao, injected by
 * setter. It overrides no query DAO hook and, unlike Attachment, carries no @Transactional
 * annotation.
 */
package com.lc.ibps.common.file.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.file.persistence.dao.OfficeTemplateDao;
import com.lc.ibps.common.file.persistence.entity.OfficeTemplatePo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * word模板
 *
 */
@Service
public class OfficeTemplate extends AbstractDomain<String, OfficeTemplatePo>{
	private static final long serialVersionUID = 7046261999019711641L;
	private OfficeTemplateDao officeTemplateDao;

	@Autowired
	public void setOfficeTemplateDao(OfficeTemplateDao officeTemplateDao) {
		this.officeTemplateDao = officeTemplateDao;
	}

	@Override
	protected void init() {}
	
	@Override
	public Class<OfficeTemplatePo> getPoClass() {
		return OfficeTemplatePo.class;
	}

	@Override
	protected IDao<String, OfficeTemplatePo> getInternalDao() {
		// Returns null until Spring has called setOfficeTemplateDao.
		return officeTemplateDao;
	}
}
