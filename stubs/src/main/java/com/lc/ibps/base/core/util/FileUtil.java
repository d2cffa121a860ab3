/*
 * Reads whole files; IOException becomes unchecked.
 */
package com.lc.ibps.base.core.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for the platform's file utilities. */
public class FileUtil {
	public static byte[] readByte(String path) {
		try {
			return Files.readAllBytes(Path.of(path));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
