package com.lc.ibps.base.core.exception;

/** Stand-in for the platform's base exception, which keeps a state code. */
public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private final int code;

	public BaseException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
