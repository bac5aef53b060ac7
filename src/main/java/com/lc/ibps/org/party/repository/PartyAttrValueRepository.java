/*
 * Queries party attribute values by party, attribute ID or key, value and party type, and builds
 * maps of keys to values.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;

import java.util.List;
import java.util.Map;

public interface PartyAttrValueRepository {

	List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId);

	List<PartyAttrValuePo> findByAttrId(String attrId);

	List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value);

	List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value, String partyType);

	/**
	 * The test passes an attribute ID and expects a single row, or null when nothing matches.
	 */
	PartyAttrValuePo findByAttrKeyAndValue(String attrId, String value);

	/**
	 * The test expects dingtalk and wechat_open keys, and leaves out any key that has no value.
	 */
	Map<String, String> getAttrValueByEmployeeId(String employeeId);

	/**
	 * Keys the result by attribute key; per the test, null entries and unknown attribute IDs are
	 * skipped.
	 */
	Map<String, String> getAttrValueByVo(List<PartyAttrValueVo> vos);

	List<PartyAttrValuePo> findAttrValuesByIdsAttKey(List<String> ids, String attrKey);

	List<PartyAttrValuePo> findByPartyIdAttrKey(String partyId, String attrKey);
}
