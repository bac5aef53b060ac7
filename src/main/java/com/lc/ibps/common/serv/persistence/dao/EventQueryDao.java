/*
 * Query DAO type for EventPo rows keyed by String IDs.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

public interface EventQueryDao extends IQueryDao<String, EventPo> {
}
