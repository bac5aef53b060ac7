/*
 * Spring repository that reads registration records through the RegDataPo mapper namespace.
 */
package com.lc.ibps.register.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.register.persistence.entity.RegDataPo;
import com.lc.ibps.register.repository.RegDataRepository;

import java.util.Collections;

import org.springframework.stereotype.Repository;

@Repository
public class RegDataRepositoryImpl extends MyBatisQueryDaoImpl<String, RegDataPo> implements RegDataRepository {

	@Override
	public RegDataPo getByMobile(String mobile) {
		// Returns the first row of getByMobile for this number, or null; if the number is
		// repeated, whichever row comes first is returned.
		return getByKey("getByMobile", Collections.singletonMap("mobile", mobile));
	}
}
