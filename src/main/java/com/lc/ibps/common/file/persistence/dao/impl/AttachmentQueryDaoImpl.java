/*
 * Answers attachment lookups with JdbcDao's SQL helpers over the Attachment table. Extension lists
 * go through a hand-written IN clause, while MD5 and path go through findBy's column-checked
 * equality filter.
 */
package com.lc.ibps.common.file.persistence.dao.impl;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.common.file.persistence.dao.AttachmentQueryDao;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AttachmentQueryDaoImpl extends JdbcDao<String, AttachmentPo> implements AttachmentQueryDao {
	@Override
	public List<AttachmentPo> getAllByExt(String[] allowFiles) {
		// List.of throws NullPointerException if allowFiles or any of its entries is null.
		return select(" where ext in (:exts)", Map.of("exts", List.of(allowFiles)));
	}

	@Override
	public List<AttachmentPo> findByMd5(String md5) {
		return findBy("md5", md5);
	}

	@Override
	public List<AttachmentPo> findByPath(String path) {
		return findBy("filePath", path);
	}
}
