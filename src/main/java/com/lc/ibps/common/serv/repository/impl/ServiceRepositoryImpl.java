/*
 * Spring repository that loads a service row by ID straight from ServiceQueryDao, with no extra
 * steps.
 */
package com.lc.ibps.common.serv.repository.impl;

import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ServiceRepositoryImpl implements ServiceRepository {
	private ServiceQueryDao serviceQueryDao;

	/**
	 * Setter injection: the DAO stays null until Spring calls this, so get fails on an instance
	 * built by hand.
	 */
	@Autowired
	public void setServiceQueryDao(ServiceQueryDao serviceQueryDao) {
		this.serviceQueryDao = serviceQueryDao;
	}

	@Override
	public ServicePo get(String id) {
		return serviceQueryDao.get(id);
	}
}
