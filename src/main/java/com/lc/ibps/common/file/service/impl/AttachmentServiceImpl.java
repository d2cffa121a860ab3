/*
 * Reads attachment records through AttachmentRepository and turns them into file bytes or JSON
 * strings. getAttachment is the shared lookup, throwing BaseException when the id is unknown.
 * getBytes and getFileNameJson build on it, while the path and JSON lookups repeat the same check
 * themselves. File content comes either from disk under the file.upload property or from the
 * record itself, chosen by the record's store type.
 */
package com.lc.ibps.common.file.service.impl;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.common.file.repository.AttachmentRepository;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.components.upload.constants.SaveType;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("attachmentService")
public class AttachmentServiceImpl implements AttachmentService {
	private AttachmentRepository attachmentRepository;
	
	@Autowired
	public void setAttachmentRepository(AttachmentRepository attachmentRepository) {
		this.attachmentRepository = attachmentRepository;
	}

	/**
	 * 获取附件实体，不存在时抛出异常。
	 */
	@Override
	public AttachmentPo getAttachment(String fileId) {
		AttachmentPo attachmentPo = attachmentRepository.get(fileId);
		if (BeanUtils.isEmpty(attachmentPo)) {
			throw new BaseException(StateEnum.ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND.getCode(),
					StateEnum.ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND.getText());
		}
		return attachmentPo;
	}
	
	/**
	 * Returns null for an empty id, and also when the store type is neither disk nor db. An
	 * unknown id throws through getAttachment.
	 */
	public byte[] getBytes(String fileId) {
		byte[] fileBytes = null;

		if (StringUtil.isEmpty(fileId)) {
			return fileBytes;
		}
		AttachmentPo attachmentPo = getAttachment(fileId);
		if (SaveType.disk.name().equals(attachmentPo.getStoreType())) {
			String filePath = attachmentPo.getFilePath();
			String upload = AppUtil.getProperty("file.upload");
			// Example on a Unix host: upload "/data/upload/" and stored path "img/a.png" give
			// "/data/upload/img/a.png". The trailing separator is trimmed first so it is not
			// doubled, and forward slashes in the stored path become the platform separator.
			String fullPath = StringUtil.build(StringUtil.trimSuffix(upload, File.separator),File.separator, filePath.replace("/", File.separator));

			// For "small" files the thumbnail variant is read instead: "/data/upload/img/a.png"
			// becomes "/data/upload/img/a_small.png". The full path must contain a dot for the
			// substring split to work.
			if("small".equals(attachmentPo.getFileType())){
				String filePrefix = fullPath.substring(0, fullPath.lastIndexOf("."));
				fullPath = StringUtil.build(filePrefix,"_small",fullPath.substring(filePrefix.length()));
			}
			fileBytes = FileUtil.readByte(fullPath);
		}
		if (SaveType.db.name().equals(attachmentPo.getStoreType())) {
			// Database-stored attachments keep their content on the record, so no file access is
			// needed.
			fileBytes = attachmentPo.getFileBytes();
		}

		return fileBytes;
		
	}
	
	@Override
	public String getFileNameJson(String fileId){
		if(StringUtil.isEmpty(fileId)){
			return "[]";
		}
		StringBuilder json = new StringBuilder();
		// A string made only of commas splits to an empty array, so the result is then an empty
		// string rather than "[]".
		if(fileId.split(",").length > 0){
			String[] ids = fileId.split(",");
			json.append("[");
			for(String id:ids){
				AttachmentPo attachmentPo = getAttachment(id);
				if(BeanUtils.isNotEmpty(attachmentPo)){
					String fileName = attachmentPo.getFileName();
					String ext = attachmentPo.getExt();
					// The file name and extension are JSON-escaped, but the id is appended as
					// given.
					json.append("{").append("\"fileName\"").append(":").append("\"").append(JsonStringEncoder.getInstance().quoteAsString(fileName + "." + ext)).append("\"").append(",");
					json.append("\"id\"").append(":").append("\"").append(id).append("\"").append("},");
				}
			}
			if(json.length() > 1){
				// Drops the trailing comma after the last object before closing the array.
				json.setLength(json.length() - 1);
				json.append("]");
			}
		}
		return json.toString();
	}

	@Override
	public String getAttachmentByPathJson(String path) {
		// Takes the first record with this path, as decided by the repository.
		AttachmentPo attachmentPo = attachmentRepository.getByPath(path);
		if (BeanUtils.isEmpty(attachmentPo)) {
			throw new BaseException(StateEnum.ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND.getCode(),
					StateEnum.ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND.getText());
		}
		return attachmentPo.toJsonString();
	}

	@Override
	public String getAttachmentJson(String fileId) {
		AttachmentPo attachmentPo = attachmentRepository.get(fileId);
		if (BeanUtils.isEmpty(attachmentPo)) {
			throw new BaseException(StateEnum.ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND.getCode(),
					StateEnum.ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND.getText());
		}
		return attachmentPo.toJsonString();
	}

	@Override
	public String query(QueryFilter queryFilter) {
		List<AttachmentPo> list = attachmentRepository.query(queryFilter);
		// An empty result is reported as "{}". Otherwise the list's own toString form is returned.
		return BeanUtils.isEmpty(list) ? "{}" : list.toString();
	}
}
