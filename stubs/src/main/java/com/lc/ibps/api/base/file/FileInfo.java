package com.lc.ibps.api.base.file;

/** Stand-in for the platform's file information, as the upload component hands it on. */
public interface FileInfo {
	String getId();

	String getMd5();
}
