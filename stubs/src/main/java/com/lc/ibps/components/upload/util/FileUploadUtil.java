package com.lc.ibps.components.upload.util;

import com.lc.ibps.base.core.util.AppUtil;

/** Stand-in for the upload component's utilities: the save type setting. */
public class FileUploadUtil {
	public static String getSaveType() {
		return AppUtil.getProperty("file.saveType");
	}
}
