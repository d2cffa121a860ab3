package com.lc.ibps.base.core.util;

import org.springframework.util.ObjectUtils;

/** Stand-in for the platform's bean utilities: emptiness of a value. */
public class BeanUtils {
	public static boolean isEmpty(Object o) {
		return ObjectUtils.isEmpty(o);
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
