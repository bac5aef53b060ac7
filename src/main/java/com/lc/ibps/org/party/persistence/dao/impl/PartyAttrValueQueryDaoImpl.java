/*
 * Spring repository bean that runs PartyAttrValuePo statements through MyBatisQueryDaoImpl, using
 * the PartyAttrValuePo class name as the namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.framework.persistence.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrValueQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueQueryDao {
}
