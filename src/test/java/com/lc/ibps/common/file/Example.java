/*
 * Stores each file named on the command line the way an upload would. It copies the file into the
 * directory set by file.upload, fills a fresh record with name, extension, relative path and MD5,
 * and saves it. It then prints the record's JSON and the byte count read back through
 * AttachmentService.
 */
package com.lc.ibps.common.file;

import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;

import java.nio.file.*;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.util.DigestUtils;
import org.springframework.util.StringUtils;

/** The README's example: stores each named file as the upload component does. */
public class Example {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(FileConfig.class)) {
			IFileInfoPersistenceService<AttachmentPo> upload = context.getBean(IFileInfoPersistenceService.class);
			AttachmentService attachmentService = context.getBean(AttachmentService.class);
			Path dir = Files.createDirectories(Path.of(context.getEnvironment().getProperty("file.upload")));
			for (String arg : args) {
				Path file = Path.of(arg);
				String name = file.getFileName().toString();
				// The record's filePath is just the name, relative to the upload directory, so the
				// copy must land at dir/name for getBytes to find it.
				Files.copy(file, dir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
				AttachmentPo info = upload.initFileInfo();
				// For example, report.final.pdf gives fileName report.final and ext pdf.
				info.setFileName(StringUtils.stripFilenameExtension(name));
				info.setExt(StringUtils.getFilenameExtension(name));
				info.setFilePath(name);
				info.setMd5(DigestUtils.md5DigestAsHex(Files.readAllBytes(file)));
				String id = upload.save(info, Map.of("curUserId", "1", "curUserName", "example")).getId();
				System.out.println(attachmentService.getAttachmentJson(id));
				System.out.println(attachmentService.getBytes(id).length + " bytes");
			}
		}
	}
}
