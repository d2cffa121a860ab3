package com.lc.ibps.common.file.persistence.entity;

/**
 * word控件信息: a name and the attachment that holds the control's file.
 *
 */
public class OfficeControlPo {
	private String id;
	private String name;
	private String fileId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
}
