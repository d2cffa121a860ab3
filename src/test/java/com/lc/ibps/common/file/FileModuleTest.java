/*
 * Runs the module in one Spring context over the embedded database. Attachments are saved, updated
 * and deleted through the upload persistence interface and read back through the repository and
 * service, while office controls and templates go through their domain beans. All tests share the
 * context, so tests that look rows up by MD5 use values that no other test saves.
 */
package com.lc.ibps.common.file;

import static org.junit.jupiter.api.Assertions.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.file.domain.*;
import com.lc.ibps.common.file.persistence.entity.*;
import com.lc.ibps.common.file.repository.AttachmentRepository;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(FileConfig.class)
class FileModuleTest {
	/**
	 * Static so that one directory serves the whole class and the static settings method can point
	 * file.upload at it.
	 */
	@TempDir
	static Path upload;
	@Autowired
	IFileInfoPersistenceService<AttachmentPo> persistence;
	@Autowired
	AttachmentService attachmentService;
	@Autowired
	AttachmentRepository attachmentRepository;
	@Autowired
	Attachment attachment;
	@Autowired
	OfficeControl officeControl;
	@Autowired
	OfficeTemplate officeTemplate;
	@Autowired
	NamedParameterJdbcTemplate jdbc;

	@DynamicPropertySource
	static void settings(DynamicPropertyRegistry registry) {
		registry.add("file.upload", upload::toString);
	}

	/**
	 * Saves as user u1 under the path d/<name>.<ext>; for example, a and txt give d/a.txt.
	 */
	private AttachmentPo save(String fileName, String ext, String md5) {
		AttachmentPo info = persistence.initFileInfo();
		info.setFileName(fileName);
		info.setExt(ext);
		info.setFilePath("d/" + fileName + "." + ext);
		info.setMd5(md5);
		return persistence.save(info, Map.of("curUserId", "u1"));
	}

	@Test
	void saveStoresRecordUnderNewId() {
		AttachmentPo info = persistence.initFileInfo();
		info.setMd5("own");
		String id = persistence.save(info, Map.of("curUserId", "u1", "fileMd5", "other", "fileType", "small")).getId();
		AttachmentPo po = persistence.getLoaclUpload(id);
		// Expected: creator from curUserId, the record's own MD5 over the fileMd5 parameter,
		// fileType from the parameters, empty strings for the missing creator name and type id,
		// and storeType disk.
		assertEquals(List.of("u1", "", "own", "small", "", "disk"),
				List.of(po.getCreator(), po.getCreatorName(), po.getMd5(), po.getFileType(), po.getTypeId(), po.getStoreType()));
		assertNull(persistence.save(null, Map.of()));
	}

	@Test
	void updateWritesTheSameRow() {
		AttachmentPo po = save("old", "txt", "upd");
		po.setFileName("new");
		persistence.update(po, Map.of());
		assertEquals("new", persistence.getLoaclUpload(po.getId()).getFileName());
		// One row for this MD5 shows that the update changed the row in place.
		assertEquals(1, attachmentRepository.queryByMd5("upd").size());
	}

	@Test
	void deleteInfoRemovesRow() {
		String id = save("gone", "txt", "del").getId();
		persistence.deleteInfo(id);
		assertNull(persistence.getLoaclUpload(id));
	}

	@Test
	void md5FindsRecordAndUniqueness() {
		AttachmentPo one = save("a", "txt", "one");
		save("b", "txt", "dup");
		assertEquals(one.getId(), persistence.getByMd5("one").getId());
		assertNull(persistence.getByMd5("none"));
		assertTrue(persistence.isUnique(one));
		// A second record with MD5 dup makes isUnique false, while the only record with MD5 one
		// stays unique.
		assertFalse(persistence.isUnique(save("c", "txt", "dup")));
	}

	@Test
	void getByIsFailFindsFailedUpload() {
		save("ok", "txt", "resume");
		// A successful upload with this MD5 does not count; only the record with isFail 1 is
		// found.
		assertNull(persistence.getByIsFail("resume"));
		AttachmentPo failed = persistence.initFileInfo();
		failed.setMd5("resume");
		failed.setIsFail((short) 1);
		assertEquals(persistence.save(failed, Map.of()).getId(), persistence.getByIsFail("resume").getId());
	}

