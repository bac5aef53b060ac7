/*
 * Spring repository that loads attribute definitions through the PartyAttrPo mapper namespace; get
 * is inherited from MyBatisQueryDaoImpl.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import java.util.Collections;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrRepositoryImpl extends MyBatisQueryDaoImpl<String, PartyAttrPo> implements PartyAttrRepository {

	@Override
	public PartyAttrPo getByAttrKey(String key) {
		// Runs getByAttrKey with the parameter key and returns the first row, or null when none
		// match.
		return getByKey("getByAttrKey", Collections.singletonMap("key", key));
	}
}
