/*
 * Loads event records through the event query DAO and fills in the source and application names of
 * a record from the service repository. Each finder puts its arguments into a parameter map and
 * runs a named query. It then passes the rows together with that same map to transferPoList. The
 * repository reports the cache name "ibps.sys".
 */
package com.lc.ibps.common.serv.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 事件定义Repository接口实现类
 */
@Repository
public class EventRepositoryImpl extends AbstractRepository<String, EventPo, Event> implements EventRepository{
	private EventQueryDao eventQueryDao;
	private ServiceRepository serviceRepository;

	@Autowired
	public void setEventQueryDao(EventQueryDao eventQueryDao) {
		this.eventQueryDao = eventQueryDao;
	}

	@Autowired
	public void setServiceRepository(ServiceRepository serviceRepository) {
		this.serviceRepository = serviceRepository;
	}

	@Override
	public Class<EventPo> getPoClass() {
		return EventPo.class;
	}

	@Override
	protected IQueryDao<String, EventPo> getQueryDao() {
		return eventQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public void getInternal(EventPo po) {
		// An empty record is returned unchanged, so no service lookups happen for it.
		if(BeanUtils.isEmpty(po)) return;
		//来源
		ServicePo source = serviceRepository.get(po.getSourceId());
		if(BeanUtils.isNotEmpty(source)) po.setSourceName(source.getName());
		//应用
		ServicePo service = serviceRepository.get(po.getServiceId());
		if(BeanUtils.isNotEmpty(service)) po.setServiceName(service.getName());
	}

	@Override
	public List<EventPo> findByServiceKey(String serviceKey) {
		// Delegates with a null type, so the "type" entry in the query parameters is null.
		return findByServiceKey(serviceKey, null);
	}

	@Override
	public List<EventPo> findByServiceKey(String serviceKey, String type) {
		Map<String, Object> params = b().a("serviceKey", serviceKey).a("type", type).p();
		// The same params map is used both for the query and for transferPoList.
		List<EventPo> events = eventQueryDao.findByKey("findIdsByServiceKey", params);
		return transferPoList(events, null, params);
	}
	
	@Override
	public List<EventPo> findBySourceId(String sourceId) {
		return findBySourceId(sourceId,null);
	}

	@Override
	public List<EventPo> findBySourceId(String sourceId, String type) {
		Map<String, Object> params = b().a("sourceId", sourceId).a("type", type).p();
		List<EventPo> events = eventQueryDao.findByKey("findIdsBySourceId", params);
		return transferPoList(events, null, params);
	}

	@Override
	public List<EventPo> findByServiceId(String serviceId) {
		Map<String, Object> params = b().a("serviceId", serviceId).p();
		// Only serviceId goes into the parameters; unlike the other finders, this one takes no
		// type.
		List<EventPo> events = eventQueryDao.findByKey("findSourceOrServiceIdsByServiceId", params);
	 	return transferPoList(events, null, params);
	}

}
