/*
 * Read-side contract for attachment records: single lookups by id, MD5 or path, and lists by
 * filter, extension set or MD5.
 */
package com.lc.ibps.common.file.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

import java.util.List;

public interface AttachmentRepository {
	AttachmentPo get(String id);

	List<AttachmentPo> query(QueryFilter queryFilter);

	List<AttachmentPo> getAllByExt(String[] allowFiles);

	AttachmentPo getByMd5(String md5);

	List<AttachmentPo> queryByMd5(String md5);

	AttachmentPo getByPath(String path);
}
