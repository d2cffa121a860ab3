/*
 * Repository bean that writes OfficeTemplatePo through JdbcDao; the subclass's own class name
 * gives it the separate OfficeTemplate table.
 */
package com.lc.ibps.common.file.persistence.dao.impl;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.common.file.persistence.dao.OfficeTemplateDao;
import com.lc.ibps.common.file.persistence.entity.OfficeTemplatePo;

import org.springframework.stereotype.Repository;

@Repository
public class OfficeTemplateDaoImpl extends JdbcDao<String, OfficeTemplatePo> implements OfficeTemplateDao {
}
