package com.lc.ibps.api.base.constants;

/** Stand-in for the platform's state codes: the one this module throws. */
public enum StateEnum {
	ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND(6020404, "No matching attachment found");

	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
