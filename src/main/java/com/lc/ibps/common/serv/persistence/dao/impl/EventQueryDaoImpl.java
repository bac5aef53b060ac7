/*
 * Spring repository bean that runs EventPo statements through MyBatisQueryDaoImpl, using the
 * EventPo class name as the mapper namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.framework.persistence.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import org.springframework.stereotype.Repository;

@Repository
public class EventQueryDaoImpl extends MyBatisQueryDaoImpl<String, EventPo> implements EventQueryDao {
}
