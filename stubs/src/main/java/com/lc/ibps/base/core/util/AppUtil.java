/*
 * Reads settings from the statically held Spring Environment.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/** Stand-in for the platform's application utilities: the running context's settings. */
@Component
public class AppUtil implements EnvironmentAware {
	private static Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		AppUtil.environment = environment;
	}

	public static String getProperty(String key) {
		return environment.getProperty(key);
	}
}
