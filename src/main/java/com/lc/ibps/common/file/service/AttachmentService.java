/*
 * Attachment operations for callers: the record, its file bytes, and JSON for one record, for a
 * path, for the file names of ids, or for a filter.
 */
package com.lc.ibps.common.file.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

public interface AttachmentService {
	AttachmentPo getAttachment(String fileId);

	byte[] getBytes(String fileId);

	String getFileNameJson(String fileId);

	String getAttachmentByPathJson(String path);

	String getAttachmentJson(String fileId);

	String query(QueryFilter queryFilter);
}
