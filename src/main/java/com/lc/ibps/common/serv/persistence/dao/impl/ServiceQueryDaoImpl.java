/*
 * Spring repository bean that runs ServicePo statements through MyBatisQueryDaoImpl, using the
 * ServicePo class name as the mapper namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.framework.persistence.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import org.springframework.stereotype.Repository;

@Repository
public class ServiceQueryDaoImpl extends MyBatisQueryDaoImpl<String, ServicePo> implements ServiceQueryDao {
}
