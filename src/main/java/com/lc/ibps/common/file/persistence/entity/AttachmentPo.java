/*
 * Holds one attachment record (name, extension, stored path, storage kind, content, MD5, creator,
 * failure flag and more) and implements FileInfo so the upload component can handle it. In the
 * JDBC layer shown, each writable property maps to a column of the same name, and toString gives
 * the whole record as JSON.
 */
package com.lc.ibps.common.file.persistence.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.api.base.file.FileInfo;

import org.springframework.beans.BeanUtils;

/**
 * 附件
 *
 */
public class AttachmentPo implements FileInfo {
	/**
	 * One mapper is shared by all instances; a Jackson ObjectMapper is thread-safe once
	 * configured, and this one is never reconfigured.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private String id;
	private String fileName;
	private String ext;
	private String filePath;
	private String storeType;
	private String fileType;
	private byte[] fileBytes;
	private String md5;
	private String typeId;
	private String note;
	private String creator;
	private String creatorName;
	/**
	 * Set to 1 on the record of a failed upload; the tests find such a record by MD5 through
	 * getByIsFail.
	 */
	private Short isFail;

	public AttachmentPo() {
	}

	public AttachmentPo(FileInfo fileInfo) {
		// Copies every property that is readable on the source and writable here, so a FileInfo of
		// another class brings over only the properties the two share.
		BeanUtils.copyProperties(fileInfo, this);
	}

	public String toJsonString() {
		try {
			// fileBytes is written too, which Jackson renders as a Base64 string.
			return MAPPER.writeValueAsString(this);
		} catch (JsonProcessingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return toJsonString();
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public byte[] getFileBytes() {
		return fileBytes;
	}

	public void setFileBytes(byte[] fileBytes) {
		this.fileBytes = fileBytes;
	}

	@Override
	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public Short getIsFail() {
		return isFail;
	}

	public void setIsFail(Short isFail) {
		this.isFail = isFail;
	}
}
