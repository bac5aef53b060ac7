/*
 * Integration test that runs RegData inside a Spring Boot context and reads the REGISTER row back
 * with SQL after each call. The first test creates the user with mobile 138, then applies update,
 * password, WeChat and DingTalk changes in order to that same row, so each assertion depends on
 * the step before it.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.register.domain.RegData;
import com.lc.ibps.register.persistence.entity.RegDataPo;
import com.lc.ibps.register.repository.RegDataRepository;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class RegDataTest {
	@Autowired
	RegData regData;
	@Autowired
	RegDataRepository regDataRepository;
	@Autowired
	JdbcTemplate jdbc;

	@Test
	void registersAndUpdatesAUser() {
		RegDataPo po = new RegDataPo();
		po.setMobile("138");
		po.setCompany("O'Neil");
		regData.create(po);
		// A new row gets the name "简化注册-" plus the mobile, gender "不详", zero login times and the
		// SHA-256 of the mobile as its password.
		assertEquals(po.getId() + "|138|O'Neil|简化注册-138|不详|||0|" + sha("138"), row("ID_,NAME_,COMPANY_,AREA_,GENDER_,WECHAT_,DINGTALK_,LOGIN_TIMES_,PASSWORD_"));

		RegDataPo stored = regDataRepository.getByMobile("138");
		// Kept because DATA_CHECK_ hashes mobile, password and creation millis, e.g. sha("138pw" +
		// created).
		long created = stored.getCreateTime().getTime();
		stored.setLoginTimes(3);
		stored.setLastLoginTime(Timestamp.valueOf("2026-12-01 08:30:00"));
		regData.update(stored);
		// The plain update must leave the stored password hash unchanged.
		assertEquals("3|2026-12-01 08:30:00|" + sha("138"), row("LOGIN_TIMES_,LAST_LOGIN_TIME_,PASSWORD_"));

		stored.setPassWd("pw");
		regData.updatePasswd(stored);
		assertEquals("3|" + sha("pw") + "|" + sha("138pw" + created), row("LOGIN_TIMES_,PASSWORD_,DATA_CHECK_"));

		stored.setWechat_open("wx");
		stored.setPassWd("p2");
		regData.updateWechat(stored);
		// updateWechat also rehashes the new password, and DINGTALK_ stays empty.
		assertEquals("wx||" + sha("p2") + "|" + sha("138p2" + created), row("WECHAT_,DINGTALK_,PASSWORD_,DATA_CHECK_"));

		stored.setDingtalk("dd");
		stored.setPassWd("p3");
		regData.updateDingtalk(stored);
		assertEquals("wx|dd|" + sha("p3") + "|" + sha("138p3" + created), row("WECHAT_,DINGTALK_,PASSWORD_,DATA_CHECK_"));
	}

	@Test
	void failingStatementGivesOrgException() {
		RegDataPo po = new RegDataPo();
		po.setMobile("139");
		// A 100-character gender makes the insert fail, and the test expects that failure as
		// OrgException.
		po.setGender("x".repeat(100));
		assertThrows(OrgException.class, () -> regData.create(po));
	}

	private String row(String columns) {
		// Always reads the mobile-138 row and joins the requested columns with '|'.
		return jdbc.queryForObject("SELECT CONCAT_WS('|'," + columns + ") FROM REGISTER WHERE MOBILE_ = '138'", String.class);
	}

	private static String sha(String s) {
		return EncryptUtil.encryptSha256(s);
	}
}
