package com.lc.ibps.register.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.register.persistence.entity.RegDataPo;
import com.lc.ibps.register.repository.RegDataRepository;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RegDataRepositoryImpl extends MyBatisQueryDaoImpl<String, RegDataPo> implements RegDataRepository {

	@Override
	public RegDataPo getByMobile(String mobile) {
		List<RegDataPo> list = findByKey("getByMobile", Collections.singletonMap("mobile", mobile));
		return list.isEmpty() ? null : list.get(0);
	}
}
