/*
 * Repository bean whose write SQL comes entirely from JdbcDao, on the OfficeControl table named
 * after OfficeControlPo.
 */
package com.lc.ibps.common.file.persistence.dao.impl;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.common.file.persistence.dao.OfficeControlDao;
import com.lc.ibps.common.file.persistence.entity.OfficeControlPo;

import org.springframework.stereotype.Repository;

@Repository
public class OfficeControlDaoImpl extends JdbcDao<String, OfficeControlPo> implements OfficeControlDao {
}
