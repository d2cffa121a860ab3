/*
 * Write access for office control records: create, update and delete by string id.
 */
package com.lc.ibps.common.file.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.file.persistence.entity.OfficeControlPo;

public interface OfficeControlDao extends IDao<String, OfficeControlPo> {
}