	@Test
	void getBytesReadsDiskSmallAndDb() throws Exception {
		// Files sit under upload/d so that the stored path d/b.txt resolves against file.upload;
		// d/b_small.txt is what fileType small reads instead.
		Files.writeString(Files.createDirectories(upload.resolve("d")).resolve("b.txt"), "abc");
		Files.writeString(upload.resolve("d/b_small.txt"), "ab");
		AttachmentPo disk = save("b", "txt", "bytes");
		assertEquals("abc", new String(attachmentService.getBytes(disk.getId())));
		disk.setFileType("small");
		persistence.update(disk, Map.of());
		assertEquals("ab", new String(attachmentService.getBytes(disk.getId())));
		AttachmentPo db = new AttachmentPo();
		db.setStoreType("db");
		db.setFileBytes("x".getBytes());
		attachment.save(db);
		// This record has no file on disk, so getBytes must return its fileBytes.
		assertEquals("x", new String(attachmentService.getBytes(db.getId())));
		// An empty id gives null, and an unknown id gives the no-matching-attachment state code.
		assertNull(attachmentService.getBytes(""));
		assertEquals(StateEnum.ERROR_FILE_APPENDIX_MATCHING_INFORMATION_NO_FOUND.getCode(),
				assertThrows(BaseException.class, () -> attachmentService.getBytes("unknown")).getCode());
	}

	@Test
	void recordAndJsonByIdAndPath() {
		String id = save("rec", "pdf", "rec").getId();
		assertEquals("rec", attachmentService.getAttachment(id).getFileName());
		assertTrue(attachmentService.getAttachmentJson(id).contains("\"fileName\":\"rec\""));
		assertTrue(attachmentService.getAttachmentByPathJson("d/rec.pdf").contains("\"id\":\"" + id));
		assertThrows(BaseException.class, () -> attachmentService.getAttachmentJson("unknown"));
		assertThrows(BaseException.class, () -> attachmentService.getAttachmentByPathJson("unknown"));
	}

	@Test
	void fileNameJsonForIds() {
		String a = save("x", "doc", "n1").getId();
		String b = save("y", "png", "n2").getId();
		// Names come back as name.extension in the order of the comma-separated ids, and no ids
		// give an empty array.
		assertEquals("[{\"fileName\":\"x.doc\",\"id\":\"" + a + "\"},{\"fileName\":\"y.png\",\"id\":\"" + b + "\"}]",
				attachmentService.getFileNameJson(a + "," + b));
		assertEquals("[]", attachmentService.getFileNameJson(""));
	}

	@Test
	void queryGivesMatchesAsJson() {
		String id = save("q", "txt", "query").getId();
		assertEquals("[" + attachmentService.getAttachmentJson(id) + "]",
				attachmentService.query(new QueryFilter().addFilter("md5", "query")));
		// No match gives an empty JSON object rather than an empty array.
		assertEquals("{}", attachmentService.query(new QueryFilter().addFilter("md5", "nothing")));
		// A key that is not a column fails the query's column check with IllegalArgumentException
		// before any SQL is built.
		assertThrows(IllegalArgumentException.class,
				() -> attachmentService.query(new QueryFilter().addFilter("1=1 or md5", "")));
	}

	@Test
	void getAllByExtGivesJustThoseExtensions() {
		save("p", "png", "ext");
		save("j", "jpg", "ext");
		save("g", "gif", "ext");
		List<AttachmentPo> found = attachmentRepository.getAllByExt(new String[] {"png", "jpg"});
		assertEquals(Set.of("png", "jpg"), found.stream().map(AttachmentPo::getExt).collect(Collectors.toSet()));
		// Another test also saves png rows, so only the extension set covers all results, and the
		// count is limited to this test's MD5.
		assertEquals(2, found.stream().filter(po -> "ext".equals(po.getMd5())).count());
	}

	@Test
	void officeControlSavesUpdatesDeletes() {
		saveUpdateDelete(officeControl, new OfficeControlPo());
	}

	@Test
	void officeTemplateSavesUpdatesDeletes() {
		saveUpdateDelete(officeTemplate, new OfficeTemplatePo());
	}

	private <P extends OfficeControlPo> void saveUpdateDelete(AbstractDomain<String, P> domain, P po) {
		po.setName("first");
		domain.save(po);
		po.setName("second");
		domain.save(po);
		// The table name is the class name without Po. queryForObject fails on more than one row,
		// so reading back second shows that the second save updated the row the first one
		// inserted.
		String sql = "select name from " + domain.getPoClass().getSimpleName().replace("Po", "") + " where id=:id";
		assertEquals("second", jdbc.queryForObject(sql, Map.of("id", po.getId()), String.class));
		domain.delete(po.getId());
		assertEquals(List.of(), jdbc.queryForList(sql, Map.of("id", po.getId()), String.class));
	}
}
