/*
 * Looks up an attribute definition by its ID or by its key.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

public interface PartyAttrRepository {

	PartyAttrPo get(String id);

	PartyAttrPo getByAttrKey(String key);
}
