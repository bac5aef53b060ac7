/*
 * Reads P objects by ID, or as a list by statement key and parameters.
 */
package com.lc.ibps.base.framework.persistence.dao;

import java.util.List;
import java.util.Map;

public interface IQueryDao<PK, P> {

	P get(PK id);

	List<P> findByKey(String key, Map<String, Object> params);
}
