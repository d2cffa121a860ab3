/*
 * Persistence service used by the upload component, backed by the attachment tables. Reads go
 * through AttachmentRepository and writes go through the Attachment domain service. save and
 * update turn the incoming FileInfo into a new AttachmentPo, filling in creator fields and the
 * current store type, and taking md5, fileType, typeId and note from params only where the record
 * leaves them blank. The MD5 lookups cover three cases: getByMd5 returns the first match,
 * getByIsFail returns the first failed upload, and isUnique checks that exactly one record exists.
 */
package com.lc.ibps.common.file.service.impl;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.file.domain.Attachment;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.common.file.repository.AttachmentRepository;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;
import com.lc.ibps.components.upload.util.FileUploadUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 文件持久化接口
 * 
 */
@Transactional
@Service("defaultUploadPersistenceService")
public class FileInfoPersistenceImpl<T extends FileInfo> implements IFileInfoPersistenceService<T> {

	/**
	 * 失败标志
	 */
	private static final Short FAIL_SIGN = 1;

	private AttachmentRepository attachmentRepository;
	private Attachment attachment;
	
	@Autowired
	public void setAttachmentRepository(AttachmentRepository attachmentRepository) {
		this.attachmentRepository = attachmentRepository;
	}
	
	@Autowired
	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}
	
	/**
	 * 获取本地文件信息。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T getLoaclUpload(String id) {
		// Unchecked cast: the caller's T must accept an AttachmentPo, or a ClassCastException
		// follows where the result is used.
		return (T)attachmentRepository.get(id);
	}


	/**
	 * 删除文件。
	 */
	@Override
	public void deleteInfo(String id) {
		attachment.delete(id);
	}


	/**
	 * 初始化文件信息。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T initFileInfo() {
		return (T)new AttachmentPo();
	}


	/**
	 * 保存。
	 */
	@Override
	public T save(T fileInfo, Map<String, Object> params) {
		// An empty fileInfo is not saved and yields null.
		if (BeanUtils.isEmpty(fileInfo)) {
			return null;
		}
		AttachmentPo po = convert(fileInfo, params);
		attachment.save(po);
		// Returns the converted copy, not the object passed in.
		return (T)po;
	}


	private AttachmentPo convert(T fileInfo, Map<String, Object> params) {
		// params is read here before its emptiness check below, so it must not be null. Missing
		// user keys give an empty creator and creator name.
		AttachmentPo po = new AttachmentPo(fileInfo);
		po.setCreator(BeanUtils.isEmpty(params.get("curUserId")) ? "" : params.get("curUserId").toString());
		po.setCreatorName(BeanUtils.isEmpty(params.get("curUserName")) ? "" : params.get("curUserName").toString());
		po.setId(fileInfo.getId());
		// The store type always comes from the current upload setting, whatever the incoming
		// object carried.
		po.setStoreType(FileUploadUtil.getSaveType());

		if(BeanUtils.isNotEmpty(params)){
			// Values already on the record win, and params only fill the empty ones.
			if(StringUtil.isEmpty(po.getMd5())){
				 po.setMd5(getString(params,"fileMd5"));
			}
			if(StringUtil.isEmpty(po.getFileType())){
				 po.setFileType(getString(params,"fileType"));
			}
			if(StringUtil.isEmpty(po.getTypeId())){
				 po.setTypeId(getString(params,"typeId"));
			}
			if(StringUtil.isEmpty(po.getNote())){
				 po.setNote(getString(params,"note"));
			}
		}
		return po;
	}


	private static String getString(Map<String, Object> params,String key) {
		Object val = params.get(key);
		// A missing or empty value gives "". A non-String value makes the cast fail, and that is
		// caught, printed and also turned into "".
		if(BeanUtils.isEmpty(val)){
			return "";
		}
		try{
			return (String)val;
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * 根据MD5获取第一个匹配的文件。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T getByMd5(String md5) {
		return (T)attachmentRepository.getByMd5(md5);
	}


	/**
	 * 根据MD5获取上传失败的文件。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T getByIsFail(String md5) {
		List<AttachmentPo> list = attachmentRepository.queryByMd5(md5);
		// Returns the first record whose isFail equals FAIL_SIGN (1), or null if none of the MD5
		// matches failed.
		for (AttachmentPo attachmentPo : list) {
			if (FAIL_SIGN.equals(attachmentPo.getIsFail())) {
				return (T)attachmentPo;
			}
		}
		return null;
	}


	/**
	 * 更新文件信息。
	 */
	@Override
	public T update(T fileInfo, Map<String, Object> params) {
		if (BeanUtils.isEmpty(fileInfo)) {
			return null;
		}
		AttachmentPo po = convert(fileInfo, params);
		attachment.update(po);
		return  (T)po;
	}
	
	
	/**
	 * 判断文件是否唯一。
	 */
	@Override
	public boolean isUnique(T fileInfo) {
		List<AttachmentPo> list = attachmentRepository.queryByMd5(fileInfo.getMd5());
		// True only for exactly one record: no match, or the same MD5 stored twice, both give
		// false.
		return list.size() == 1;
	}
	
}
