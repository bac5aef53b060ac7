/*
 * Query DAO type for party attribute values keyed by String IDs.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

public interface PartyAttrValueQueryDao extends IQueryDao<String, PartyAttrValuePo> {
}
