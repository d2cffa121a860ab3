/*
 * Attachment domain service that plugs the attachment persistence layer into AbstractDomain, whose
 * inherited operations this class does not override. Spring injects a write DAO and a query DAO
 * through the two setters, and the overridden hooks hand them back, so both setters must have run
 * before any domain operation. Class-level @Transactional makes Spring run its public methods in
 * transactions.
 */
package com.lc.ibps.common.file.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.file.persistence.dao.AttachmentDao;
import com.lc.ibps.common.file.persistence.dao.AttachmentQueryDao;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 附件
 *
 */
@Transactional
@Service
public class Attachment extends AbstractDomain<String, AttachmentPo>{
	private static final long serialVersionUID = -2400132325414002344L;

	private AttachmentDao attachmentDao;
	private AttachmentQueryDao attachmentQueryDao;

	@Autowired
	public void setAttachmentDao(AttachmentDao attachmentDao) {
		this.attachmentDao = attachmentDao;
	}
	
	@Autowired
	public void setAttachmentQueryDao(AttachmentQueryDao attachmentQueryDao) {
		this.attachmentQueryDao = attachmentQueryDao;
	}

	@Override
	protected void init() {}
	
	@Override
	public Class<AttachmentPo> getPoClass() {
		return AttachmentPo.class;
	}

	@Override
	protected IDao<String, AttachmentPo> getInternalDao() {
		// Returns null until Spring has called setAttachmentDao.
		return attachmentDao;
	}
	
	@Override
	protected IQueryDao<String, AttachmentPo> getInternalQueryDao() {
		// Returns null until Spring has called setAttachmentQueryDao.
		return attachmentQueryDao;
	}
}
