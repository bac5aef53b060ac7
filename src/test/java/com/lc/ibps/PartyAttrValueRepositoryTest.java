/*
 * Checks party attribute value queries and the key-to-value maps against rows seeded before each
 * test.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class PartyAttrValueRepositoryTest {
	@Autowired
	PartyAttrValueRepository repository;
	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void data() {
		// a1 (ddzh), a2 (wechat) and a4 (wxzh) are employee attributes, and a3 (level) is an org
		// attribute; the values give u1 and u2 account values and a shared gold level.
		jdbc.batchUpdate("DELETE FROM PARTY_ATTR", "DELETE FROM PARTY_ATTR_VALUE", "INSERT INTO PARTY_ATTR VALUES ('a1','ddzh','DingTalk','employee'),('a2','wechat','WeChat','employee'),"
				+ "('a3','level','Level','org'),('a4','wxzh','Old WeChat','employee')", "INSERT INTO PARTY_ATTR_VALUE VALUES ('v1','u1','a1','dd-u1'),('v2','u1','a2','wx-u1'),('v3','u2','a1','dd-u2'),"
				+ "('v4','u1','a3','gold'),('v5','u2','a3','gold'),('v6','u2','a4','old-wx')");
	}

	@Test
	void findsValues() {
		assertEquals(List.of("v1"), ids(repository.findByUserIdAttrId("u1", "a1")));
		assertEquals(List.of("v1", "v3"), ids(repository.findByAttrId("a1")));
		assertEquals(List.of("v4"), ids(repository.findByPartyIdAttrKey("u1", "level")));
		assertEquals(List.of("v1", "v3"), ids(repository.findAttrValuesByIdsAttKey(List.of("u1", "u2"), "ddzh")));
		// Both v4 and v5 hold gold under level.
		assertEquals(List.of("v4", "v5"), ids(repository.findByAttrKeyValue("level", "gold")));
		assertEquals(List.of("v4", "v5"), ids(repository.findByAttrKeyValue("level", "gold", "org")));
		// level is an org attribute, so filtering by employee leaves nothing.
		assertEquals(List.of(), ids(repository.findByAttrKeyValue("level", "gold", "employee")));
		// v4 and v5 both hold a3 and gold, and the single row expected is v5; silver matches
		// nothing, so the next call gives null.
		assertEquals("v5", repository.findByAttrKeyAndValue("a3", "gold").getId());
		assertNull(repository.findByAttrKeyAndValue("a3", "silver"));
	}

	@Test
	void readsThirdPartyAccountsOfAnEmployee() {
		// dingtalk by the default field ddzh, wechat_open by the field set in the settings
		assertEquals(Map.of("dingtalk", "dd-u1", "wechat_open", "wx-u1"), repository.getAttrValueByEmployeeId("u1"));
		// u2's only other account value is under wxzh, which the lookup does not read, so only
		// dingtalk appears.
		assertEquals(Map.of("dingtalk", "dd-u2"), repository.getAttrValueByEmployeeId("u2"));
		// An unknown employee gives an empty map, not null.
		assertEquals(Map.of(), repository.getAttrValueByEmployeeId("u9"));
		// Once the a1 definition is deleted, u1's dingtalk value is no longer found, so the lookup
		// goes through the attribute definition.
		jdbc.update("DELETE FROM PARTY_ATTR WHERE ID_ = 'a1'");
		assertEquals(Map.of("wechat_open", "wx-u1"), repository.getAttrValueByEmployeeId("u1"));
	}

	@Test
	void mapsVosToAttributeKeys() {
		// An empty list gives an empty map.
		assertEquals(Map.of(), repository.getAttrValueByVo(List.of()));
		// The null entry and the unknown ID nope are skipped; the other values are keyed by their
		// attribute key.
		assertEquals(Map.of("ddzh", "x", "level", "z"),
				repository.getAttrValueByVo(Arrays.asList(vo("a1", "x"), null, vo("nope", "y"), vo("a3", "z"))));
	}

	private static PartyAttrValueVo vo(String attrId, String value) {
		PartyAttrValueVo vo = new PartyAttrValueVo();
		vo.setAttrId(attrId);
		vo.setValue(value);
		return vo;
	}

	private static List<String> ids(List<PartyAttrValuePo> values) {
		// Sorting the IDs makes row order irrelevant.
		return values.stream().map(PartyAttrValuePo::getId).sorted().toList();
	}
}
