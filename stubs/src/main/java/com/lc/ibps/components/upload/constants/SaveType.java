package com.lc.ibps.components.upload.constants;

/** Stand-in for the upload component's save types: on disk or in the database. */
public enum SaveType {
	disk, db
}
