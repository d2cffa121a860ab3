/*
 * Read-side repository for attachment records, and every query here goes through the injected
 * AttachmentQueryDao. The MD5 and path lookups can match several rows, so the single-result
 * variants keep only the first row the DAO returns, and they return null when nothing matches.
 */
package com.lc.ibps.common.file.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.file.domain.Attachment;
import com.lc.ibps.common.file.persistence.dao.AttachmentQueryDao;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.common.file.repository.AttachmentRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AttachmentRepositoryImpl extends AbstractRepository<String, AttachmentPo, Attachment> implements AttachmentRepository{
	private AttachmentQueryDao attachmentQueryDao;

	
	@Autowired
	public void setAttachmentQueryDao(AttachmentQueryDao attachmentQueryDao) {
		this.attachmentQueryDao = attachmentQueryDao;
	}


	@Override
	public Class<AttachmentPo> getPoClass() {
		return AttachmentPo.class;
	}


	@Override
	protected IQueryDao<String, AttachmentPo> getQueryDao() {
		return attachmentQueryDao;
	}


	@Override
	public List<AttachmentPo> getAllByExt(String[] allowFiles) {
		// The extension array is passed through unchanged, so the DAO does all of the filtering.
		return attachmentQueryDao.getAllByExt(allowFiles);
	}


	@Override
	public AttachmentPo getByMd5(String md5) {
		// The same content can be stored more than once under one MD5. Only the first row in DAO
		// order is returned, and an empty result gives null; queryByMd5 returns every match.
		List<AttachmentPo> list =  attachmentQueryDao.findByMd5(md5);
		if(BeanUtils.isNotEmpty(list)){
			return list.get(0);
		}
		return null;
	}

	@Override
	public List<AttachmentPo> queryByMd5(String md5) {
		return attachmentQueryDao.findByMd5(md5);
	}


	@Override
	public AttachmentPo getByPath(String path) {
		List<AttachmentPo> attachmentPos = attachmentQueryDao.findByPath(path);
		// Same rule as getByMd5: first match, or null when no row has this path.
		return BeanUtils.isNotEmpty(attachmentPos) ? attachmentPos.get(0) : null;
	}
}
