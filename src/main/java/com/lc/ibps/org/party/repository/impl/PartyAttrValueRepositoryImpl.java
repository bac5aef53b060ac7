/*
 * Reads party attribute values through the query DAO, mostly by calling the base findByKey with
 * two statement names and a parameter map. PartyAttrRepository supplies the attribute definitions.
 * It turns attribute keys into ids for the third-party account lookup and ids into keys for the
 * value map built from view objects. The repository reports the cache name "ibps.attr".
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 参与方属性的Repository接口实现类
 */
@Repository
public class PartyAttrValueRepositoryImpl extends AbstractRepository<String, PartyAttrValuePo, PartyAttrValue> implements PartyAttrValueRepository {
	private PartyAttrValueQueryDao partyAttrValueQueryDao;
	private PartyAttrRepository partyAttrRepository;
	@Autowired
	public void setPartyAttrValueQueryDao(PartyAttrValueQueryDao partyAttrValueQueryDao) {
		this.partyAttrValueQueryDao = partyAttrValueQueryDao;
	}
	@Autowired
	public void setPartyAttrRepository(PartyAttrRepository partyAttrRepository) {
		this.partyAttrRepository = partyAttrRepository;
	}
	@Override
	public Class<PartyAttrValuePo> getPoClass() {
		return PartyAttrValuePo.class;
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getQueryDao() {
		return partyAttrValueQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.attr";
	}

	@Override
	public List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId) {
		// The parameter map holds both userId and attrId, and either may be null.
		return findByKey("findByUserIdAttrId", "findIdsByUserIdAttrId", b().a("userId", userId).a("attrId", attrId).p());
	}

	@Override
	public List<PartyAttrValuePo> findByAttrId(String attrId) {
		return findByKey("findByAttrId","findIdsByAttrId", b().a("attrId", attrId).p());
	}

	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value){
		return findByAttrKeyValue(key, value, null);
	}

	@Override
	public PartyAttrValuePo findByAttrKeyAndValue(String attrId, String value) {
		PartyAttrValuePo partyAttrValuePo  = null;
		// The same statement name is passed in both positions.
		List<PartyAttrValuePo> partyAttrValuePoList = findByKey("findByAttrKeyAndValue","findByAttrKeyAndValue", b().a("value", value).a("attrId", attrId).p());
		 // The loop leaves the last element in the variable, so with three matches the third is
		 // returned, and an empty list gives null.
		 for (PartyAttrValuePo po:partyAttrValuePoList) {
			partyAttrValuePo = po;
		}
		return partyAttrValuePo;
	}

	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value, String partyType) {
		// The parameter names carry an underscore prefix: "_key" and "_value". A null partyType is
		// passed through as is.
		return findByKey("findByAttrKeyValue", "findIdsByAttrKeyValue", b().a("_key", key).a("_value", value).a("partyType", partyType).p());
	}

	/**
	 * Match fields come from the properties and fall back to "ddzh" and "wxzh" when blank. The
	 * result uses the keys "dingtalk" and "wechat_open". A key is absent when the user has no
	 * value or the attribute is not defined, and the last value wins when there are several.
	 */
	@Override
	public Map<String, String> getAttrValueByEmployeeId(String employeeId) {
		Map<String, String> map = new HashMap<>();
		String  dingTalkKey = AppUtil.getProperty("thirdpart.type.dingtalk.match-field");
		String wechatOpenKey = AppUtil.getProperty("thirdpart.type.wechat_open.match-field");
		if(StringUtil.isBlank(dingTalkKey)){
			dingTalkKey = "ddzh";
		}
		if(StringUtil.isBlank(wechatOpenKey)){
			wechatOpenKey = "wxzh";
		}
		// Each match field is resolved to its definition separately; a missing definition gives
		// null here.
		PartyAttrPo dingTalkPo = partyAttrRepository.getByAttrKey(dingTalkKey);
		PartyAttrPo wechatOpenPo = partyAttrRepository.getByAttrKey(wechatOpenKey);
		// When the definition is missing, the query still runs with a null attrId instead of being
		// skipped.
		List<PartyAttrValuePo> dingTalkValue = findByKey("findByUserIdAttrId", "findIdsByUserIdAttrId", b().a("userId", employeeId).a("attrId", dingTalkPo == null ? null : dingTalkPo.getId()).p());
		for (PartyAttrValuePo po:dingTalkValue) {
			map.put("dingtalk",po.getValue());
		}
		List<PartyAttrValuePo> wechatOpenValue = findByKey("findByUserIdAttrId", "findIdsByUserIdAttrId", b().a("userId", employeeId).a("attrId", wechatOpenPo == null ? null : wechatOpenPo.getId()).p());
		for (PartyAttrValuePo po:wechatOpenValue) {
			map.put("wechat_open",po.getValue());
		}
		return map;
	}

	@Override
	public Map<String, String> getAttrValueByVo(List<PartyAttrValueVo> vos) {
		Map<String, String> map = new HashMap<>();
		// Null or empty input gives an empty map rather than null.
		if (BeanUtils.isEmpty(vos)){
			return map;
		}
		for (PartyAttrValueVo vo:vos) {
			if (BeanUtils.isEmpty(vo)){
				continue;
			}
			// Each value object's attribute id is resolved to its definition; entries that are
			// empty or whose attribute cannot be found are skipped.
			PartyAttrPo po = partyAttrRepository.get(vo.getAttrId());
			if (BeanUtils.isEmpty(po)){
				continue;
			}
			// The map is keyed by attribute key, so later entries overwrite earlier ones. For
			// example, two objects for the same attribute with values "a" then "b" leave "b".
			map.put(po.getKey(),vo.getValue());
		}
		return map;
	}

	@Override
	public List<PartyAttrValuePo> findAttrValuesByIdsAttKey(List<String> ids, String attrKey) {
		// The list of ids goes into the parameters as one entry, and the same statement name is
		// used in both positions.
		return findByKey("findAttrValuesByIdsAttKey", "findAttrValuesByIdsAttKey", b().a("ids", ids).a("attrKey", attrKey).p());
	}

	@Override
	public List<PartyAttrValuePo> findByPartyIdAttrKey(String partyId, String attrKey) {
		// As above, one statement name is passed in both positions of findByKey.
		return findByKey("findByPartyIdAttrKey", "findByPartyIdAttrKey", b().a("partyId", partyId).a("attrKey", attrKey).p());
	}
}
