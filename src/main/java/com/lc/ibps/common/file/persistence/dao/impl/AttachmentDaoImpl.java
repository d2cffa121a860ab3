/*
 * Spring repository bean that inherits all of its create, update and delete SQL from JdbcDao, on
 * the Attachment table.
 */
package com.lc.ibps.common.file.persistence.dao.impl;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.common.file.persistence.dao.AttachmentDao;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

import org.springframework.stereotype.Repository;

@Repository
public class AttachmentDaoImpl extends JdbcDao<String, AttachmentPo> implements AttachmentDao {
}
