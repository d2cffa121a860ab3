package com.lc.ibps.components.upload.service;

import com.lc.ibps.api.base.file.FileInfo;

import java.util.Map;

/** Stand-in for the upload component's interface to the store of file records. */
public interface IFileInfoPersistenceService<T extends FileInfo> {
	T getLoaclUpload(String id);

	void deleteInfo(String id);

	T initFileInfo();

	T save(T fileInfo, Map<String, Object> params);

	T getByMd5(String md5);

	T getByIsFail(String md5);

	T update(T fileInfo, Map<String, Object> params);

	boolean isUnique(T fileInfo);
}
