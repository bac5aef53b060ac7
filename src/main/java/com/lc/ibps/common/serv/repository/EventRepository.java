/*
 * Looks up events by ID, by service key, by source ID or by service ID, with an optional type
 * filter.
 */
package com.lc.ibps.common.serv.repository;

import com.lc.ibps.common.serv.persistence.entity.EventPo;

import java.util.List;

public interface EventRepository {

	EventPo get(String id);

	List<EventPo> findByServiceKey(String serviceKey);

	List<EventPo> findByServiceKey(String serviceKey, String type);

	List<EventPo> findBySourceId(String sourceId);

	List<EventPo> findBySourceId(String sourceId, String type);

	/**
	 * The test expects every event whose source or service is this ID.
	 */
	List<EventPo> findByServiceId(String serviceId);
}
